/*
 * ButterKnife binding for BaseListActivity: the constructor looks up each required view in source,
 * stores it in the activity's package-private fields and wires the back icon's click to
 * returnBtnClick through a debouncing listener; unbind reverses all of it.
 */
package com.solvivex.reservoirmanage.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.ui.widget.refresh.swipetoloadlayout.SwipeToLoadLayout;

public class BaseListActivity_ViewBinding<T extends BaseListActivity> implements Unbinder {
  protected T target;

  private View titleLeftImgView;

  @UiThread
  public BaseListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from source or the view has another type,
    // so any layout bound here must contain all five views and the back icon.
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'rightImg'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.stubEmpty = Utils.findRequiredViewAsType(source, R.id.stub_empty, "field 'stubEmpty'", ViewStub.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_left_img, "method 'returnBtnClick'");
    // The back icon is kept so unbind can detach its listener.
    titleLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnBtnClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // unbind can run only once per binding; a second call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rightImg = null;
    target.title = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.stubEmpty = null;

    titleLeftImgView.setOnClickListener(null);
    titleLeftImgView = null;

    this.target = null;
  }
}
