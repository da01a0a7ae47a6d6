/*
 * Binds the debug screen's layout to a DebugActivity by putting its views into the activity's
 * fields. It also routes clicks on eight views to the activity's handler methods, and undoes all
 * of this in unbind. The constructor looks up each id under the source view and casts it to the
 * field's declared type. It keeps its own reference to every clickable view so that unbind can
 * remove the listeners later. unbind works once: it clears the activity's fields, detaches the
 * listeners, then nulls target, so a second call fails at its guard.
 */
package com.solvivex.reservoirmanage.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.ui.widget.MeasureListView;
import com.rey.material.widget.RadioButton;

/**
 * A null target marks a binding that has already been released, and that state is permanent for
 * this instance.
 */
public class DebugActivity_ViewBinding<T extends DebugActivity> implements Unbinder {
  /**
   * Set once by the constructor and cleared only by unbind; the constructor's listeners use its
   * final parameter instead of this field.
   */
  protected T target;

  /**
   * This field and the other private View fields below exist only so unbind can call
   * setOnClickListener(null) on the exact views the constructor wired.
   */
  private View updateTimeView;

  private View setLayoutView;

  private View queryLayoutView;

  private View resultLayoutView;

  private View returnBtnView;

  private View setConfigView;

  private View setSearchView;

  private View infoSearchView;

  @UiThread
  public DebugActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
    target.setArrows = Utils.findRequiredViewAsType(source, R.id.set_arrows, "field 'setArrows'", ImageView.class);
    target.setSubLayout = Utils.findRequiredViewAsType(source, R.id.set_sub_layout, "field 'setSubLayout'", LinearLayout.class);
    target.queryArrows = Utils.findRequiredViewAsType(source, R.id.query_arrows, "field 'queryArrows'", ImageView.class);
    // update_time is both a field and a click target, so it is looked up once: castView types it
    // for the field, and the raw view is kept for the listener.
    View view = Utils.findRequiredView(source, R.id.update_time, "field 'updateTime' and method 'updateTimeClick'");
    target.updateTime = Utils.castView(view, R.id.update_time, "field 'updateTime'", EditText.class);
    updateTimeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap triggers
    // updateTimeClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateTimeClick();
      }
    });
    target.querySubLayout = Utils.findRequiredViewAsType(source, R.id.query_sub_layout, "field 'querySubLayout'", LinearLayout.class);
    target.resultArrows = Utils.findRequiredViewAsType(source, R.id.result_arrows, "field 'resultArrows'", ImageView.class);
    target.resultSubLayout = Utils.findRequiredViewAsType(source, R.id.result_sub_layout, "field 'resultSubLayout'", LinearLayout.class);
    target.typeWater = Utils.findRequiredViewAsType(source, R.id.type_water, "field 'typeWater'", RadioButton.class);
    target.typeRain = Utils.findRequiredViewAsType(source, R.id.type_rain, "field 'typeRain'", RadioButton.class);
    target.typeCamera1 = Utils.findRequiredViewAsType(source, R.id.type_camera1, "field 'typeCamera1'", RadioButton.class);
    target.typeCamera2 = Utils.findRequiredViewAsType(source, R.id.type_camera2, "field 'typeCamera2'", RadioButton.class);
    target.et_set_code = Utils.findRequiredViewAsType(source, R.id.et_set_reservoirCode, "field 'et_set_code'", EditText.class);
    target.et_set_name = Utils.findRequiredViewAsType(source, R.id.et_set_reservoirName, "field 'et_set_name'", EditText.class);
    target.et_set_SIM = Utils.findRequiredViewAsType(source, R.id.et_set_reservoirSIM, "field 'et_set_SIM'", EditText.class);
    target.et_set_lat = Utils.findRequiredViewAsType(source, R.id.et_set_reservoirLat, "field 'et_set_lat'", EditText.class);
    target.et_set_lng = Utils.findRequiredViewAsType(source, R.id.et_set_reservoirLng, "field 'et_set_lng'", EditText.class);
    target.et_query_code = Utils.findRequiredViewAsType(source, R.id.et_query_code, "field 'et_query_code'", EditText.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", MeasureListView.class);
    // The views from here on are bound only for clicks, so the activity gets no field for them and
    // only this class keeps a reference.
    view = Utils.findRequiredView(source, R.id.set_layout, "method 'setLayoutClick'");
    setLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.query_layout, "method 'queryLayoutClick'");
    queryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queryLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.result_layout, "method 'resultLayoutClick'");
    resultLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resultLayoutClick();
      }
    });
    // The title bar's left image is routed to returnBtnClick; its id and the handler name differ,
    // so search by id when tracing it.
    view = Utils.findRequiredView(source, R.id.title_left_img, "method 'returnBtnClick'");
    returnBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setConfig, "method 'setConfig'");
    setConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setConfig();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setSearch, "method 'setSearch'");
    setSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query_info, "method 'infoSearch'");
    infoSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because every reference below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleCenterText = null;
    target.titleRightImg = null;
    target.setArrows = null;
    target.setSubLayout = null;
    target.queryArrows = null;
    target.updateTime = null;
    target.querySubLayout = null;
    target.resultArrows = null;
    target.resultSubLayout = null;
    target.typeWater = null;
    target.typeRain = null;
    target.typeCamera1 = null;
    target.typeCamera2 = null;
    target.et_set_code = null;
    target.et_set_name = null;
    target.et_set_SIM = null;
    target.et_set_lat = null;
    target.et_set_lng = null;
    target.et_query_code = null;
    target.swipeTarget = null;

    // The listeners capture the activity, so they are removed here; otherwise a view that outlives
    // the activity would keep it reachable.
    updateTimeView.setOnClickListener(null);
    updateTimeView = null;
    setLayoutView.setOnClickListener(null);
    setLayoutView = null;
    queryLayoutView.setOnClickListener(null);
    queryLayoutView = null;
    resultLayoutView.setOnClickListener(null);
    resultLayoutView = null;
    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
    setConfigView.setOnClickListener(null);
    setConfigView = null;
    setSearchView.setOnClickListener(null);
    setSearchView = null;
    infoSearchView.setOnClickListener(null);
    infoSearchView = null;

    // Cleared last, so if an earlier line throws, target stays set and the guard has not yet been
    // armed.
    this.target = null;
  }
}
