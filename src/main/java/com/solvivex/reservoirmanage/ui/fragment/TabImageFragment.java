/*
 * Shows a paged list of pictures for one reservoir, filtered by the date shown in commonDate and
 * by which of the two camera toggles is selected. Camera switches, date picks, the empty view's
 * reload button and the first setup all ask for a fresh load by setting swipeToLoadLayout to
 * refreshing. onRefresh and onLoadMore both build the request in loadPictureDatas from the
 * selected camera, the date text and pageNum. Both hand the result to responseListener, which
 * replaces or appends the list depending on isRefresh, advances pageNum and switches load-more off
 * on a short page. It also shows or hides the empty view and re-enables the camera toggles through
 * myHandle.
 */
package com.solvivex.reservoirmanage.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.adapter.Image1ListAdapter;
import com.solvivex.reservoirmanage.bean.PictureE;
import com.solvivex.reservoirmanage.bean.UserE;
import com.solvivex.reservoirmanage.biz.SinglePicturesBiz;
import com.solvivex.reservoirmanage.biz.impl.SinglePicturesBizImpl;
import com.solvivex.reservoirmanage.http.OnServerResponseListener;
import com.solvivex.reservoirmanage.other.EmptyViewHolder;
import com.solvivex.reservoirmanage.ui.activity.ReservoirActivity;
import com.solvivex.reservoirmanage.ui.widget.refresh.swipetoloadlayout.OnLoadMoreListener;
import com.solvivex.reservoirmanage.ui.widget.refresh.swipetoloadlayout.OnRefreshListener;
import com.solvivex.reservoirmanage.ui.widget.refresh.swipetoloadlayout.SwipeToLoadLayout;
import com.solvivex.reservoirmanage.utils.DateUtil;
import com.solvivex.reservoirmanage.utils.DialogUtils;
import com.solvivex.reservoirmanage.utils.ToastUtil;
import com.rey.material.app.DatePickerDialog;
import com.rey.material.app.Dialog;
import com.rey.material.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：图像信息
 */

