/*
 * Wraps a scrolling child, found by the id swipe_target, with a top and a bottom text indicator,
 * and turns vertical drags at the child's edges into refresh and load-more requests. Touches go to
 * the child until onInterceptTouchEvent sees a move past the touch slop toward an edge the child
 * can no longer scroll past; from then on onTouchEvent moves the child by half the drag and
 * updates the indicator text. Releasing past the threshold calls setRefreshing(true) or
 * setLoadingMore(true), which show the indicator and call the listener; the caller ends either
 * state by passing false, and no drag starts while either state is on.
 */
package com.solvivex.reservoirmanage.ui.widget.refresh.swipetoloadlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solvivex.reservoirmanage.R;

/**
 * Pull-to-refresh and load-more container around the child with id swipe_target. Pulling down at
 * the top past 64dp refreshes, pulling up at the bottom loads more; setRefreshing(true) and
 * setLoadingMore(true) call the listener at once.
 */
public class SwipeToLoadLayout extends FrameLayout {

    /**
     * Which way the current gesture drags; DRAG_NONE means no drag has started, so touches still
     * go to the child.
     */
    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean loadMoreEnabled = true;

    private TextView header;
    private TextView footer;
    private View target;

    private final int touchSlop;
    /**
     * Pull distance in pixels needed to trigger; for example 64dp at density 2.0 is 128 px of
     * finger travel.
     */
    private final int threshold;
    private float downY;
    /**
     * Finger y at which the drag counts as zero, offset by the slop so the content does not jump
     * when the drag starts.
     */
    private float dragStartY;
    /**
     * Signed drag distance: zero or more for DRAG_DOWN, zero or less for DRAG_UP.
     */
    private float offset;
    private int dragState = DRAG_NONE;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Truncated to whole pixels, so at density 1.5 this is 96 px.
        threshold = (int) (64 * getResources().getDisplayMetrics().density);
        header = createIndicator(context, Gravity.TOP);
        footer = createIndicator(context, Gravity.BOTTOM);
    }

    /**
     * Called from the constructor, so both indicators are added before any inflated child; they
     * start GONE and sit at the top or bottom edge.
     */
    private TextView createIndicator(Context context, int gravity) {
        TextView view = new TextView(context);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(0xEEF2F2F2);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The indicators were added before the inflated content; they must draw above it.
        header.bringToFront();
        footer.bringToFront();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /**
     * true starts a refresh and calls onRefresh right away, unless one is already running; false
     * ends it.
     */
    public void setRefreshing(boolean refreshing) {
        // Setting the same state again does nothing, so a running refresh never calls onRefresh a
        // second time.
        if (refreshing == this.refreshing) {
            return;
        }
        this.refreshing = refreshing;
        // The header is shown while refreshing and hidden once it ends.
        showIndicator(header, refreshing, "正在刷新...");
        if (refreshing && refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * true starts loading more and calls onLoadMore, only while load-more is enabled and not
     * already running; false ends it.
     */
    public void setLoadingMore(boolean loadingMore) {
        // Starting is refused while load-more is disabled; stopping is always allowed, even after
        // it has been disabled.
        if (loadingMore == this.loadingMore || (loadingMore && !loadMoreEnabled)) {
            return;
        }
        this.loadingMore = loadingMore;
        showIndicator(footer, loadingMore, "正在加载...");
        if (loadingMore && loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    private void showIndicator(TextView view, boolean show, String text) {
        view.setText(text);
        view.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Looks the child up once and caches it; it stays null when no child has the id swipe_target,
     * and then no drag starts.
     */
    private View getTarget() {
        if (target == null) {
            target = findViewById(R.id.swipe_target);
        }
        return target;
    }

    /**
     * Starts a drag once the finger has moved past the touch slop toward an edge the content has
     * reached.
     */
    private void checkDragStart(float y) {
        View t = getTarget();
        // No new drag starts while a refresh or a load is running, so neither can be started twice
        // by gesture.
        if (t == null || refreshing || loadingMore) {
            return;
        }
        float dy = y - downY;
        // canScrollVertically(-1) being false means the content is at its top; a downward pull
        // also needs a refresh listener.
        if (dy > touchSlop && refreshListener != null && !t.canScrollVertically(-1)) {
            dragState = DRAG_DOWN;
            // Example: downY 100 and slop 16 give dragStartY 116, so the finger at 120 drags by 4
            // px, not 20.
            dragStartY = downY + touchSlop;
        } else if (dy < -touchSlop && loadMoreEnabled && loadMoreListener != null
                && !t.canScrollVertically(1)) {
            // An upward drag needs load-more enabled, a listener and content already at its
            // bottom.
            dragState = DRAG_UP;
            dragStartY = downY - touchSlop;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A disabled layout never intercepts, so the child gets every touch.
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // Each new gesture starts undecided.
                dragState = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragState == DRAG_NONE) {
                    checkDragStart(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragState = DRAG_NONE;
                break;
        }
        // Returning true once a drag has started takes the rest of the gesture away from the child
        // and sends it to onTouchEvent.
        return dragState != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch, e.g. an empty list.
                downY = ev.getY();
                dragState = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                // The drag may start here as well as in onInterceptTouchEvent, for gestures that
                // reached this layout directly.
                if (dragState == DRAG_NONE) {
                    checkDragStart(ev.getY());
                }
                // Moves before the drag starts are consumed but move nothing.
                if (dragState != DRAG_NONE) {
                    onDrag(ev.getY() - dragStartY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Example: with a 128 px threshold, releasing after pulling down 130 px refreshes,
                // while 120 px only springs back.
                if (dragState == DRAG_DOWN && offset >= threshold) {
                    // finishDrag puts the content back and clears the drag first; setRefreshing
                    // then shows the header with its running text and calls the listener.
                    finishDrag();
                    setRefreshing(true);
                } else if (dragState == DRAG_UP && -offset >= threshold) {
                    finishDrag();
                    setLoadingMore(true);
                } else {
                    finishDrag();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture never triggers, whatever the distance.
                finishDrag();
                return true;
        }
        return true;
    }

    private void onDrag(float dy) {
        // Only the dragged direction counts; moving back past the start leaves the content at rest.
        offset = dragState == DRAG_DOWN ? Math.max(0, dy) : Math.min(0, dy);
        // The content moves half as far as the finger, so reaching a 128 px threshold moves it 64
        // px.
        getTarget().setTranslationY(offset / 2);
        if (dragState == DRAG_DOWN) {
            showIndicator(header, true, offset >= threshold ? "释放刷新" : "下拉刷新");
        } else {
            showIndicator(footer, true, -offset >= threshold ? "释放加载更多" : "上拉加载更多");
        }
    }

    /**
     * Ends a gesture: puts the content back at rest and hides each indicator whose operation is
     * not running, so a running refresh or load keeps its indicator shown.
     */
    private void finishDrag() {
        View t = getTarget();
        if (t != null) {
            t.setTranslationY(0);
        }
        if (!refreshing) {
            header.setVisibility(GONE);
        }
        if (!loadingMore) {
            footer.setVisibility(GONE);
        }
        offset = 0;
        dragState = DRAG_NONE;
    }
}
