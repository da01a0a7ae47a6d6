/*
 * Shows a paged, pull-to-refresh list of reservoirs that can switch between the user's unfiltered
 * list and a filtered search. Pull and load-more gestures from SwipeToLoadLayout call onRefresh
 * and onLoadMore, which pick getData or getQueryData from the isQuery and isFirstQuery flags and
 * pass the shared page counter to the presenter. The presenter is given this activity as its
 * ReservoirListView, and the success callbacks append to reservoirList, advance page and switch
 * load-more on or off. Search criteria arrive in onActivityResult from ReservoirSearchActivity,
 * and tapping a row opens ReservoirActivity with that reservoir's code and name.
 */
package com.solvivex.reservoirmanage.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.adapter.ReservoirListAdapter;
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
 * 水库列表
 */
public class ReservoirListActivity extends BaseActivity implements ReservoirListView, OnRefreshListener, OnLoadMoreListener {
    /**
     * Inflated from stub_empty the first time an empty list must be shown, and null until then.
     */
    private View emptyView;
    protected EmptyViewHolder emptyViewHolder;

    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.reservoir_count)
    TextView reservoirCount;
    @BindView(R.id.sort_way)
    TextView sortWay;
    @BindView(R.id.swipe_target)
    ListView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.stub_empty)
    ViewStub stub_empty;

    private ReservoirListAdapter adapter;
    /**
     * Zero-based index of the next page to request; onRefresh resets it to 0 and each non-null
     * success adds one, so after two pages have loaded it is 2.
     */
    private int page = 0;
    /**
     * When true, the next getReservoirListSucceed replaces the rows instead of appending;
     * onRefresh sets it and onLoadMore clears it on the unfiltered list.
     */
    private boolean isRefresh = true;
    /**
     * True while the rows are search results, so load-more fetches further search pages and sort
     * clicks are refused.
     */
    private boolean isQuery = false;
    /**
     * True from the moment search criteria arrive until the first search page succeeds; it makes
     * the next refresh run the search and that success clear the old rows.
     */
    private boolean isFirstQuery = false;


    private List<ReservoirE> reservoirList = new ArrayList<>();

    private ReservoirListPresenter presenter;

    /**
     * Search criteria from ReservoirSearchActivity, reused for every search page; unset levels
     * come back as 0 or "0", and keyWord is null for an area search.
     */
    private String keyWord;
    private String reservoirCode;
    private int cityId;
    private int townId;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservoir_list);
        ButterKnife.bind(this);

        initView();

        presenter = new ReservoirListPresenterImpl(this);

        setStationCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    private void initView() {
        titleCenterText.setText("水库");

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Posted rather than called directly, so the first refresh starts only after onCreate has
        // returned and presenter, which is assigned after initView, already exists.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run () {
                swipeToLoadLayout.setRefreshing(true);
            }
        });

        adapter = new ReservoirListAdapter(ctx, reservoirList);
        swipeTarget.setAdapter(adapter);

        swipeTarget.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick (AdapterView<?> adapterView, View view, int position, long l) {
                Bundle bundle = new Bundle();
                // position indexes reservoirList, the same list object handed to the adapter
                // above.
                bundle.putString(Constants.INTENT_RESERVOIR_CODE_KEY, reservoirList.get
                        (position).getReservoirCode ());
                bundle.putString(Constants.INTENT_TITLE_KEY, reservoirList.get(position)
                        .getReservoirName());
                JumpUtil.jumpFromTo(ctx, ReservoirActivity.class, bundle);
            }
        });
    }

    private void setStationCount() {
        String count = CityE.getStationNum(ctx);
        reservoirCount.setText(count);
    }

    /**
     * The sort flag is the inverse of sortWay's selected state, so a fresh screen with nothing
     * selected sends true; the call is added to the inherited requests list.
     */
    private void getData() {
        Call<BaseResponse> call = presenter.getReservoirList(UserE.USERID, !sortWay.isSelected(),
                page);
        requests.add(call);
    }

    /**
     * Sends the stored search criteria with the current page; unlike getData it passes no sort
     * flag.
     */
    private void getQueryData() {
        Call<BaseResponse> queryCall = presenter.getQueryReservoirList(keyWord, UserE.USERID,
                cityId, townId, reservoirCode, page);
        requests.add(queryCall);
    }

    //上拉加载
    @Override
    public void onLoadMore () {
        // On the unfiltered list isRefresh is cleared so the success appends; search pages append
        // because isFirstQuery is already false after the first search page.
        if (!isQuery) {
            isRefresh = false;
            getData();
        } else {
            getQueryData();
        }
    }

    //下拉刷新
    @Override
    public void onRefresh () {
        // Example: once search results are showing, isFirstQuery is false, so pulling down clears
        // isQuery and runs getData from page 0, returning the screen to the unfiltered list.
        page = 0;
        if (!isFirstQuery) {
            isRefresh = true;
            isQuery = false;
            getData();
        } else {
            getQueryData();
        }
    }

    @Override
    public void getReservoirListSucceed (List<ReservoirE> result) {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        // The sort click's reload has answered, so a later failure does not undo the toggle.
        isOnclickSort = false;

        // A null result stops only the indicators and leaves the rows, page and empty view
        // unchanged.
        if (result != null) {
            if (isRefresh) {
                reservoirList.clear();
                swipeToLoadLayout.setLoadMoreEnabled(true);
            }

            // A page shorter than HttpAPI.PAGE_COUNT is taken as the last one: the end toast shows
            // and load-more stays off until a later refresh turns it back on. An empty first page
            // therefore disables load-more and shows the empty view.
            if (result.size() < HttpAPI.PAGE_COUNT) {
                ToastUtil.showLoadEnd(ctx);
                swipeToLoadLayout.setLoadMoreEnabled(false);
            }

            // page advances on every non-null result, short pages included.
            page++;
            reservoirList.addAll(result);
            adapter.notifyDataSetChanged();

            setEmptyViewVisibility(reservoirList.size() == 0, "空空如也");
        }
    }

    @Override
    public void getQueryReservoirListSucceed (List<ReservoirE> result) {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);

        if (result != null) {
            // Only the first search page after new criteria clears the old rows; later search
            // pages append.
            if (isFirstQuery) {
                isFirstQuery = false;
                reservoirList.clear();
                swipeToLoadLayout.setLoadMoreEnabled(true);
            }

            if (result.size() < HttpAPI.PAGE_COUNT) {
                ToastUtil.showLoadEnd(ctx);
                swipeToLoadLayout.setLoadMoreEnabled(false);
            }

            page++;

            reservoirList.addAll(result);
            adapter.notifyDataSetChanged();

            setEmptyViewVisibility(reservoirList.size() == 0, "空空如也");
        }
    }

    @Override
    public void getReservoirListFailed (String title, String desc) {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);

        DialogUtils.getInstance().alertError(ctx, title, desc);
        // The empty view shows the error text only when no rows are loaded; rows already shown
        // stay visible.
        setEmptyViewVisibility(reservoirList.size() == 0, desc);

        // A failed reload after a sort click flips sortWay back, so its selected state again
        // matches the order of the rows shown and the flag the next getData sends.
        if (isOnclickSort) {
            isOnclickSort = false;
            sortWay.setSelected(!sortWay.isSelected());
            if (sortWay.isSelected()) {
                sortWay.setText("按今日雨量排序");
            } else {
                sortWay.setText("按水位危险度排序");
            }
        }
    }


    /**
     * Set by a sort click and cleared by the next success or failure of the unfiltered list; it
     * tells the failure path whether to undo the toggle.
     */
    private boolean isOnclickSort = false;

    @OnClick({ R.id.sort_way })
    void sortTextClick() {
        if (!isQuery) {
            isOnclickSort = true;
            // Toggling selected changes the sort flag that getData will send; setting the layout
            // to refreshing is the only reload requested here, and the list jumps back to its
            // first row.
            sortWay.setSelected(!sortWay.isSelected());
            if (sortWay.isSelected()) {
                sortWay.setText("今日雨量排序");
            } else {
                sortWay.setText("水位危险度排序");
            }

            swipeToLoadLayout.setRefreshing(true);
            swipeTarget.setSelection(0);
        } else {
            ToastUtil.showShort(ctx, "检索排序功能暂未开放，敬请期待");
        }
    }

    @OnClick({ R.id.title_right_img })
    void searchBtnClick() {
        // Request code 100 is the one onActivityResult checks.
        JumpUtil.ForResultJumpFromTo(this, ReservoirSearchActivity.class, 100);
    }

    @OnClick({ R.id.title_left_img })
    void returnBtnClick() {
        finish();
    }


    public void initEmptyView () {
        // ViewStub.inflate can run only once; setEmptyViewVisibility calls this only while
        // emptyView is null.
        emptyView = stub_empty.inflate();
        emptyViewHolder = new EmptyViewHolder(emptyView);

        emptyViewHolder.setOnReloadClickListener(new EmptyViewHolder.OnReloadClickListener() {
            @Override
            public void onReloadClick () {
                // Asks for a reload the same way a sort click does, by setting the layout to
                // refreshing.
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    protected void setEmptyViewVisibility (boolean visibility, String content) {
        if (visibility) {
            if (emptyView == null) {
                initEmptyView();
            }
            emptyViewHolder.setText(content);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 100 sets new criteria; cancelling the search leaves the
        // current rows and flags as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                keyWord = data.getStringExtra("keyWord");
                reservoirCode = data.getStringExtra("staId");
                cityId = data.getIntExtra("cityId",0);
                // The countyId extra carries the town id chosen in
                // ReservoirSearchActivity.getSelect.
                townId = data.getIntExtra("countyId",0);

                // Both flags are set before refreshing so that onRefresh runs getQueryData and its
                // first success clears the old rows.
                isQuery = true;
                isFirstQuery = true;
                swipeToLoadLayout.setRefreshing(true);
            }
        }
    }

}
