/*
 * Checks ReservoirTableActivity, which shows the water level, rainfall or status table according
 * to the INTENT_FLAG_KEY it is started with (99, 98 or 97). Each flag sets the title, the header
 * columns, the list request and the ReservoirActivity tab that a row opens. check() asserts what
 * the three tables share and returns the first row so that callers can compare table-specific
 * cells. Paging, search, refresh and failure are checked through the same adapter and cover view.
 */
package com.solvivex.reservoirmanage.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.TestSupport;
import com.solvivex.reservoirmanage.app.AppConfig;
import com.solvivex.reservoirmanage.bean.ReservoirTableE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * J6: the water level, rainfall and status tables, by the flag MainActivity passes.
 */
@RunWith(RobolectricTestRunner.class)
public class ReservoirTableActivityTest extends TestSupport {

    private ReservoirTableActivity open(int flag) {
        loggedIn();
        Intent intent = new Intent().putExtra("INTENT_FLAG_KEY", flag);
        // The flag goes in the launch intent, as MainActivity sends it.
        ReservoirTableActivity activity = Robolectric.buildActivity(ReservoirTableActivity.class, intent).setup().get();
        // Waits for the first load to finish, so callers see a filled table or a settled failure.
        waitFor(() -> !activity.swipeToLoadLayout.isRefreshing());
        return activity;
    }

    private String cell(ReservoirTableActivity activity, int position, int column) {
        // Renders the row without layout. Each column is a TextView child of the row, in header
        // order.
        View row = activity.swipeTarget.getAdapter().getView(position, null, activity.swipeTarget);
        return ((TextView) ((ViewGroup) row).getChildAt(column)).getText().toString();
    }

    /** Checks title, header, first row and the tab a row opens; returns the first row. */
    private ReservoirTableE check(ReservoirTableActivity activity, String title, int columns, int tab) {
        assertEquals(title, activity.titleCenterText.getText().toString());
        // The header row's child count must match the number of columns in the table.
        assertEquals(columns, ((ViewGroup) activity.headerContainer.getChildAt(0)).getChildCount());
        assertEquals(20, activity.swipeTarget.getAdapter().getCount());
        ReservoirTableE first = (ReservoirTableE) activity.swipeTarget.getAdapter().getItem(0);
        assertEquals(first.getReservoirName(), cell(activity, 0, 0));
        // Clicking row 0 opens ReservoirActivity on the tab that belongs to this table.
        activity.swipeTarget.performItemClick(null, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(first.getReservoirCode(), detail.getStringExtra("INTENT_RESERVOIR_CODE_KEY"));
        assertEquals(tab, detail.getIntExtra("INTENT_CURRENTITEM_KEY", -1));
        return first;
    }

    @Test
    public void waterLevelTablePagesAndSearches() {
        // Water level: flag 99, four columns, opens tab 0.
        ReservoirTableActivity activity = open(99);
        ReservoirTableE first = check(activity, "水位", 4, 0);
        // Columns 1 to 3 hold the water level, the limit and the capacity, in that order.
        assertEquals(String.valueOf(first.getWaterLevel()), cell(activity, 0, 1));
        assertEquals(String.valueOf(first.getLimit()), cell(activity, 0, 2));
        assertEquals(String.valueOf(first.getCapacity()), cell(activity, 0, 3));
        assertEquals("0", requests("getWaterLevelList.do").get(0).get("pageNum"));

        // The second page adds 5 rows and shows the end-of-data toast. A further load-more sends
        // nothing, so two requests are recorded.
        activity.swipeToLoadLayout.setLoadingMore(true);
        waitFor(() -> activity.swipeTarget.getAdapter().getCount() == 25);
        assertEquals("没有数据了", ShadowToast.getTextOfLatestToast());
        activity.swipeToLoadLayout.setLoadingMore(true);
        assertEquals(2, requests("getWaterLevelList.do").size());

        click(activity.findViewById(R.id.title_right_img));
        Intent search = shadowOf(activity).getNextStartedActivity();
        Intent result = new Intent().putExtra("keyWord", "不存在").putExtra("staId", "0");
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, result);
        waitFor(() -> activity.swipeTarget.getAdapter().getCount() == 0);
        // A search from this table goes to SearchRainFall.do with the flag, "99", in the Name
        // parameter.
        assertEquals("99", requests("SearchRainFall.do").get(0).get("Name"));
        assertEquals("空空如也", ((TextView) activity.findViewById(R.id.common_cover_content)).getText().toString());

        // A refresh leaves the search and makes the third getWaterLevelList.do request.
        activity.swipeToLoadLayout.setRefreshing(true);
        waitFor(() -> activity.swipeTarget.getAdapter().getCount() == 20);
        assertEquals(3, requests("getWaterLevelList.do").size());
    }

    @Test
    public void rainfallAndStatusTables() {
        // Rainfall: flag 98, three columns, opens tab 1.
        ReservoirTableE first = check(open(98), "雨量", 3, 1);
        assertEquals(1, requests("getRainfallList.do").size());

        ReservoirTableActivity status = open(97);
        // Status: flag 97, three columns, opens tab 3. Its headers and cells are the voltage and
        // the temperature.
        check(status, "状态", 3, 3);
        assertEquals("电池电压(V)", ((TextView) status.findViewById(R.id.table_title1)).getText().toString());
        assertEquals("主板湿度(℃)", ((TextView) status.findViewById(R.id.table_title2)).getText().toString());
        ReservoirTableE row = (ReservoirTableE) status.swipeTarget.getAdapter().getItem(0);
        assertEquals(String.valueOf(row.getVoltage()), cell(status, 0, 1));
        assertEquals(String.valueOf(row.getTemperature()), cell(status, 0, 2));
        assertEquals(1, requests("getStatusList.do").size());
        // The rainfall and status tables list the same reservoir first.
        assertEquals(first.getReservoirCode(), row.getReservoirCode());
    }

    @Test
    public void failureShowsTheErrorDialog() {
        String root = AppConfig.getRootUrl();
        // Points the app at a root with no server, restored in finally for later tests.
        System.setProperty(AppConfig.ROOT_URL_PROPERTY, "http://127.0.0.1:9/HGIO/servlet/");
        try {
            ReservoirTableActivity activity = open(98);
            SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
            // A failed first load shows both an error dialog and the failure message in the cover
            // view.
            assertEquals(SweetAlertDialog.ERROR_TYPE, dialog.getAlerType());
            assertEquals("网络不可用或服务器维护中", ((TextView) activity.findViewById(R.id.common_cover_content)).getText().toString());
        } finally {
            System.setProperty(AppConfig.ROOT_URL_PROPERTY, root);
        }
    }
}
