/*
 * Looks up the required views of ReservoirTableActivity's layout into its fields, and sends taps
 * on the title's right and left images to searchBtnClick and returnBtnClick. unbind reverses this
 * once: it clears every field and both listeners, then the target, so a repeat call throws.
 */
package com.solvivex.reservoirmanage.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.ui.widget.refresh.swipetoloadlayout.SwipeToLoadLayout;

public class ReservoirTableActivity_ViewBinding<T extends ReservoirTableActivity> implements Unbinder {
  /**
   * Non-null from the constructor until unbind finishes; unbind checks it to refuse a repeat.
   */
  protected T target;

  /**
   * The two view fields keep the clickable images so unbind can remove their listeners.
   */
  private View view2131558415;

  private View view2131558414;

  @UiThread
  public ReservoirTableActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes the lookup throw with the quoted field name,
    // so the layout and the activity's fields must stay in step.
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.reservoirCount = Utils.findRequiredViewAsType(source, R.id.reservoir_count, "field 'reservoirCount'", TextView.class);
    target.sortWay = Utils.findRequiredViewAsType(source, R.id.sort_way, "field 'sortWay'", TextView.class);
    target.headerContainer = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'headerContainer'", FrameLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.stub_empty, "field 'viewStub'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.title_right_img, "method 'searchBtnClick'");
    view2131558415 = view;
    // Debouncing ignores further taps until the main thread has run its next posted task, so a
    // double tap opens the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left_img, "method 'returnBtnClick'");
    view2131558414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleCenterText = null;
    target.reservoirCount = null;
    target.sortWay = null;
    target.headerContainer = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.viewStub = null;

    // Listeners are detached before the references are dropped, so the views stop reaching the
    // activity through the anonymous classes.
    view2131558415.setOnClickListener(null);
    view2131558415 = null;
    view2131558414.setOnClickListener(null);
    view2131558414 = null;

    this.target = null;
  }
}
