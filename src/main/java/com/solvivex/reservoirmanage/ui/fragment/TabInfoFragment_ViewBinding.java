/*
 * Wires TabInfoFragment's eleven annotated view fields to views found under the source view, and
 * routes clicks on the back image to returnClick. The back view is kept so unbind can detach its
 * listener. unbind then clears every view field and the target, and a second call throws
 * IllegalStateException.
 */
package com.solvivex.reservoirmanage.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivex.reservoirmanage.R;

public class TabInfoFragment_ViewBinding<T extends TabInfoFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the back image so unbind can remove its click listener.
   */
  private View view2131558414;

  @UiThread
  public TabInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class.
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
    target.zone = Utils.findRequiredViewAsType(source, R.id.zone, "field 'zone'", TextView.class);
    target.check_water_level = Utils.findRequiredViewAsType(source, R.id.check_water_level, "field 'check_water_level'", TextView.class);
    target.set_water_level = Utils.findRequiredViewAsType(source, R.id.set_water_level, "field 'set_water_level'", TextView.class);
    target.normal_water_level = Utils.findRequiredViewAsType(source, R.id.normal_water_level, "field 'normal_water_level'", TextView.class);
    target.died_water_level = Utils.findRequiredViewAsType(source, R.id.died_water_level, "field 'died_water_level'", TextView.class);
    target.collection_area = Utils.findRequiredViewAsType(source, R.id.collection_area, "field 'collection_area'", TextView.class);
    target.all_capacity = Utils.findRequiredViewAsType(source, R.id.all_capacity, "field 'all_capacity'", TextView.class);
    target.ba_high = Utils.findRequiredViewAsType(source, R.id.ba_high, "field 'ba_high'", TextView.class);
    target.yan_high = Utils.findRequiredViewAsType(source, R.id.yan_high, "field 'yan_high'", TextView.class);
    // The back image gets no fragment field; it is found only to attach the click.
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
    // target becomes null at the end of unbind, so calling unbind again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleCenterText = null;
    target.titleRightImg = null;
    target.zone = null;
    target.check_water_level = null;
    target.set_water_level = null;
    target.normal_water_level = null;
    target.died_water_level = null;
    target.collection_area = null;
    target.all_capacity = null;
    target.ba_high = null;
    target.yan_high = null;

    // Clearing the listener releases its reference to the fragment.
    view2131558414.setOnClickListener(null);
    view2131558414 = null;

    this.target = null;
  }
}
