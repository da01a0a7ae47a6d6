/*
 * Binds the view with id title_right_img to searchBtnClick through a debouncing click listener, on
 * top of the base class bindings. unbind first runs the base unbind, then removes the listener and
 * drops the view reference.
 */
package com.solvivex.reservoirmanage.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivex.reservoirmanage.R;

public class OverLimitListActivity_ViewBinding<T extends OverLimitListActivity> extends BaseListActivity_ViewBinding<T> {
  private View titleRightImg;

  @UiThread
  public OverLimitListActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.title_right_img, "method 'searchBtnClick'");
    titleRightImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();
    titleRightImg.setOnClickListener(null);
    titleRightImg = null;
  }
}
