/*
 * Base for list screens with pull-to-refresh and load-more: subclasses supply onRefreshDo and
 * onLoadMoreDo, while this class binds the shared layout, wires the SwipeToLoadLayout callbacks to
 * itself and asks for one refresh as soon as the screen starts. An empty view is inflated lazily
 * from a ViewStub the first time it must be shown, and its reload button asks for a refresh again.
 */
package com.solvivex.reservoirmanage.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.other.EmptyViewHolder;
import com.solvivex.reservoirmanage.ui.widget.refresh.swipetoloadlayout.OnLoadMoreListener;
import com.solvivex.reservoirmanage.ui.widget.refresh.swipetoloadlayout.OnRefreshListener;
import com.solvivex.reservoirmanage.ui.widget.refresh.swipetoloadlayout.SwipeToLoadLayout;

public abstract class BaseListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {


    protected EmptyViewHolder emptyViewHolder;
    private View emptyView;
    @BindView(R.id.title_right_img)
    ImageView rightImg;
    @BindView(R.id.title_center_text)
    TextView title;
    @BindView(R.id.swipe_target)
    ListView swipeTarget;
    @BindView(R.id.stub_empty)
    ViewStub stubEmpty;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_list);
        ButterKnife.bind(this);
        initRefresh();
    }

    private void initRefresh() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // setRefreshing is posted to the view's message queue instead of being called directly, so
        // it runs after onCreate has returned.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Load-more is re-enabled on every refresh, undoing any setLoadMoreEnabled(false) made
        // since the previous refresh.
        swipeToLoadLayout.setLoadMoreEnabled(true);
        onRefreshDo();
    }

    @Override
    public void onLoadMore() {
        onLoadMoreDo();
    }

    /**
     * A ViewStub can be inflated only once, so callers should go through setEmptyViewVisibility,
     * which calls this only while emptyView is still null.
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
     * Showing inflates the empty view on first use, then sets its text; hiding before it was ever
     * shown does nothing, since there is no view yet.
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

    protected abstract void onRefreshDo();

    protected abstract void onLoadMoreDo();

    @OnClick(R.id.title_left_img)
    void returnBtnClick() {
        finish();
    }
}
