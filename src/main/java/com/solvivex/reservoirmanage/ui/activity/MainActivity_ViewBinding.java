/*
 * Puts the home screen's banner and eight menu tiles into MainActivity's fields and nulls them
 * again on unbind. No click listeners are set here, because MainActivity registers itself on each
 * tile in onCreate.
 */
package com.solvivex.reservoirmanage.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.solvivex.reservoirmanage.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Cleared by unbind; while it is null, any further unbind call throws.
   */
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.menuReservoir = Utils.findRequiredViewAsType(source, R.id.menu_reservoir, "field 'menuReservoir'", LinearLayout.class);
    target.menuWaterLevel = Utils.findRequiredViewAsType(source, R.id.menu_water_level, "field 'menuWaterLevel'", LinearLayout.class);
    target.menuImage = Utils.findRequiredViewAsType(source, R.id.menu_image, "field 'menuImage'", LinearLayout.class);
    target.menuRainfall = Utils.findRequiredViewAsType(source, R.id.menu_rainfall, "field 'menuRainfall'", LinearLayout.class);
    target.menuStatus = Utils.findRequiredViewAsType(source, R.id.menu_status, "field 'menuStatus'", LinearLayout.class);
    target.menuOverLimit = Utils.findRequiredViewAsType(source, R.id.menu_over_limit, "field 'menuOverLimit'", LinearLayout.class);
    target.menuDebug = Utils.findRequiredViewAsType(source, R.id.menu_debug, "field 'menuDebug'", LinearLayout.class);
    target.userCenter = Utils.findRequiredViewAsType(source, R.id.user_center, "field 'userCenter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target once so the null check and the clearing below act on the same instance.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.convenientBanner = null;
    target.menuReservoir = null;
    target.menuWaterLevel = null;
    target.menuImage = null;
    target.menuRainfall = null;
    target.menuStatus = null;
    target.menuOverLimit = null;
    target.menuDebug = null;
    target.userCenter = null;

    // Dropped only after all nine fields are nulled, which arms the guard against a second call.
    this.target = null;
  }
}
