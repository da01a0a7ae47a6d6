/*
 * Shows a paged, pull-to-refresh table of stations of one kind (status, rainfall or water level),
 * chosen by the intent flag read in onCreate, and opens a station's detail page when a row is
 * tapped. initConfig picks the title, column header, detail tab and the one list service for that
 * flag, and initView wires the header, adapter and refresh layout. Refresh and load-more fetch
 * either the plain list or, after a search result arrives in onActivityResult, the filtered query.
 * Both paths share responseListener, where isQuery, isFirstQuery, isRefresh and pageNum decide
 * whether an incoming page replaces or extends the rows.
 */
package com.solvivex.reservoirmanage.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.adapter.ReservoirTableAdapter;
import com.solvivex.reservoirmanage.app.Constants;
import com.solvivex.reservoirmanage.bean.CityE;
import com.solvivex.reservoirmanage.bean.ReservoirTableE;
import com.solvivex.reservoirmanage.bean.UserE;
import com.solvivex.reservoirmanage.biz.RainfallListBiz;
import com.solvivex.reservoirmanage.biz.StatusListBiz;
import com.solvivex.reservoirmanage.biz.TabQueryBiz;
import com.solvivex.reservoirmanage.biz.WaterLevelListBiz;
import com.solvivex.reservoirmanage.biz.impl.RainfallListBizImpl;
import com.solvivex.reservoirmanage.biz.impl.StatusListBizImpl;
import com.solvivex.reservoirmanage.biz.impl.TabQueryBizImpl;
import com.solvivex.reservoirmanage.biz.impl.WaterLevelListBizImpl;
import com.solvivex.reservoirmanage.http.HttpAPI;
import com.solvivex.reservoirmanage.http.OnServerResponseListener;
import com.solvivex.reservoirmanage.other.EmptyViewHolder;
import com.solvivex.reservoirmanage.ui.widget.refresh.swipetoloadlayout.OnLoadMoreListener;
import com.solvivex.reservoirmanage.ui.widget.refresh.swipetoloadlayout.OnRefreshListener;
import com.solvivex.reservoirmanage.ui.widget.refresh.swipetoloadlayout.SwipeToLoadLayout;
import com.solvivex.reservoirmanage.utils.DialogUtils;
import com.solvivex.reservoirmanage.utils.JumpUtil;
import com.solvivex.reservoirmanage.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 水库详情表格列表
 */

