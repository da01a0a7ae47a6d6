/*
 * Binds ReservoirActivity's view pager and bottom bar from the source view into the activity's
 * fields and nulls them again on unbind; no click listeners are attached here.
 */
package com.solvivex.reservoirmanage.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.roughike.bottombar.BottomBar;
import com.solvivex.reservoirmanage.R;

/**
 * Binds ReservoirActivity's pager and bottom bar; the activity sets its own listeners.
 */
public class ReservoirActivity_ViewBinding<T extends ReservoirActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReservoirActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw when the id is missing from the layout or the view has another type,
    // naming the field in the error.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.reservoir_viewpager, "field 'viewpager'", ViewPager.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.reservoir_bottomBar, "field 'bottomBar'", BottomBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can run once: target is nulled at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpager = null;
    target.bottomBar = null;

    this.target = null;
  }
}
