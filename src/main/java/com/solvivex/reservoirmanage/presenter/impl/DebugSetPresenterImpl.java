/*
 * Connects the debug screen to DebugBizImpl. Each request method hands the business layer a
 * listener that forwards the parsed result, or the error code and message, to the matching view
 * method. All three requests share one failure method on the view. onDestroy clears the view, and
 * every callback checks for null first, so replies that arrive after the screen is gone are
 * dropped.
 */
package com.solvivex.reservoirmanage.presenter.impl;

import com.solvivex.reservoirmanage.bean.QueryInfoE;
import com.solvivex.reservoirmanage.bean.StationConfigE;
import com.solvivex.reservoirmanage.biz.DebugBiz;
import com.solvivex.reservoirmanage.biz.impl.DebugBizImpl;
import com.solvivex.reservoirmanage.http.BaseResponse;
import com.solvivex.reservoirmanage.http.OnServerResponseListener;
import com.solvivex.reservoirmanage.presenter.DebugSetPresenter;
import com.solvivex.reservoirmanage.ui.interf.DebugSetView;

import java.util.List;

public class DebugSetPresenterImpl implements DebugSetPresenter {

    /** Null once the screen is destroyed; the callbacks check it before answering. */
    private DebugSetView view;

    /**
     * Created in the constructor, so each presenter owns its own DebugBizImpl.
     */
    private DebugBiz debugBiz;

    public DebugSetPresenterImpl(DebugSetView view) {
        this.view = view;

        debugBiz = new DebugBizImpl();
    }

    @Override
    public void getDebugQueryResponse(String userId, String stCode) {

        // On success the view receives the station's current settings as a StationConfigE.
        debugBiz.sendQuerySetRequest(userId, stCode, new OnServerResponseListener<StationConfigE>() {

            @Override
            public void onSucceed(StationConfigE stationConfigE) {
                if (view != null) {
                    view.getDebugQuerySucceed(stationConfigE);
                }
            }

            @Override
            public void onFailed(String errCode, String msg) {
                if (view != null) {
                    view.getDebugResponseFailed(errCode, msg);
                }
            }
        });

    }

    @Override
    public void getDebugConfigResponse(String userId, StationConfigE config) {

        // On success the whole BaseResponse goes to the view unchanged.
        debugBiz.sendModifySetRequest(userId, config, new OnServerResponseListener<BaseResponse>() {

            @Override
            public void onSucceed(BaseResponse baseRes) {
                if (view != null) {
                    view.getDebugConfigSucceed(baseRes);
                }
            }

            @Override
            public void onFailed(String errCode, String msg) {
                if (view != null) {
                    view.getDebugResponseFailed(errCode, msg);
                }
            }

        });
    }

    @Override
    public void getInfoQueryResponse(String userId, String stCode, String beginDay, int type) {

        // beginDay and type pass through unchanged; on success the list of QueryInfoE goes to
        // getInfoQuerySucceed.
        debugBiz.sendQueryInfoRequest(userId, stCode, beginDay, type, new OnServerResponseListener<List<QueryInfoE>>() {

            @Override
            public void onSucceed(List<QueryInfoE> queryInfoEList) {
                if (view != null) {
                    view.getInfoQuerySucceed(queryInfoEList);
                }
            }

            @Override
            public void onFailed(String errCode, String msg) {
                // Failures from all three requests end in getDebugResponseFailed, so that call
                // alone does not tell the view which request failed.
                if (view != null) {
                    view.getDebugResponseFailed(errCode, msg);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Requests still running are not cancelled; when they answer, their callbacks find a null
        // view and do nothing.
        view = null;
    }

}
