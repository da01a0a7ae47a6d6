/*
 * Connects ReservoirListActivity's annotated fields and click handlers to the views of its
 * inflated layout, and can undo that connection. The constructor looks up each required view by
 * id, casts it into the target's field and wraps sortTextClick, searchBtnClick and returnBtnClick
 * in DebouncingOnClickListener instances. The three clickable views are kept in fields so unbind
 * can detach their listeners and clear every reference.
 */
package com.solvivex.reservoirmanage.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.ui.widget.refresh.swipetoloadlayout.SwipeToLoadLayout;

public class ReservoirListActivity_ViewBinding<T extends ReservoirListActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the sort_way view so unbind can remove its listener; the next two fields do the same for
   * title_right_img and title_left_img.
   */
  private View view2131558649;

  private View view2131558415;

  private View view2131558414;

  @UiThread
  public ReservoirListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable lookup, then copied into that view's own field.
    View view;
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.reservoirCount = Utils.findRequiredViewAsType(source, R.id.reservoir_count, "field 'reservoirCount'", TextView.class);
    // sort_way is looked up once and serves both the sortWay field and the click handler, so the
    // lookup's description names both.
    view = Utils.findRequiredView(source, R.id.sort_way, "field 'sortWay' and method 'sortTextClick'");
    target.sortWay = Utils.castView(view, R.id.sort_way, "field 'sortWay'", TextView.class);
    view2131558649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortTextClick();
      }
    });
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.stub_empty = Utils.findRequiredViewAsType(source, R.id.stub_empty, "field 'stub_empty'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.title_right_img, "method 'searchBtnClick'");
    view2131558415 = view;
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
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleCenterText = null;
    target.reservoirCount = null;
    target.sortWay = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.stub_empty = null;

    view2131558649.setOnClickListener(null);
    view2131558649 = null;
    view2131558415.setOnClickListener(null);
    view2131558415 = null;
    view2131558414.setOnClickListener(null);
    view2131558414 = null;

    this.target = null;
  }
}
