/*
 * Shows reservoirs as a two-column staggered grid, loaded page by page through
 * ReservoirListPresenter, which answers through the ReservoirListView callbacks. Refresh and
 * load-more from SwipeToLoadLayout choose between the plain list request and a filtered search
 * request, and each Call started is added to requests. Filters come back from
 * ReservoirSearchActivity in onActivityResult, which marks the next refresh as the first search
 * page. Tapping a card opens ReservoirActivity on its third page. An empty view, inflated on first
 * need, offers a reload that starts a refresh.
 */
package com.solvivex.reservoirmanage.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.adapter.ReservoirImageAdapter;
import com.solvivex.reservoirmanage.app.Constants;
import com.solvivex.reservoirmanage.bean.CityE;
import com.solvivex.reservoirmanage.bean.ReservoirE;
import com.solvivex.reservoirmanage.bean.UserE;
import com.solvivex.reservoirmanage.http.BaseResponse;
import com.solvivex.reservoirmanage.http.HttpAPI;
import com.solvivex.reservoirmanage.other.EmptyViewHolder;
import com.solvivex.reservoirmanage.presenter.ReservoirListPresenter;
import com.solvivex.reservoirmanage.presenter.impl.ReservoirListPresenterImpl;
import com.solvivex.reservoirmanage.ui.interf.ReservoirListView;
import com.solvivex.reservoirmanage.ui.widget.refresh.swipetoloadlayout.OnLoadMoreListener;
import com.solvivex.reservoirmanage.ui.widget.refresh.swipetoloadlayout.OnRefreshListener;
import com.solvivex.reservoirmanage.ui.widget.refresh.swipetoloadlayout.SwipeToLoadLayout;
import com.solvivex.reservoirmanage.utils.DialogUtils;
import com.solvivex.reservoirmanage.utils.JumpUtil;
import com.solvivex.reservoirmanage.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 图像列表界面
 */

