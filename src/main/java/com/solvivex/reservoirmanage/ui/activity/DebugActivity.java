/*
 * Installation-debug screen with three collapsible sections: one fetches a station's configuration
 * by code and writes back edited name, SIM number and coordinates, one queries records of a chosen
 * type for a station and date, and one lists those results. Each button opens a progress dialog
 * held in the dialog field and passes UserE.USERID and the inputs to a DebugSetPresenter; the
 * presenter's callbacks reuse that same dialog to dismiss it or show success, a warning or an
 * error. configE holds the station from the last successful search and is what a save sends.
 */
package com.solvivex.reservoirmanage.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.adapter.DebugResultAdapter;
import com.solvivex.reservoirmanage.app.Constants;
import com.solvivex.reservoirmanage.bean.QueryInfoE;
import com.solvivex.reservoirmanage.bean.StationConfigE;
import com.solvivex.reservoirmanage.bean.UserE;
import com.solvivex.reservoirmanage.http.BaseResponse;
import com.solvivex.reservoirmanage.http.HttpAPI;
import com.solvivex.reservoirmanage.presenter.DebugSetPresenter;
import com.solvivex.reservoirmanage.presenter.impl.DebugSetPresenterImpl;
import com.solvivex.reservoirmanage.ui.interf.DebugSetView;
import com.solvivex.reservoirmanage.ui.widget.MeasureListView;
import com.solvivex.reservoirmanage.utils.DateUtil;
import com.solvivex.reservoirmanage.utils.DialogUtils;
import com.rey.material.app.DatePickerDialog;
import com.rey.material.app.Dialog;
import com.rey.material.app.DialogFragment;
import com.rey.material.widget.RadioButton;

import java.text.SimpleDateFormat;
import java.util.List;

public class DebugActivity extends BaseFragmentActivity implements DebugSetView {

    @BindView(R.id.title_right_img)
    ImageView titleRightImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;

    @BindView(R.id.et_set_reservoirSIM)
    EditText et_set_SIM;
    @BindView(R.id.et_set_reservoirCode)
    EditText et_set_code;
    @BindView(R.id.et_set_reservoirName)
    EditText et_set_name;
    @BindView(R.id.et_set_reservoirLat)
    EditText et_set_lat;
    @BindView(R.id.et_set_reservoirLng)
    EditText et_set_lng;

    @BindView(R.id.et_query_code)
    EditText et_query_code;

    @BindView(R.id.update_time)
    EditText updateTime;

    @BindView(R.id.type_water)
    RadioButton typeWater;
    @BindView(R.id.type_rain)
    RadioButton typeRain;
    @BindView(R.id.type_camera1)
    RadioButton typeCamera1;
    @BindView(R.id.type_camera2)
    RadioButton typeCamera2;

    @BindView(R.id.set_sub_layout)
    LinearLayout setSubLayout;
    @BindView(R.id.set_arrows)
    ImageView setArrows;

    @BindView(R.id.query_sub_layout)
    LinearLayout querySubLayout;
    @BindView(R.id.query_arrows)
    ImageView queryArrows;

    @BindView(R.id.result_sub_layout)
    LinearLayout resultSubLayout;
    @BindView(R.id.result_arrows)
    ImageView resultArrows;

    @BindView(R.id.swipe_target)
    MeasureListView swipeTarget;

    /**
     * Null until a search succeeds, and set back to null when the set section closes, a search
     * finds no match or a save succeeds; setConfig refuses to save while it is null.
     */
    private StationConfigE configE;
    private DebugSetPresenter setPresenter;
    /**
     * Progress dialog of the latest request; each callback updates or dismisses whichever dialog
     * is stored here at that moment.
     */
    private SweetAlertDialog dialog;

    private String reservoirCode;
    /**
     * One of the Constants.DEBUG_RESULT_* codes, set by getInfoQueryType before each info query
     * and given to the adapter along with the results.
     */
    private int type;
    private String date;

    DebugResultAdapter resultAdapter;

    /**
     * Open state of the three sections: query starts open, the others closed; each flag must match
     * its section's visibility and arrow selection, which the three *LayoutControl toggles keep
     * together.
     */
    private boolean isSetShow = false;
    private boolean isQueryShow = true;
    private boolean isResultShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleCenterText.setText("安装调试");
        titleRightImg.setVisibility(View.INVISIBLE);

        updateTime.setText(DateUtil.getCurrentDateStr(false));

