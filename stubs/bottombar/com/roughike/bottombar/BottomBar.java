// Stand-in for BottomBar (com.roughike.bottombar): a horizontal bar whose child views (ids from the
// layout) are the tabs; clicking or selecting a tab marks it selected and tells the listener.
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BottomBar extends LinearLayout {
    private OnTabSelectListener listener;
    private int currentPosition = -1;

    public BottomBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In this stub every child view from the layout becomes a tab. The library's BottomBar
        // builds its tabs from a tab XML resource instead.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setClickable(true);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTabAtPosition(indexOfChild(v));
                }
            });
        }
        if (getChildCount() > 0) {
            currentPosition = 0;
            updateSelection();
        }
    }

    private void updateSelection() {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == currentPosition);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
        if (listener != null && currentPosition >= 0) listener.onTabSelected(getCurrentTabId());
    }

    public void selectTabAtPosition(int position) {
        if (position < 0 || position >= getChildCount() || position == currentPosition) return;
        currentPosition = position;
        updateSelection();
        if (listener != null) listener.onTabSelected(getCurrentTabId());
    }

    private int getCurrentTabId() {
        return currentPosition >= 0 && currentPosition < getChildCount()
                ? getChildAt(currentPosition).getId() : View.NO_ID;
    }
}
