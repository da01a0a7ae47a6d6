/*
 * Drives DebugActivity under Robolectric through its station set-up and module info panels, and
 * checks dialogs, request parameters and field contents. Every test logs in first. answer() clicks
 * a button and blocks until the SweetAlertDialog that the click raised leaves its progress state,
 * so the assertions that follow read the final outcome. Request checks index requests(path) in
 * call order, so the order of clicks inside a test decides which index each assertion reads.
 */
package com.solvivex.reservoirmanage.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.rey.material.app.DatePickerDialog;
import com.rey.material.app.Dialog;
import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.TestSupport;
import com.solvivex.reservoirmanage.utils.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * J13: station set-up query and save, module info query, and their error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest extends TestSupport {

    /**
     * Logs in before the activity is built, then runs it through its full start-up with setup() so
     * its views can be clicked at once.
     */
    private DebugActivity open() {
        loggedIn();
        return Robolectric.buildActivity(DebugActivity.class).setup().get();
    }

    /** Clicks the button and waits until its dialog leaves the progress state. */
    private SweetAlertDialog answer(DebugActivity activity, int button) {
        click(activity.findViewById(button));
        // The latest dialog is read right after the click, so it is the one this click raised.
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // The wait ends either when the dialog closes or when it turns into a non-progress type,
        // which covers both a result dialog and a dismissed one.
        waitFor(() -> !dialog.isShowing() || dialog.getAlerType() != SweetAlertDialog.PROGRESS_TYPE);
        return dialog;
    }

    /**
     * The order is deliberate: save is tried before any query, then an empty code, an unknown code
     * and a known one, so each guard is reached before a valid station is loaded.
     */
    @Test
    public void queriesAndSavesTheStationSetUp() {
        DebugActivity activity = open();
        click(activity.findViewById(R.id.set_layout));
        assertEquals(View.VISIBLE, activity.setSubLayout.getVisibility());
        assertEquals(View.GONE, activity.querySubLayout.getVisibility());

        // Saving before any station has been queried must be refused with a message.
        SweetAlertDialog dialog = answer(activity, R.id.btn_setConfig);
        assertEquals("请先查询出需要修改的站点", dialog.getContentText());
        dialog = answer(activity, R.id.btn_setSearch);
        assertEquals("站点ID不能为空", dialog.getContentText());
        // HK999 is a code the server does not know, so the query answers with an error-type
        // dialog.
        activity.et_set_code.setText("HK999");
        dialog = answer(activity, R.id.btn_setSearch);
        assertEquals(SweetAlertDialog.ERROR_TYPE, dialog.getAlerType());
        assertEquals("未找到该站点", dialog.getContentText());

        activity.et_set_code.setText("HK025");
        answer(activity, R.id.btn_setSearch);
        String name = activity.et_set_name.getText().toString();
        // Index 1, because the HK999 lookup was the first queryStationSet.do request and the
        // empty-code attempt sent none.
        assertEquals("HK025", requests("queryStationSet.do").get(1).get("reservoirCode"));
        String lat = activity.et_set_lat.getText().toString();
        // parseDouble throws if the loaded latitude is not numeric, which fails the test.
        Double.parseDouble(lat);
        activity.et_set_lat.setText("");
        // An empty latitude must stop the save before any request, which is why
        // modifyStationSet.do is still unrecorded just below.
        dialog = answer(activity, R.id.btn_setConfig);
        assertEquals("经纬度格式不正确", dialog.getContentText());
        assertTrue(requests("modifyStationSet.do").isEmpty());
        activity.et_set_lat.setText(lat);
        activity.et_set_SIM.setText("13800000000");
        activity.et_set_lng.setText("110.5");
        dialog = answer(activity, R.id.btn_setConfig);
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, dialog.getAlerType());
        assertEquals("修改成功", dialog.getContentText());
        assertEquals("13800000000", requests("modifyStationSet.do").get(0).get("SIMNumber"));
        // A successful save clears the SIM field.
        assertEquals("", activity.et_set_SIM.getText().toString());

        // Querying again reloads what the server now holds, which shows that the save reached it
        // and left the name unchanged.
        answer(activity, R.id.btn_setSearch);
        assertEquals(name, activity.et_set_name.getText().toString());
        assertEquals("13800000000", activity.et_set_SIM.getText().toString());
        assertEquals("110.5", activity.et_set_lng.getText().toString());
    }

    /**
     * The date field starts at today. The water and second-camera radio buttons send type "2" and
     * "4", and the server answers with 12 and 3 rows.
     */
    @Test
    public void queriesModuleInfoByCodeDateAndType() {
        DebugActivity activity = open();
        assertEquals(DateUtil.getCurrentDateStr(false), activity.updateTime.getText().toString());
        assertEquals("站点ID不能为空", answer(activity, R.id.btn_query_info).getContentText());

        activity.et_query_code.setText("HK001");
        activity.typeWater.setChecked(true);
        answer(activity, R.id.btn_query_info);
        assertEquals("2", requests("queryStationInfo.do").get(0).get("type"));
        assertEquals(12, activity.swipeTarget.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.resultSubLayout.getVisibility());

        // The date dialog is taken as the latest dialog right after the click on the date field.
        click(activity.updateTime);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        // date() is passed day, month and year in that order, each taken straight from Calendar,
        // so the month stays zero-based.
        picker.date(day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.MONTH), day.get(Calendar.YEAR));
        click(picker.findViewById(Dialog.ACTION_POSITIVE));
        // The expected text is formatted with the app's own DATE_FORMAT, so the check follows
        // whatever pattern that constant holds.
        String yesterday = new java.text.SimpleDateFormat(DateUtil.DATE_FORMAT).format(day.getTime());
        assertEquals(yesterday, activity.updateTime.getText().toString());
        activity.typeCamera2.setChecked(true);
        answer(activity, R.id.btn_query_info);
        // Index 1 is the second info query, so it shows that the picked date and the new type
        // travel with the request.
        assertEquals(yesterday, requests("queryStationInfo.do").get(1).get("date"));
        assertEquals("4", requests("queryStationInfo.do").get(1).get("type"));
        assertEquals(3, activity.swipeTarget.getAdapter().getCount());

        // A date with no data must give the no-data message rather than an empty result list.
        activity.updateTime.setText("2000-01-01");
        SweetAlertDialog dialog = answer(activity, R.id.btn_query_info);
        assertEquals("暂无相关数据", dialog.getContentText());
    }

    /**
     * The screen is destroyed after the click but before answered() is called, so the reply lands
     * on a finished activity and the name field must stay empty.
     */
    @Test
    public void screenClosedBeforeTheAnswerIsLeftAlone() {
        loggedIn();
        ActivityController<DebugActivity> controller = Robolectric.buildActivity(DebugActivity.class).setup();
        controller.get().et_set_code.setText("HK025");
        controller.get().findViewById(R.id.btn_setSearch).performClick();
        controller.pause().stop().destroy();
        answered("queryStationSet.do");
        assertEquals("", controller.get().et_set_name.getText().toString());
    }
}
