/*
 * Wires TabImageFragment's annotated fields to views found under the source view, and routes
 * clicks on the two camera toggles, the date row and the back image to the fragment's handlers.
 * Each clickable view is also kept in a private field so unbind can detach its listener. unbind
 * then nulls the fragment's view fields and its own target, and a second call throws
 * IllegalStateException.
 */
package com.solvivex.reservoirmanage.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.ui.widget.refresh.swipetoloadlayout.SwipeToLoadLayout;

public class TabImageFragment_ViewBinding<T extends TabImageFragment> implements Unbinder {
  protected T target;

  /**
   * The four view fields hold the clickable views so unbind can remove their listeners later.
   */
  private View view2131558659;

  private View view2131558660;

  private View view2131558641;

  private View view2131558414;

  @UiThread
  public TabImageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id. The description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.seg_camera1, "field 'segCamera1' and method 'segImgClick'");
    target.segCamera1 = Utils.castView(view, R.id.seg_camera1, "field 'segCamera1'", ImageView.class);
    view2131558659 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both camera views go to the same handler, with the clicked view passed through.
        target.segImgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seg_camera2, "field 'segCamera2' and method 'segImgClick'");
    target.segCamera2 = Utils.castView(view, R.id.seg_camera2, "field 'segCamera2'", ImageView.class);
    view2131558660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.segImgClick(p0);
      }
    });
    target.commonDate = Utils.findRequiredViewAsType(source, R.id.common_date, "field 'commonDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_date_layout, "field 'commonDateLayout' and method 'dateLayoutClick'");
    target.commonDateLayout = Utils.castView(view, R.id.common_date_layout, "field 'commonDateLayout'", LinearLayout.class);
    view2131558641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateLayoutClick();
      }
    });
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.stubEmpty = Utils.findRequiredViewAsType(source, R.id.stub_empty, "field 'stubEmpty'", ViewStub.class);
    // The back image is bound only for its click, so no fragment field is set for it.
    view = Utils.findRequiredView(source, R.id.title_left_img, "method 'returnClick'");
    view2131558414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.segCamera1 = null;
    target.segCamera2 = null;
    target.commonDate = null;
    target.commonDateLayout = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.stubEmpty = null;

    // Removing each listener drops the reference it holds to the fragment.
    view2131558659.setOnClickListener(null);
    view2131558659 = null;
    view2131558660.setOnClickListener(null);
    view2131558660 = null;
    view2131558641.setOnClickListener(null);
    view2131558641 = null;
    view2131558414.setOnClickListener(null);
    view2131558414 = null;

    this.target = null;
  }
}
