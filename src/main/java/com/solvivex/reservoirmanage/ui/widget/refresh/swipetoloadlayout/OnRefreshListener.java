/*
 * Single callback invoked when a refresh action is triggered.
 */
package com.solvivex.reservoirmanage.ui.widget.refresh.swipetoloadlayout;

public interface OnRefreshListener {

    /**
     * 刷新被触发
     */
    void onRefresh();
}
