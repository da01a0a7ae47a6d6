/*
 * Load-more hook with the same signature as OnLoadMoreListener's callback.
 */
package com.solvivex.reservoirmanage.ui.widget.refresh.swipetoloadlayout;

public interface SwipeLoadMoreTrigger {
    void onLoadMore();
}