public class TabImageFragment extends BaseLazyFragment implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.seg_camera1)
    ImageView segCamera1;
    @BindView(R.id.seg_camera2)
    ImageView segCamera2;
    @BindView(R.id.common_date)
    TextView commonDate;
    @BindView(R.id.common_date_layout)
    LinearLayout commonDateLayout;
    @BindView(R.id.swipe_target)
    ListView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.stub_empty)
    ViewStub stubEmpty;

    // 数据
    private SinglePicturesBiz picturesBiz;
    /**
     * Host activity. Its isFinishing() gates every response, and it is the context for the toast
     * and the error dialog.
     */
    private ReservoirActivity parentActivity;
    private String reservoirCode;
    /**
     * Camera number sent with the request: 1 when segCamera1 is selected, otherwise 2.
     */
    private int resource;
    /**
     * Page index sent with the next request. onRefresh resets it to 0, and each successful
     * response adds 1.
     */
    private int pageNum;
    private Image1ListAdapter listAdapter;
    /**
     * The adapter holds this same list, so clearing or appending it and then calling
     * notifyDataSetChanged updates the ListView.
     */
    private List<PictureE.PictureListBean> pictureEList = new ArrayList<>();
    /**
     * Set before each request so responseListener knows whether to clear the list first (refresh)
     * or append (load more).
     */
    private boolean isRefresh;
    // 加载控件
    private View emptyView;
    /**
     * Stays null until the list first has to show as empty, because the stub is inflated only on
     * that first use.
     */
    private EmptyViewHolder emptyViewHolder;

    /**
     * With this constructor reservoirCode is set only later, from the arguments in
     * onRealViewLoaded.
     */
    public TabImageFragment() {
    }

    /**
     * The code is also kept as the fragment's argument, so a fragment the framework recreates
     * through the no-arg constructor gets it back when its view loads.
     */
    @SuppressLint("ValidFragment")
    public TabImageFragment(String reservoirCode) {
        this.reservoirCode = reservoirCode;
        Bundle args = new Bundle();
        args.putString("reservoirCode", reservoirCode);
        setArguments(args);
    }

    @Override
    protected int getResId() {
        return R.layout.fragment_tab_image;
    }

    @Override
    protected void onRealViewLoaded(View view) {
        // The cast requires the fragment to be hosted by ReservoirActivity; any other host throws
        // ClassCastException here.
        parentActivity = (ReservoirActivity) getActivity();
        // The argument, unlike the field, comes back when the system re-creates this fragment.
        reservoirCode = getArguments().getString("reservoirCode");
        // Binding has to happen before initView, which uses the bound views straight away.
        ButterKnife.bind(this, view);
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        // Both toggles stay disabled until the first response re-enables them, so the camera
        // cannot be switched mid-load.
        segCamera1.setEnabled(false);
        segCamera2.setEnabled(false);
        // 设置刷新控件
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // The runnable is queued on the UI thread and runs after initView returns, so picturesBiz
        // is already set when the first load starts.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });

        // The TextView doubles as the date state: loadPictureDatas sends its text as the query
        // date. It starts at today.
        commonDate.setText(DateUtil.getCurrentDateStr(false)); // 设置日期
        // Only camera 1 starts selected. segImgClick flips both toggles, so exactly one stays
        // selected.
        segCamera1.setSelected(true); // 设置选中
        listAdapter = new Image1ListAdapter(getContext(), pictureEList);
        swipeTarget.setAdapter(listAdapter);

        picturesBiz = new SinglePicturesBizImpl();
    }

    /**
     * Handles only message 1, which turns both camera toggles back on. Responses post it with an
     * 800 ms delay.
     */
    private Handler myHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                segCamera1.setEnabled(true); // 设置摄像头点击监听
                segCamera2.setEnabled(true);
            }
        }
    };

    /**
     * 监听：
     * 按左
     * 按右摄像头
     */
    @OnClick({R.id.seg_camera1, R.id.seg_camera2})
    void segImgClick(View v) {
        // 在加载更多或刷新时，不允许切换摄像头
        if (swipeToLoadLayout.isLoadingMore() || swipeToLoadLayout.isRefreshing()) {
            return;
        }
        // Flipping both toggles swaps the selection. For example, camera1 selected and camera2
        // unselected becomes the reverse, so the next request sends resource 2.
        segCamera1.setSelected(!segCamera1.isSelected());
        segCamera2.setSelected(!segCamera2.isSelected());
        // The toggles are disabled until the response for this refresh re-enables them through
        // myHandle.
        segCamera1.setEnabled(false); // 设置摄像头点击监听
        segCamera2.setEnabled(false);
        swipeToLoadLayout.setRefreshing(true);
    }

    /**
     * 监听：
     * 日期选择
     */

    @OnClick(R.id.common_date_layout)
    void dateLayoutClick() {
        DialogUtils.getInstance()
                .alertDatePicker(new Dialog.Builder() {
                    @Override
                    public void onPositiveActionClicked(DialogFragment fragment) {
                        // The picked date is written as yyyy-MM-dd into commonDate, and the
                        // refresh started next sends that text as the date.
                        DatePickerDialog dialog = (DatePickerDialog) fragment.getDialog();
                        String date = dialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
                        commonDate.setText(date);
                        swipeToLoadLayout.setRefreshing(true);
                        super.onPositiveActionClicked(fragment);
                    }
                })
                .show(getFragmentManager(), null);
    }

    /**
     * 监听：
     * 返回
     */

    @OnClick(R.id.title_left_img)
    void returnClick() {
        getActivity().finish();
    }

    /**
     * Http请求数据
     */
    private void loadPictureDatas() {
        // The camera choice is read at request time, so a toggle flip just before a refresh takes
        // effect in that request.
        resource = segCamera1.isSelected() ? 1 : 2;
        picturesBiz.sendGetPicturesRequest(UserE.USERID, reservoirCode, commonDate.getText().toString(), resource, pageNum, responseListener);
    }

    @Override
    public void onLoadMore() {
        // Keeps the current list and pageNum so the response is appended as the next page.
        isRefresh = false;
        loadPictureDatas();
    }

    @Override
    public void onRefresh() {
        // The page must be reset before the request is built, since loadPictureDatas reads
        // pageNum.
        pageNum = 0;
        isRefresh = true;
        loadPictureDatas();
    }


    private OnServerResponseListener<List<PictureE.PictureListBean>> responseListener = new OnServerResponseListener<List<PictureE.PictureListBean>>() {
        @Override
        public void onSucceed(List<PictureE.PictureListBean> result) {
            // Both indicators are cleared, because one listener serves refreshes and load-mores
            // alike.
            swipeToLoadLayout.setRefreshing(false);
            swipeToLoadLayout.setLoadingMore(false);

            // When the activity is finishing, the list and pageNum are left as they are and the
            // toggles are not re-enabled.
            if (!parentActivity.isFinishing()) {
                if (isRefresh) {
                    pictureEList.clear();
                    // A refresh turns load-more back on, since an earlier short page may have
                    // switched it off.
                    swipeToLoadLayout.setLoadMoreEnabled(true);
                }
                // A batch of fewer than 10 is treated as the last page. For example, 7 results
                // show the toast and disable load-more.
                if (result.size() < 10) {
                    ToastUtil.showShort(parentActivity, "加载完了");
                    swipeToLoadLayout.setLoadMoreEnabled(false);
                }

                // After a refresh pageNum becomes 1, so the next load-more asks for page 1.
                pageNum++;
                pictureEList.addAll(result);
                listAdapter.notifyDataSetChanged();
                // The empty view reflects the whole list, not just this batch.
                setEmptyViewVisibility(pictureEList.size() == 0, "空空如也");
                myHandle.sendEmptyMessageDelayed(1, 800);
            }
        }

        @Override
        public void onFailed(String title, String desc) {
            swipeToLoadLayout.setRefreshing(false);
            swipeToLoadLayout.setLoadingMore(false);

            // The error dialog is shown only while the fragment is visible. The empty view then
            // shows the error text if nothing has loaded yet.
            if (!parentActivity.isFinishing() && isVisible()) {
                DialogUtils.getInstance().alertError(parentActivity, title, desc);
                setEmptyViewVisibility(pictureEList.size() == 0, desc);
            }
            // Unlike onSucceed, the toggles are re-enabled even when the activity is finishing.
            myHandle.sendEmptyMessageDelayed(1, 800);
        }
    };

    /**
     * 加载状态显示
     */
    private void initEmptyView() {
        // A ViewStub can be inflated only once, which is why callers check emptyView for null
        // first.
        emptyView = stubEmpty.inflate();
        emptyViewHolder = new EmptyViewHolder(emptyView);
        // Reload starts a fresh load the same way the other triggers do.
        emptyViewHolder.setOnReloadClickListener(new EmptyViewHolder.OnReloadClickListener() {
            @Override
            public void onReloadClick() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    /**
     * Inflates the empty view lazily when it is first needed. Hiding before it exists does
     * nothing.
     */
    protected void setEmptyViewVisibility(boolean visibility, String content) {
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

}
