/*
 * Drives the reservoir list screen through two business objects, one fetching a page of all or
 * danger reservoirs and one running a filtered search. Each method returns the Call from the
 * business layer so the screen can hold or cancel it. Results go to separate success methods on
 * the view, and failures go to one shared method.
 */
package com.solvivex.reservoirmanage.presenter.impl;

import com.solvivex.reservoirmanage.bean.ReservoirE;
import com.solvivex.reservoirmanage.biz.ReservoirListBiz;
import com.solvivex.reservoirmanage.biz.ReservoirQueryBiz;
import com.solvivex.reservoirmanage.biz.impl.ReservoirListBizImpl;
import com.solvivex.reservoirmanage.biz.impl.ReservoirQueryBizImpl;
import com.solvivex.reservoirmanage.http.BaseResponse;
import com.solvivex.reservoirmanage.http.OnServerResponseListener;
import com.solvivex.reservoirmanage.presenter.ReservoirListPresenter;
import com.solvivex.reservoirmanage.ui.interf.ReservoirListView;

import java.util.List;

import retrofit2.Call;

public class ReservoirListPresenterImpl implements ReservoirListPresenter {

    private ReservoirListView view;

    private ReservoirListBiz biz;
    /**
     * Separate business object for searches; list pages go through biz.
     */
    private ReservoirQueryBiz queryBiz;

    public ReservoirListPresenterImpl(ReservoirListView view) {

        this.view = view;

        biz = new ReservoirListBizImpl();
        queryBiz = new ReservoirQueryBizImpl();
    }

    @Override
    public Call<BaseResponse> getReservoirList(String userId, boolean isDanger, final int pageIndex) {

        // isDanger picks between all reservoirs and danger ones; the list for the requested page
        // goes to getReservoirListSucceed.
        Call<BaseResponse> call = biz.sendGetReservoirListRequest(userId, isDanger, pageIndex, new OnServerResponseListener<List<ReservoirE>>() {

            @Override
            public void onSucceed(List<ReservoirE> reservoirList) {

                view.getReservoirListSucceed(reservoirList);

            }

            @Override
            public void onFailed(String errCode, String msg) {

                view.getReservoirListFailed(errCode, msg);

            }
        });

        // Returned so the caller holds the running request and can cancel it.
        return call;
    }

    @Override
    public Call<BaseResponse> getQueryReservoirList(String keyword, String userId, int city, int county, String code, int pageIndex) {

        // The arguments are reordered for the business call (keyword, code, city, county, userId,
        // pageIndex), which differs from this method's own order.
        Call<BaseResponse> call = queryBiz.sendGetReservoirQueryRequest(keyword, code, city, county, userId, pageIndex, new OnServerResponseListener<List<ReservoirE>>() {

            @Override
            public void onSucceed(List<ReservoirE> reservoirList) {

                view.getQueryReservoirListSucceed(reservoirList);

            }

            @Override
            public void onFailed(String errCode, String msg) {

                // Search failures use the same view method as list failures.
                view.getReservoirListFailed(errCode, msg);

            }
        });

        return call;
    }


    @Override
    public void onDestroy() {
        // Only the view reference is cleared; calls still in flight are not cancelled here.
        view = null;
    }
}
