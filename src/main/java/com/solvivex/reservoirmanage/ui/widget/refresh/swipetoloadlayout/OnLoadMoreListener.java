/*
 * Single callback invoked when a load-more action is triggered.
 */
package com.solvivex.reservoirmanage.ui.widget.refresh.swipetoloadlayout;

public interface OnLoadMoreListener {

    /**
     * 加载更多被触发
     */
    void onLoadMore();
}
