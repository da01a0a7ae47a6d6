/*
 * Swipe hooks: movement with offset y and two flags, plus release, complete, reset and prepare
 * notifications.
 */
package com.solvivex.reservoirmanage.ui.widget.refresh.swipetoloadlayout;

public interface SwipeTrigger {

    /**
     * 被滑动挤压
     */
    void onMove(int y, boolean isComplete, boolean automatic);

    /**
     * 释放
     */
    void onRelease();

    /**
     * 完成
     */
    void onComplete();

    /**
     * 重置
     */
    void onReset();

    /**
     * 准备
     */
    void onPrepare();
}