        // One listener on all four buttons makes them a single group: when one becomes checked it
        // stays checked and the other three are unchecked; unchecking events are ignored, so the
        // setChecked(false) calls made here trigger no further changes.
        RadioButton.OnCheckedChangeListener listener = new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    typeWater.setChecked(typeWater == buttonView);
                    typeRain.setChecked(typeRain == buttonView);
                    typeCamera1.setChecked(typeCamera1 == buttonView);
                    typeCamera2.setChecked(typeCamera2 == buttonView);
                }
            }
        };
        typeWater.setOnCheckedChangeListener(listener);
        typeRain.setOnCheckedChangeListener(listener);
        typeCamera1.setOnCheckedChangeListener(listener);
        typeCamera2.setOnCheckedChangeListener(listener);

        setPresenter = new DebugSetPresenterImpl(this);
        resultAdapter = new DebugResultAdapter(ctx);
    }

    /**
     * The checks run rain, water, camera 1, camera 2 and the last checked one wins; if none is
     * checked, type keeps its previous value, which is 0 before the first query.
     */
    private void getInfoQueryType() {
        if (typeRain.isChecked()) {
            type = Constants.DEBUG_RESULT_RAIN;
        }
        if (typeWater.isChecked()) {
            type = Constants.DEBUG_RESULT_WATER;
        }
        if (typeCamera1.isChecked()) {
            type = Constants.DEBUG_RESULT_CAMERA1;
        }
        if (typeCamera2.isChecked()) {
            type = Constants.DEBUG_RESULT_CAMERA2;
        }
    }

    /**
     * Closing the set section also discards the fetched station and empties the form, so reopening
     * it needs a new search.
     */
    private void setLayoutControl() {
        isSetShow = !isSetShow;
        setArrows.setSelected(isSetShow);
        setSubLayout.setVisibility(isSetShow ? View.VISIBLE : View.GONE);
        if (!isSetShow) {
            clearLayoutControl();
        }
    }

    private void queryLayoutControl() {
        isQueryShow = !isQueryShow;
        queryArrows.setSelected(isQueryShow);
        querySubLayout.setVisibility(isQueryShow ? View.VISIBLE : View.GONE);
    }

    private void resultLayoutControl() {
        isResultShow = !isResultShow;
        resultArrows.setSelected(isResultShow);
        resultSubLayout.setVisibility(isResultShow ? View.VISIBLE : View.GONE);
    }

    private void clearLayoutControl() {
        configE = null;
        et_set_SIM.setText(null);
        et_set_lng.setText(null);
        et_set_name.setText(null);
        et_set_lat.setText(null);
    }

    /**
     * Toggling the set section always closes the query and result sections if they are open; with
     * query open and set closed, a tap opens set and closes query.
     */
    @OnClick(R.id.set_layout)
    void setLayoutClick() {
        setLayoutControl();
        if (isQueryShow) {
            queryLayoutControl();
        }
        if (isResultShow) {
            resultLayoutControl();
        }
    }

    /**
     * Toggling the query section closes the set section if it is open, which also clears the
     * fetched station; the result section is left as it is.
     */
    @OnClick(R.id.query_layout)
    void queryLayoutClick() {
        queryLayoutControl();
        if (isSetShow) {
            setLayoutControl();
        }
    }

    @OnClick(R.id.result_layout)
    void resultLayoutClick() {
        resultLayoutControl();
    }

    @OnClick(R.id.update_time)
    void updateTimeClick() {
        // The picked date replaces the field text in yyyy-MM-dd form; infoSearch reads that text
        // as the query date.
        DialogUtils.getInstance().alertDatePicker(new Dialog.Builder() {
            @Override
            public void onPositiveActionClicked(DialogFragment fragment) {
                DatePickerDialog dialog = (DatePickerDialog) fragment.getDialog();
                String date = dialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
                updateTime.setText(date);
                super.onPositiveActionClicked(fragment);
            }
        }).show(getSupportFragmentManager(), null);
    }

    @OnClick(R.id.title_left_img)
    void returnBtnClick() {
        finish();
    }

    @OnClick(R.id.btn_setConfig)
    void setConfig() {
        // The progress dialog opens before validation, so a failed check turns this same dialog
        // into a warning instead of opening a second one.
        dialog = DialogUtils.getInstance().alertProgress(ctx, Constants.INFO_LOADING_DATA, false);
        if (configE != null) {
            try {
                // Empty or non-numeric text throws NumberFormatException and stops the save; if
                // latitude parses but longitude does not, the new latitude is already stored in
                // configE.
                configE.setLatitude(Double.parseDouble(et_set_lat.getText().toString()));
                configE.setLongitude(Double.parseDouble(et_set_lng.getText().toString()));
            } catch (NumberFormatException e) {
                dialog.setTitleText(Constants.FAILED_OPERATION).setContentText("经纬度格式不正确").changeAlertType(SweetAlertDialog.WARNING_TYPE);
                return;
            }
            // Only name, SIM number and coordinates come from the form; every other value in
            // configE stays as the search returned it.
            configE.setReservoirName(et_set_name.getText().toString());
            configE.setSIMNumber(et_set_SIM.getText().toString());
            setPresenter.getDebugConfigResponse(UserE.USERID, configE);
        } else {
            dialog.setTitleText(Constants.FAILED_OPERATION).setContentText("请先查询出需要修改的站点").changeAlertType(SweetAlertDialog.WARNING_TYPE);
        }
    }

    @OnClick(R.id.btn_setSearch)
    void setSearch() {
        dialog = DialogUtils.getInstance().alertProgress(ctx, Constants.INFO_LOADING_DATA, false);
        // The code is trimmed, so input of only spaces counts as empty and shows a warning without
        // calling the presenter.
        reservoirCode = et_set_code.getText().toString().trim();
        if (reservoirCode.isEmpty()) {
            if (dialog != null) {
                dialog.setTitleText(Constants.FAILED_OPERATION).setContentText("站点ID不能为空").changeAlertType(SweetAlertDialog.WARNING_TYPE);
            }
        } else {
            setPresenter.getDebugQueryResponse(UserE.USERID, reservoirCode);
        }
    }

    @OnClick(R.id.btn_query_info)
    void infoSearch() {
        dialog = DialogUtils.getInstance().alertProgress(ctx, Constants.INFO_LOADING_DATA, false);
        reservoirCode = et_query_code.getText().toString().trim();
        // The date text is sent unchanged: either the value set in initView or one picked in
        // yyyy-MM-dd form.
        date = updateTime.getText().toString();
        getInfoQueryType();
        if (reservoirCode.isEmpty()) {
            if (dialog != null) {
                dialog.setTitleText(Constants.FAILED_OPERATION).setContentText("站点ID不能为空").changeAlertType(SweetAlertDialog.WARNING_TYPE);
            }
        } else {
            setPresenter.getInfoQueryResponse(UserE.USERID, reservoirCode, date, type);
        }
    }

    @Override
    public void getDebugQuerySucceed(StationConfigE configE) {
        // A response without a reservoir code counts as no match; the form and configE are cleared
        // and the warning shown only while a dialog is stored.
        if (configE != null && configE.getReservoirCode() != null) {
            if (dialog != null) {
                dialog.dismiss();
            }
            this.configE = configE;
            et_set_name.setText(configE.getReservoirName());
            // Coordinates become text by string concatenation, which setConfig later parses back
            // with Double.parseDouble.
            et_set_lat.setText("" + configE.getLatitude());
            et_set_lng.setText("" + configE.getLongitude());
            et_set_SIM.setText(configE.getSIMNumber());

        } else {
            if (dialog != null) {
                clearLayoutControl();
                dialog.setTitleText(Constants.FAILED_OPERATION).setContentText("未搜索到匹配站点").changeAlertType(SweetAlertDialog.WARNING_TYPE);
            }
        }
    }

    @Override
    public void getDebugConfigSucceed(BaseResponse response) {
        // Only a status equal to HttpAPI.STATE_SUCCESS clears the fetched station and the form, so
        // a further save needs a new search.
        if (response.getStatus() == HttpAPI.STATE_SUCCESS) {
            if (dialog != null) {
                dialog.setTitleText(Constants.SUCCESS_OPERATION).setContentText(response.getMessage()).changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
            }
            clearLayoutControl();
        } else {
            if (dialog != null) {
                dialog.setTitleText(Constants.FAILED_OPERATION).setContentText(response.getMessage()).changeAlertType(SweetAlertDialog.ERROR_TYPE);
            }
        }
    }

    @Override
    public void getInfoQuerySucceed(List<QueryInfoE> list) {
        // list must not be null, since size() is called on it; results reach the adapter only
        // while a dialog is stored, and the result section opens if it was closed.
        if (list.size() > 0) {
            if (dialog != null) {
                dialog.dismiss();
                resultAdapter.setType(type);
                resultAdapter.setList(list, true);
                swipeTarget.setAdapter(resultAdapter);
                if (!isResultShow) {
                    resultLayoutControl();
                }
            }
        } else {
            if (dialog != null) {
                dialog.setTitleText("对不起").setContentText("暂无相关数据").changeAlertType(SweetAlertDialog.WARNING_TYPE);
            }
        }
    }

    @Override
    public void getDebugResponseFailed(String title, String desc) {
        if (dialog != null) {
            dialog.setTitleText(title).setContentText(desc).changeAlertType(SweetAlertDialog.ERROR_TYPE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (setPresenter != null) {
            setPresenter.onDestroy();
        }

    }
}
