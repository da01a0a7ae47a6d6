/*
 * Shows a paged list of reservoirs over their flood-season limit, fetched through
 * OverLimitListBiz, using the refresh and load-more hooks inherited from BaseListActivity. Refresh
 * and load-more choose between the plain request and the search request. Both requests report to
 * the single listener, which merges each page into limitEList and advances pageNum. A search
 * begins when ReservoirSearchActivity returns its filters: onActivityResult stores them, sets the
 * query flags and starts a refresh, so the first search page replaces the list and later pages
 * append to it. Tapping a row opens ReservoirActivity for that reservoir.
 */
package com.solvivex.reservoirmanage.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.OnClick;

import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.adapter.OverLimitListAdapter;
import com.solvivex.reservoirmanage.app.Constants;
import com.solvivex.reservoirmanage.bean.OverLimitE;
import com.solvivex.reservoirmanage.bean.UserE;
import com.solvivex.reservoirmanage.biz.OverLimitListBiz;
import com.solvivex.reservoirmanage.biz.impl.OverLimitListBizImpl;
import com.solvivex.reservoirmanage.http.HttpAPI;
import com.solvivex.reservoirmanage.http.OnServerResponseListener;
import com.solvivex.reservoirmanage.utils.DialogUtils;
import com.solvivex.reservoirmanage.utils.JumpUtil;
import com.solvivex.reservoirmanage.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 超汛限水库列表
 */

public class OverLimitListActivity extends BaseListActivity{

    /**
     * status only decides whether a plain, non-search response replaces the list (IS_REFRESH) or is
     * appended to it (IS_LOADMORE). Search responses use isFirstQuery instead.
     */
    private static final int IS_REFRESH = 0;
    private static final int IS_LOADMORE = 1;
    private int status;
    private OverLimitListBiz overLimitListBiz;
    private OverLimitListAdapter listAdapter;
    /**
     * The same list instance is handed to the adapter in onCreate, so it is changed in place and
     * the adapter is notified afterwards, never replaced.
     */
    private List<OverLimitE> limitEList;