public class ReservoirTableActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.reservoir_count)
    TextView reservoirCount;
    @BindView(R.id.sort_way)
    TextView sortWay;
    @BindView(R.id.header_container)
    FrameLayout headerContainer;
    @BindView(R.id.swipe_target)
    ListView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.stub_empty)
    ViewStub viewStub;
    private String title;
    /**
     * Holds one of the three FLAG_ values. It stays -1 when the intent carries no flag, and no
     * case in initConfig or getTableData matches that.
     */
    private int mFlag = -1;
    public static final int FLAG_STATUS = 97;
    public static final int FLAG_RAINFALL = 98;
    public static final int FLAG_WATER_LEVEL = 99;
    private StatusListBiz statusListBiz;
    private RainfallListBiz rainfallListBiz;
    private WaterLevelListBiz waterLevelListBiz;

    private ReservoirTableAdapter listAdapter;
    private View header;
    /**
     * Shared with the adapter. It is only changed in place and followed by notifyDataSetChanged,
     * never replaced.
     */
    private List<ReservoirTableE> tableList = new ArrayList<>();
    /**
     * isRefresh marks a plain-list pull-to-refresh whose result replaces the rows. isQuery
     * switches paging to the search query. isFirstQuery marks that the next query result is the
     * first page of a new search and must replace the rows.
     */
    private boolean isRefresh = false;
    private boolean isQuery = false;
    private boolean isFirstQuery = false;
    /**
     * Page to request next. A refresh resets it to 0 and each successful page increments it, so
     * after page 0 arrives, load-more asks for page 1.
     */
    private int pageNum = 0;
    private int item;//详情页默认显示的页签

    private TabQueryBiz tabQueryBiz;
    private String keyWord, reservoirCode;
    private int cityId;
    private int townId;
    private View emptyView;
    private EmptyViewHolder emptyViewHolder;
    /**
     * 返回数据回调
     */
    private OnServerResponseListener<List<ReservoirTableE>> responseListener = new OnServerResponseListener<List<ReservoirTableE>>() {

        @Override
        public void onSucceed(List<ReservoirTableE> result) {
            // Both spinners stop whatever the result, even when result is null and the rows are
            // left untouched.
            swipeToLoadLayout.setRefreshing(false);
            swipeToLoadLayout.setLoadingMore(false);
            if (result != null) {
                // Rows are cleared only for a plain-list refresh or the first page of a new
                // search; a load-more result skips this and is appended. Re-enabling load-more
                // here undoes an earlier "no more data" state.
                if (!isQuery) {
                    if (isRefresh) {
                        tableList.clear();
                        swipeToLoadLayout.setLoadMoreEnabled(true);
                    }
                } else {
                    if (isFirstQuery) {
                        isFirstQuery = false;
                        tableList.clear();
                        swipeToLoadLayout.setLoadMoreEnabled(true);
                    }
                }
                //如果返回的数据小于pagerSize，则不能继续刷新
                if (result.size() < HttpAPI.PAGE_COUNT) {
                    ToastUtil.showShort(ctx, "没有数据了");
                    swipeToLoadLayout.setLoadMoreEnabled(false);
                }
                // pageNum advances even on a short page, but load-more is then disabled, so that
                // value is not requested before a reset.
                pageNum++;
                tableList.addAll(result);
                listAdapter.notifyDataSetChanged();
                // The empty view follows the merged list: an empty first page shows it with the
                // fixed text, and any rows hide it.
                boolean visibility = tableList.size() == 0;
                setEmptyViewVisibility(visibility, "空空如也");
            }
        }

        @Override
        public void onFailed(String title, String desc) {
            // Skipped while the activity is finishing, so no dialog is shown over a closing
            // window. pageNum and the rows are kept, so a later load-more asks for the same page
            // again. The error text fills the empty view only when no rows are loaded.
            if (!isFinishing()) {
                DialogUtils.getInstance().alertError(ctx, title, desc);
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                boolean visibility = tableList.size() == 0;
                setEmptyViewVisibility(visibility, desc);
            }
        }
    };
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            Bundle bundle = new Bundle();
            // The position indexes tableList directly. This holds because the column header sits
            // in headerContainer rather than being added as a ListView header, which would shift
            // positions by one.
            bundle.putString(Constants.INTENT_RESERVOIR_CODE_KEY, tableList.get(i).getReservoirCode());
            bundle.putString(Constants.INTENT_TITLE_KEY, tableList.get(i).getReservoirName());
            // item is the tab the detail page opens on, set per flag in initConfig.
            bundle.putInt(Constants.INTENT_CURRENTITEM_KEY, item);
            JumpUtil.jumpFromTo(ctx, ReservoirActivity.class, bundle);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservoir_table);
        ButterKnife.bind(this);
        // Order matters: initConfig must set title, header and the service before initView adds
        // the header and builds the adapter with mFlag.
        mFlag = getIntent().getIntExtra(Constants.INTENT_FLAG_KEY, -1);
        initConfig();
        initView();
        setStationCount();

    }

    private void initConfig() {
        // Only the service matching the flag is created, and getTableData calls only that one. An
        // unknown flag only shows a toast and leaves header and title unset.
        switch (mFlag) {
            case FLAG_STATUS:
                title = "状态";
                item = 3;
                header = LayoutInflater.from(ctx).inflate(R.layout.header_table_column_3, null);
                TextView title1 = (TextView) header.findViewById(R.id.table_title1);
                TextView title2 = (TextView) header.findViewById(R.id.table_title2);
                // Only the status table relabels two columns of the three-column header; the
                // rainfall table keeps the layout's own titles.
                title1.setText("电池电压" + "(V)");
                title2.setText("主板湿度" + "(℃)");
                statusListBiz = new StatusListBizImpl();
                break;
            case FLAG_RAINFALL:
                title = "雨量";
                header = LayoutInflater.from(ctx).inflate(R.layout.header_table_column_3, null);
                rainfallListBiz = new RainfallListBizImpl();
                item = 1;
                break;
            case FLAG_WATER_LEVEL:
                title = "水位";
                header = LayoutInflater.from(ctx).inflate(R.layout.header_table_column_4, null);
                waterLevelListBiz = new WaterLevelListBizImpl();
                item = 0;
                break;
            default:
                ToastUtil.showLong(ctx, "标志传递错误！");
                break;
        }
        // The search service is created for every flag, since any table can switch to query mode.
        tabQueryBiz = new TabQueryBizImpl();
    }

    private void initView() {
        titleCenterText.setText(title);
        sortWay.setVisibility(View.GONE);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Posted so the refreshing state is set after the layout is attached. No request is sent
        // here; loading is left to the refresh listener registered above.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
        // The header sits outside the ListView, so it stays fixed while rows scroll.
        headerContainer.addView(header);
        listAdapter = new ReservoirTableAdapter(mFlag, this, tableList);
        swipeTarget.setAdapter(listAdapter);
        swipeTarget.setLayoutAnimation(getListAnim());
        swipeTarget.setOnItemClickListener(itemClickListener);
    }

    private void setStationCount() {
        String count = CityE.getStationNum(ctx);
        reservoirCount.setText(count);
    }

    @Override
    public void onLoadMore() {

        // In plain mode isRefresh is cleared so the result is appended. In query mode isFirstQuery
        // is already false after the first query page, so the result is appended as well.
        if (!isQuery) {
            isRefresh = false;
            getTableData(pageNum);
        } else {

            getTabQueryList(pageNum);
        }
    }

    @Override
    public void onRefresh() {
        pageNum = 0;
        // While a new search awaits its first page, a refresh fetches query page 0. Otherwise a
        // refresh leaves query mode: isQuery is cleared, so pulling down after a search returns to
        // the full unfiltered list.
        if (!isFirstQuery) {
            isRefresh = true;
            isQuery = false;
            getTableData(pageNum);

        } else {
            getTabQueryList(pageNum);
        }
    }

    /**
     * 水位站点位表
     */
    private void getWaterLevelList(String uID, int pageNum) {
        waterLevelListBiz.sendGetWaterLevelListRequest(uID, pageNum, responseListener);
    }

    /**
     * 雨量站点位表
     */
    private void getRainfallList(String uID, int pageNum) {
        rainfallListBiz.sendGetRainfallListRequest(uID, pageNum, responseListener);
    }

    /**
     * 状态站点位表
     */
    private void getStatusList(String uID, int pageNum) {
        statusListBiz.sendGetStatusListRequest(uID, pageNum, responseListener);
    }

    /**
     * 查询站点位表
     */
    private void getTabQueryList(int pageNum) {
        // The query sends the stored user's account, whereas the plain lists send UserE.USERID.
        String uID = UserE.getUser(ctx).getAccount();
        // keyWord, reservoirCode, cityId and townId come from the last search result. Before any
        // search they are null or 0.
        tabQueryBiz.sendGetTabQueryRequest(keyWord, uID, pageNum, cityId, townId, reservoirCode, mFlag, responseListener);
    }


    /**
     * 显示表格
     */
    private void getTableData(int pageNum) {
        // No case matches an unknown flag, so then no request is sent.
        switch (mFlag) {
            case FLAG_WATER_LEVEL:
                getWaterLevelList(UserE.USERID, pageNum);

                break;
            case FLAG_RAINFALL:
                getRainfallList(UserE.USERID, pageNum);
                break;
            case FLAG_STATUS:
                getStatusList(UserE.USERID, pageNum);
                break;
        }
    }

    private LayoutAnimationController getListAnim() {
        // Each row fades in over 200 ms while sliding down from one of its own heights above its
        // place over 500 ms. The 0.5 delay is a fraction of the set's 500 ms length, so each row
        // starts 250 ms after the previous one.
        AnimationSet set = new AnimationSet(true);

        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(200);
        set.addAnimation(animation);

        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(500);
        set.addAnimation(animation);

        return new LayoutAnimationController(
                set, 0.5f);
    }

    @OnClick(R.id.title_right_img)
    void searchBtnClick() {
        // mFlag is handed to the search screen. What comes back is handled in onActivityResult.
        JumpUtil.ForResultJumpFromTo(this, ReservoirSearchActivity.class, mFlag);
    }


    @OnClick(R.id.title_left_img)
    void returnBtnClick() {
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK result is taken as new search criteria; other results change nothing. The
        // countyId extra is stored in townId, and missing ints default to 0.
        if (resultCode == RESULT_OK) {
            keyWord = data.getStringExtra("keyWord");
            reservoirCode = data.getStringExtra("staId");
            cityId = data.getIntExtra("cityId", 0);
            townId = data.getIntExtra("countyId", 0);
            // Setting both flags makes the next refresh fetch query page 0 and replace the rows.
            // setRefreshing then puts the layout into that refresh.
            isQuery = true;
            isFirstQuery = true;
            swipeToLoadLayout.setRefreshing(true);
        }
    }

    private void initEmptyView() {
        // A ViewStub can be inflated only once, so this runs only while emptyView is null.
        emptyView = viewStub.inflate();
        emptyViewHolder = new EmptyViewHolder(emptyView);
        emptyViewHolder.setOnReloadClickListener(new EmptyViewHolder.OnReloadClickListener() {
            @Override
            public void onReloadClick() {
                // Reload goes through the same refresh state as a pull-down, so it follows the
                // current query mode.
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    /**
     * Creates the empty view the first time it must be shown. Hiding does nothing until the view
     * exists.
     */
    protected void setEmptyViewVisibility(boolean visibility, String content) {
        if (visibility) {
            if (emptyView == null)
                initEmptyView();
            emptyViewHolder.setText(content);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            if (emptyView != null)
                emptyView.setVisibility(View.GONE);
        }


    }

}
