/*
 * Wires ReservoirImageActivity's views from the inflated source view: six views are cast into the
 * activity's fields, and the left and right title images get debounced click listeners that both
 * call onClick(View) with the clicked view. The two title views are kept in private fields because
 * the activity holds no reference to them, and unbind needs them to detach the listeners. unbind
 * nulls the six fields, removes both listeners and drops target, so it can run only once.
 */
package com.solvivex.reservoirmanage.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.ui.widget.refresh.swipetoloadlayout.SwipeToLoadLayout;

/**
 * Binds ReservoirImageActivity's views; both title buttons go to onClick(View), which tells them
 * apart by id.
 */
public class ReservoirImageActivity_ViewBinding<T extends ReservoirImageActivity> implements Unbinder {
  protected T target;

  private View titleLeftImgView;

  private View titleRightImgView;

  @UiThread
  public ReservoirImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws when the id is missing or the view's type differs, for
    // example if swipeToLoadLayout is not a SwipeToLoadLayout.
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.reservoirCount = Utils.findRequiredViewAsType(source, R.id.reservoir_count, "field 'reservoirCount'", TextView.class);
    target.sortWay = Utils.findRequiredViewAsType(source, R.id.sort_way, "field 'sortWay'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The empty-state stub is bound as a ViewStub.
    target.stubEmpty = Utils.findRequiredViewAsType(source, R.id.stub_empty, "field 'stubEmpty'", ViewStub.class);
    // The title buttons are bound only for clicks and get no field in the activity.
    view = Utils.findRequiredView(source, R.id.title_left_img, "method 'onClick'");
    titleLeftImgView = view;
    // Debounced: a second tap before the main looper has run after the first is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The right title image gets its own listener but the same handler, so onClick has to tell the
    // two apart by the view's id.
    view = Utils.findRequiredView(source, R.id.title_right_img, "method 'onClick'");
    titleRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleCenterText = null;
    target.reservoirCount = null;
    target.sortWay = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.stubEmpty = null;

    // These listeners hold the activity through target, so they are removed before the views are
    // let go.
    titleLeftImgView.setOnClickListener(null);
    titleLeftImgView = null;
    titleRightImgView.setOnClickListener(null);
    titleRightImgView = null;

    this.target = null;
  }
}
