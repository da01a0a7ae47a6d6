/*
 * Registers every screen built on it with the AppManager singleton when it is created and removes
 * it when it is destroyed; ctx gives subclasses the activity itself as a Context.
 */
package com.solvivex.reservoirmanage.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.solvivex.reservoirmanage.app.AppManager;

/**
 * Base of the screens that host support fragments; registers with AppManager like BaseActivity.
 */
public class BaseFragmentActivity extends FragmentActivity {

    protected Context ctx = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Mirrors the add in onCreate; a subclass overriding either method must call super, or the
        // screen is never registered or never removed.
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
