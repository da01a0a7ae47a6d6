/*
 * Connects TabRainfallFragment's annotated fields and click methods to the views of its layout,
 * and later undoes that link. The constructor looks up each view by id, casts it to the field's
 * type and stores it in the target, then hooks the date row and the left title image to
 * dateLayoutClick and returnClick. unbind clears all of it and may run only once.
 */
package com.solvivex.reservoirmanage.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.solvivex.reservoirmanage.R;

public class TabRainfallFragment_ViewBinding<T extends TabRainfallFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the date row's click listener; view2131558414 does the same for
   * the left title image.
   */
  private View view2131558641;

  private View view2131558414;

  @UiThread
  public TabRainfallFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // the view has another type.
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
    target.commonDate = Utils.findRequiredViewAsType(source, R.id.common_date, "field 'commonDate'", TextView.class);
    // The date row is both a bound field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.common_date_layout, "field 'commonDateLayout' and method 'dateLayoutClick'");
    target.commonDateLayout = Utils.castView(view, R.id.common_date_layout, "field 'commonDateLayout'", LinearLayout.class);
    view2131558641 = view;
    // The debouncing listener ignores a second click that comes before the first one is handled,
    // so a double tap opens only one date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateLayoutClick();
      }
    });
    target.mChart = Utils.findRequiredViewAsType(source, R.id.rainfall_chart, "field 'mChart'", LineChart.class);
    target.zone = Utils.findRequiredViewAsType(source, R.id.zone, "field 'zone'", TextView.class);
    target.updateTime = Utils.findRequiredViewAsType(source, R.id.update_time, "field 'updateTime'", TextView.class);
    target.todayRainfall = Utils.findRequiredViewAsType(source, R.id.today_rainfall, "field 'todayRainfall'", TextView.class);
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
    // A second unbind throws, because target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleCenterText = null;
    target.titleRightImg = null;
    target.commonDate = null;
    target.commonDateLayout = null;
    target.mChart = null;
    target.zone = null;
    target.updateTime = null;
    target.todayRainfall = null;

    // Removing the listeners stops the views from holding a reference to the fragment.
    view2131558641.setOnClickListener(null);
    view2131558641 = null;
    view2131558414.setOnClickListener(null);
    view2131558414 = null;

    this.target = null;
  }
}