public class ReservoirImageActivity extends BaseActivity implements ReservoirListView ,
        OnRefreshListener, OnLoadMoreListener{


    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.reservoir_count)
    TextView reservoirCount;
    @BindView(R.id.sort_way)
    TextView sortWay;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.stub_empty)
    ViewStub stubEmpty;


    private ReservoirListPresenter presenter;
    private List<ReservoirE> reservoirList = new ArrayList<>();
    private ReservoirImageAdapter imageAdapter;
    protected EmptyViewHolder emptyViewHolder;
    private View emptyView;



    /**
     * Zero-based next page to request; reset to 0 by onRefresh and increased after each non-null
     * response.
     */
    private int page = 0;
    /**
     * Decides whether a plain-list success replaces the list (true) or appends to it (false);
     * search responses use isFirstQuery instead.
     */
    private boolean isRefresh = true;

    /**
     * isQuery keeps load-more sending the search filters after a search. isFirstQuery marks the
     * next search response as the one that replaces the list.
     */
    private boolean isQuery = false;
    private boolean isFirstQuery = false;
    private String keyWord;
    private String reservoirCode;
    private int cityId  ;
    private int townId  ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_list);
        ButterKnife.bind(this);
        presenter = new ReservoirListPresenterImpl(this);

        // Shows the count string that CityE.getStationNum returns for this context.
        setStationCount();
        initView();
    }

    private void initView(){
        titleCenterText.setText("图像");

        sortWay.setVisibility(View.GONE);
        initRecycleView();
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Posting defers the call until after onCreate. Starting a refresh then reaches onRefresh,
        // which loads page 0, so no separate first load is needed.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    private void initRecycleView(){
        imageAdapter = new ReservoirImageAdapter(ctx,reservoirList);
        StaggeredGridLayoutManager staggeredGridLayoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(staggeredGridLayoutManager);
        swipeTarget.setAdapter(imageAdapter);
        imageAdapter.setListener(itemClickListener);
    }

    private void setStationCount(){
        String count = CityE.getStationNum(ctx);
        reservoirCount.setText(count);
    }

    private void getData(){
        Call<BaseResponse> call = presenter.getReservoirList(UserE.USERID,false,page);
        // Each Call is kept in requests, a collection inherited from BaseActivity.
        requests.add(call);
    }
    private void getQueryData(){
        Call<BaseResponse> queryCall = presenter.getQueryReservoirList(keyWord,
                UserE.USERID,cityId,townId,reservoirCode,page);
        requests.add(queryCall);
    }

    @Override
    public void onLoadMore() {
        // On the plain path, clearing isRefresh makes the next success append. On the search path,
        // isFirstQuery is already false after the first page, so results append too.
        if(!isQuery){
            isRefresh = false;
            getData();
        }else{
            getQueryData();
        }
    }

    @Override
    public void onRefresh() {
        // Restarts at page 0. If no search is pending, it also ends search mode, so a reload or
        // pull after a search goes back to the plain list.
        page = 0;
        if(!isFirstQuery){
            isRefresh = true;
            isQuery = false;
            getData();
        }else{
            getQueryData();
        }
    }

    @Override
    public void getReservoirListSucceed(List<ReservoirE> result) {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        if(null != result){
            // A refresh clears the old rows and turns load-more back on; the short-page check
            // below may turn it off again.
            if(isRefresh){
                reservoirList.clear();
                swipeToLoadLayout.setLoadMoreEnabled(true);
            }
            if(result.size() < HttpAPI.PAGE_COUNT){
                ToastUtil.showLoadEnd(ctx);
                swipeToLoadLayout.setLoadMoreEnabled(false);
            }
            // page and the list change only for non-null results, so a null response leaves the
            // next request on the same page.
            page++;
            reservoirList.addAll(result);
            imageAdapter.notifyDataSetChanged();
            setEmptyViewVisibility(reservoirList.size() == 0,"空空如也");
        }
    }

    @Override
    public void getQueryReservoirListSucceed(List<ReservoirE> result) {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        if(null != result){
            if(result.size() < HttpAPI.PAGE_COUNT){
                ToastUtil.showLoadEnd(ctx);
                swipeToLoadLayout.setLoadMoreEnabled(false);
            }
            // The first search page clears the plain rows and turns load-more back on before the
            // new rows are added.
            if(isFirstQuery){
                isFirstQuery = false;
                reservoirList.clear();
                swipeToLoadLayout.setLoadMoreEnabled(true);
            }
            // Repeated after the first-page branch because that branch turns load-more back on;
            // this check leaves it off when the first search page is short.
            if (result.size() < HttpAPI.PAGE_COUNT){
                ToastUtil.showLoadEnd(ctx);
                swipeToLoadLayout.setLoadMoreEnabled(false);
            }
            page++;
            reservoirList.addAll(result);
            imageAdapter.notifyDataSetChanged();
            setEmptyViewVisibility(reservoirList.size() == 0,"空空如也");
        }
    }

    @Override
    public void getReservoirListFailed(String title, String desc) {
        // Serves both the plain and the search request; when nothing is loaded, the empty view
        // shows desc.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        DialogUtils.getInstance().alertError(ctx,title,desc);
        setEmptyViewVisibility(reservoirList.size() == 0,desc);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used when the search screen is opened from the title bar.
        if(resultCode == RESULT_OK && requestCode == 100){
            keyWord = data.getStringExtra("keyWord");
            reservoirCode = data.getStringExtra("staId");
            cityId = data.getIntExtra("cityId", 0);
            townId = data.getIntExtra("countyId", 0);
            isQuery = true;
            isFirstQuery = true;
            // Starts a refresh; onRefresh sees isFirstQuery and fetches page 0 of the search.
            swipeToLoadLayout.setRefreshing(true);
        }
    }

    @OnClick({R.id.title_left_img, R.id.title_right_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_img:
                finish();
                break;
            case R.id.title_right_img:
                JumpUtil.ForResultJumpFromTo(this, ReservoirSearchActivity.class,100);
                break;
        }
    }

    private ReservoirImageAdapter.OnRecyclerItemClickListener itemClickListener = new
            ReservoirImageAdapter.OnRecyclerItemClickListener() {
                @Override
                public void OnItemClickListener(ReservoirE obj, int position) {
                    Bundle bundle = new Bundle();
                    // position indexes reservoirList, the list the adapter displays.
                    bundle.putString(Constants.INTENT_RESERVOIR_CODE_KEY,reservoirList.get(position).getReservoirCode());
                    bundle.putString(Constants.INTENT_TITLE_KEY,reservoirList.get(position).getReservoirName());
                    // 2 opens ReservoirActivity on its third page, which holds TabImageFragment.
                    bundle.putInt(Constants.INTENT_CURRENTITEM_KEY,2);
                    JumpUtil.jumpFromTo(ctx,ReservoirActivity.class,bundle);
                }
            };

    /**
     * A ViewStub can be inflated only once, so this runs only while emptyView is null. The reload
     * button starts a refresh, which goes through onRefresh like a pull.
     */
    public void initEmptyView() {
        emptyView = stubEmpty.inflate();
        emptyViewHolder = new EmptyViewHolder(emptyView);
        emptyViewHolder.setOnReloadClickListener(new EmptyViewHolder.OnReloadClickListener() {
            @Override
            public void onReloadClick() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    /**
     * true shows the empty view with content as its text, inflating it first if needed. false
     * hides it only if it was ever inflated.
     */
    protected void setEmptyViewVisibility(boolean visibility, String content) {
        if (visibility) {
            if (emptyView == null) {
                initEmptyView();
            }
            emptyViewHolder.setText(content);
            emptyView.setVisibility(View.VISIBLE);
        } else if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }
}
