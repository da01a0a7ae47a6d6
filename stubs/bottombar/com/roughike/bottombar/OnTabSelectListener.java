// Stand-in for BottomBar's OnTabSelectListener: told the id of the newly selected tab.
package com.roughike.bottombar;

import android.support.annotation.IdRes;

public interface OnTabSelectListener {
    void onTabSelected(@IdRes int tabId);
}
