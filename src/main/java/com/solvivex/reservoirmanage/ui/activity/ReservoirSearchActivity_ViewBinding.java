/*
 * Binds views from ReservoirSearchActivity's layout into the activity's fields and routes three
 * clicks to its methods, and unbind undoes all of it. The constructor needs the layout already in
 * place, because every lookup is required. unbind may run only once and only after the
 * constructor, because it uses the three clickable views kept here.
 */
package com.solvivex.reservoirmanage.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivex.reservoirmanage.R;
import com.rey.material.widget.Spinner;

public class ReservoirSearchActivity_ViewBinding<T extends ReservoirSearchActivity> implements Unbinder {
  /**
   * Kept so unbind can clear this activity's fields. unbind sets it to null at the end, which is
   * how a second call is detected.
   */
  protected T target;

  /**
   * The three view fields keep the clickable views so unbind can detach their listeners.
   */
  private View view2131558414;

  private View view2131558613;

  private View view2131558608;

  @UiThread
  public ReservoirSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is absent or the
    // view has another type, so a layout change fails here rather than as a later null.
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
    target.spinnerCounty = Utils.findRequiredViewAsType(source, R.id.spinner_county, "field 'spinnerCounty'", Spinner.class);
    target.spinnerTown = Utils.findRequiredViewAsType(source, R.id.spinner_town, "field 'spinnerTown'", Spinner.class);
    target.spinnerStation = Utils.findRequiredViewAsType(source, R.id.spinner_station, "field 'spinnerStation'", Spinner.class);
    target.rgQueryType = Utils.findRequiredViewAsType(source, R.id.rg_query_type, "field 'rgQueryType'", RadioGroup.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearchBar = Utils.findRequiredViewAsType(source, R.id.ll_search_bar, "field 'llSearchBar'", LinearLayout.class);
    target.llArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_left_img, "method 'returnBtnClick'");
    view2131558414 = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // has run its next posted task, so a double tap calls returnBtnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'search'");
    view2131558613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    // The clear icon calls the activity's no-argument onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_searchClean, "method 'onViewClicked'");
    view2131558608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleCenterText = null;
    target.titleRightImg = null;
    target.spinnerCounty = null;
    target.spinnerTown = null;
    target.spinnerStation = null;
    target.rgQueryType = null;
    target.etSearch = null;
    target.llSearchBar = null;
    target.llArea = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // anonymous classes that capture the activity.
    view2131558414.setOnClickListener(null);
    view2131558414 = null;
    view2131558613.setOnClickListener(null);
    view2131558613 = null;
    view2131558608.setOnClickListener(null);
    view2131558608 = null;

    this.target = null;
  }
}
