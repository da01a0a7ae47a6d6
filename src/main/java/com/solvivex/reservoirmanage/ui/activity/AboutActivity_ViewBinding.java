/*
 * Wires AboutActivity's views from the inflated source view: each required id is looked up, cast
 * into the activity's field, and, for the back arrow and checkout_version, given a debounced click
 * listener that forwards the clicked view to onViewClicked(View). The two clickable views are also
 * kept here so that unbind can detach their listeners. unbind nulls the activity's six fields,
 * removes both listeners and drops target, so the binding can be cleared only once.
 */
package com.solvivex.reservoirmanage.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivex.reservoirmanage.R;

/**
 * Binds AboutActivity's six fields; the back arrow and checkout_version both go to
 * onViewClicked(View).
 */
public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  private View titleLeftImgView;

  private View checkoutVersionView;

  @UiThread
  public AboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, and the description text names the
    // binding in that error; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
    target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
    // Kept only so unbind can remove this listener later.
    titleLeftImgView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main looper has run after
    // the previous one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
    target.updateLog = Utils.findRequiredViewAsType(source, R.id.update_log, "field 'updateLog'", TextView.class);
    // checkout_version has no field, only the click.
    view = Utils.findRequiredView(source, R.id.checkout_version, "method 'onViewClicked'");
    checkoutVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftImg = null;
    target.titleCenterText = null;
    target.titleRightImg = null;
    target.ivLogo = null;
    target.versionName = null;
    target.updateLog = null;

    titleLeftImgView.setOnClickListener(null);
    titleLeftImgView = null;
    checkoutVersionView.setOnClickListener(null);
    checkoutVersionView = null;

    this.target = null;
  }
}
