/*
 * Refresh hook with the same signature as OnRefreshListener's callback.
 */
package com.solvivex.reservoirmanage.ui.widget.refresh.swipetoloadlayout;

public interface SwipeRefreshTrigger {
    void onRefresh();
}
