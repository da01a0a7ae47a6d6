/*
 * Wires UserCenterActivity's views from the inflated source view: the back arrow, title text and
 * user name go into the activity's fields, and three debounced click listeners forward taps. The
 * back arrow calls the no-argument onViewClicked(), while ll_about and log_out both call
 * onViewClicked(View), which tells them apart by the view it gets. The three clicked views are
 * kept here so unbind can detach their listeners, and unbind can run only once because it nulls
 * target.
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
 * Binds UserCenterActivity's three fields. The back arrow calls onViewClicked(); ll_about and
 * log_out call onViewClicked(View).
 */
public class UserCenterActivity_ViewBinding<T extends UserCenterActivity> implements Unbinder {
  protected T target;

  private View titleLeftImgView;

  private View llAboutView;

  private View logOutView;

  @UiThread
  public UserCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
    // The back arrow is looked up once and used both as the titleLeftImg field and as the click
    // source.
    target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
    titleLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This listener passes no view, so the handler it calls serves the back arrow alone.
        target.onViewClicked();
      }
    });
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    // ll_about and log_out have no field in the activity and are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'");
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.log_out, "method 'onViewClicked'");
    logOutView = view;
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
    // Throws on a second unbind, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftImg = null;
    target.titleCenterText = null;
    target.tvUserName = null;

    // Each listener holds the activity through target, so removing them lets go of the activity.
    titleLeftImgView.setOnClickListener(null);
    titleLeftImgView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    logOutView.setOnClickListener(null);
    logOutView = null;

    this.target = null;
  }
}