    /**
     * isQuery stays true after a search so that load-more keeps sending the search filters.
     * isFirstQuery marks the next response as the first search page, which replaces the list, and
     * is cleared once that page arrives.
     */
    private boolean isQuery = false;
    private boolean isFirstQuery = false;
    /**
     * Search filters from the last ReservoirSearchActivity result, sent again with every search
     * page request.
     */
    private String keyWord;
    private String reservoirCode;
    private int cityId;
    private int townId;
    /**
     * Zero-based index of the next page to request. It resets to 0 on refresh and grows by one
     * after each non-null response, so after page 0 arrives the next load-more asks for page 1.
     */
    private int pageNum = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("超汛限水库");
        overLimitListBiz = new OverLimitListBizImpl();
        limitEList = new ArrayList<>();
        // The adapter reads limitEList directly, so rows added by setDataList appear once
        // notifyDataSetChanged runs.
        listAdapter = new OverLimitListAdapter(ctx,limitEList);
        swipeTarget.setAdapter(listAdapter);
        swipeTarget.setOnItemClickListener(itemClickListener);
    }

    /**
     * 列表操作
     */
    private OnServerResponseListener<List<OverLimitE>> listener = new OnServerResponseListener<List<OverLimitE>>() {
        @Override
        public void onSucceed(List<OverLimitE> result) {
            // Both indicators are stopped before the null check, so the spinner ends even when
            // result is null; a null result leaves the list and pageNum unchanged.
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setRefreshing(false);
            if(null != result){
                if(!isQuery){
                    if(status == IS_REFRESH){
                        setDataList(result,true);
                        swipeToLoadLayout.setLoadMoreEnabled(true);
                    }
                    if(status == IS_LOADMORE){
                        setDataList(result,false);
                    }
                }else{
                    if(isFirstQuery){
                        isFirstQuery = false;
                        swipeToLoadLayout.setLoadMoreEnabled(true);
                        setDataList(result,true);
                    }else{
                        setDataList(result,false);
                    }
                }
                // A page shorter than PAGE_COUNT means there are no more rows. The branches above
                // may have just turned load-more on, so this check runs after them and leaves it
                // off. For example, if PAGE_COUNT were 20 and a refresh returned 7 rows, load-more
                // is enabled and then disabled again.
                if(result.size() < HttpAPI.PAGE_COUNT ){
                    ToastUtil.showShort(ctx,"没有数据了");
                    swipeToLoadLayout.setLoadMoreEnabled(false);
                }
                // pageNum advances even on a short page; the next refresh resets it.
                pageNum++;
                listAdapter.notifyDataSetChanged();
                setEmptyViewVisibility(limitEList.size() == 0,"空空如也");
            }
        }

        @Override
        public void onFailed(String title, String desc) {
            // The dialog and the spinner reset are skipped once the activity is finishing, but the
            // empty view is still updated, showing desc when nothing is loaded.
            if(!isFinishing()){
                DialogUtils.getInstance().alertError(ctx, title, desc);
                swipeToLoadLayout.setLoadingMore(false);
                swipeToLoadLayout.setRefreshing(false);
            }
            setEmptyViewVisibility(limitEList.size() == 0,desc);
        }
    };

    @Override
    protected void onRefreshDo() {
        // Every refresh restarts at page 0. If onActivityResult has just set isFirstQuery, it
        // fetches the first search page. Otherwise it leaves search mode, so later load-more calls
        // use the plain request.
        pageNum = 0;
        if(!isFirstQuery)
        {
            status = IS_REFRESH;
            isQuery = false;
            loadDatas(pageNum);
        }else{
            loadQueryDatas(pageNum);
        }
    }

    @Override
    protected void onLoadMoreDo() {
        // Load-more follows isQuery; status matters only on the plain path, where IS_LOADMORE
        // makes the listener append.
        if(!isQuery){
            status = IS_LOADMORE;
            loadDatas(pageNum);
        }else{
            loadQueryDatas(pageNum);
        }
    }

    @OnClick(R.id.title_right_img)
    void searchBtnClick(){
        // onActivityResult reads the search filters from this activity's result.
        JumpUtil.ForResultJumpFromTo(this,ReservoirSearchActivity.class,101);
    }

    /**
     * 获取无查询列表
     */
    private void loadDatas(int pageNum){
        overLimitListBiz.sendGetOverLimitListRequest(UserE.USERID,pageNum,listener);
    }

    /**
     * 获取查询的列表
     */
    private void loadQueryDatas(int pageNum){
        overLimitListBiz.sendQueryOverLimitListRequest(keyWord,
                UserE.USERID,pageNum,cityId,townId,reservoirCode,listener);
    }

    /**
     * true replaces the contents (plain refresh or first search page); false appends a further
     * page.
     */
    private void setDataList(List<OverLimitE> list , boolean isClearOld){
        if(isClearOld){
            limitEList.clear();
        }
        limitEList.addAll(list);
    }

    /**
     * 列表点击
     */
    private  AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Bundle bundle = new Bundle();
            // position indexes limitEList, which is the list the adapter shows. No current-item
            // extra is added, so ReservoirActivity falls back to page 0.
            bundle.putString(Constants.INTENT_RESERVOIR_CODE_KEY,limitEList.get(position).getReservoirCode());
            bundle.putString(Constants.INTENT_TITLE_KEY,limitEList.get(position).getReservoirName());
            JumpUtil.jumpFromTo(ctx,ReservoirActivity.class,bundle);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            keyWord = data.getStringExtra("keyWord");
            reservoirCode = data.getStringExtra("staId");
            // Missing city or county ids read as 0.
            cityId = data.getIntExtra("cityId", 0);
            townId = data.getIntExtra("countyId", 0);
            isQuery = true;
            isFirstQuery = true;
            // Starting a refresh leads to onRefreshDo, which sees isFirstQuery and requests page 0
            // of the search.
            swipeToLoadLayout.setRefreshing(true);
        }
    }
}
