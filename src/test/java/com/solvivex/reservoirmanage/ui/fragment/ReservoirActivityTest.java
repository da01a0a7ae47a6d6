/*
 * Robolectric tests for the reservoir detail screen. Each test opens ReservoirActivity with an
 * intent that carries a reservoir code, a title and a starting tab. It then takes a tab fragment
 * from the pager adapter and waits on its views and on the requests recorded per endpoint. Date
 * changes go through the shared date row and its picker. Failed and stalled loads come from
 * pointing the root URL system property elsewhere; it is put back in a finally block so later
 * tests reach the normal server.
 */
package com.solvivex.reservoirmanage.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.rey.material.app.DatePickerDialog;
import com.rey.material.app.Dialog;
import com.roughike.bottombar.BottomBar;
import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.TestSupport;
import com.solvivex.reservoirmanage.app.AppConfig;
import com.solvivex.reservoirmanage.ui.activity.ReservoirActivity;
import com.solvivex.reservoirmanage.utils.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * J9-J12: the reservoir detail screen and its four lazily loaded tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class ReservoirActivityTest extends TestSupport {

    /**
     * The controller is kept so recreatedScreenKeepsTheReservoir can recreate the same activity
     * instance.
     */
    private ActivityController<ReservoirActivity> controller;
    private ReservoirActivity activity;

    /**
     * page selects the starting tab. As the tests use it, 0 is water level, 1 rainfall, 2 pictures
     * and 3 info.
     */
    private void open(String code, String name, int page) {
        loggedIn();
        // These extra keys are the ones the tests expect the activity to read. A wrong key would
        // open the screen without a reservoir.
        Intent intent = new Intent().putExtra("INTENT_RESERVOIR_CODE_KEY", code)
                .putExtra("INTENT_TITLE_KEY", name).putExtra("INTENT_CURRENTITEM_KEY", page);
        // setup() runs the activity through create, start and resume, so the starting tab is
        // visible when open returns.
        controller = Robolectric.buildActivity(ReservoirActivity.class, intent).setup();
        activity = controller.get();
    }

    private ViewPager pager() {
        return activity.findViewById(R.id.reservoir_viewpager);
    }

    private BottomBar bottomBar() {
        return activity.findViewById(R.id.reservoir_bottomBar);
    }

    private BaseLazyFragment tab(int position) {
        // Taking tabs as BaseLazyFragment lets pickDaysAgo and the tests reach any of the four
        // tabs through one helper.
        return (BaseLazyFragment) ((android.support.v4.app.FragmentPagerAdapter) pager().getAdapter()).getItem(position);
    }

    /** Picks a past day in the date picker that the date row opens and confirms it. */
    private String pickDaysAgo(BaseLazyFragment fragment, int days) {
        click(fragment.getView().findViewById(R.id.common_date_layout));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Despite its name, this holds today minus days. With days 0 it is today; with days 2 it
        // is two days back.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -days);
        // The picker takes day, month and year in that order, so the Calendar fields are passed in
        // that order.
        picker.date(yesterday.get(Calendar.DAY_OF_MONTH), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.YEAR));
        click(picker.findViewById(Dialog.ACTION_POSITIVE));
        // The result is formatted with the app's DateUtil.DATE_FORMAT, so callers can compare it
        // with both the request's date parameter and the date row text.
        return new java.text.SimpleDateFormat(DateUtil.DATE_FORMAT).format(yesterday.getTime());
    }

    @Test
    public void waterLevelTabShowsSummaryChartMarkerAndReloadsByDate() {
        open("HK001", "永庄水库", 0);
        TabWaterLevelFragment water = (TabWaterLevelFragment) tab(0);
        // The tab loads asynchronously, so the summary views are only checked once the chart has
        // data.
        waitFor(() -> water.mChart != null && water.mChart.getData() != null);
        assertEquals("永庄水库", water.titleCenterText.getText().toString());
        assertEquals("所在区划：海口市-琼山区", water.zone.getText().toString());
        assertEquals("当前水位：40.27", water.currentWater.getText().toString());
        assertEquals("汛限水位：41.7", water.limitWater.getText().toString());
        // Green marks a level not above the limit. Here the current level of 40.27 is below the
        // limit of 41.7, a difference of -1.43.
        assertEquals(activity.getResources().getColor(R.color.google_green), water.overLimitWater.getCurrentTextColor());
        LineData data = water.mChart.getData();
        assertEquals(2, data.getDataSetCount());
        List<Entry> levels = data.getDataSetByIndex(0).getValues();
        // Twelve entries, with the second at x 2, means points every two hours from 0 to 22. The
        // last one, at index 11, carries the current level 40.27.
        assertEquals(12, levels.size());
        assertEquals(2f, levels.get(1).getX(), 0);
        assertEquals(40.27f, levels.get(11).getY(), 0.001);
        assertEquals("凌晨2点", water.mChart.getXAxis().getValueFormatter().getFormattedValue(2f, water.mChart.getXAxis()));
        // The first load is for today's date.
        assertTrue(requests("getReservoirWaterLevel.do").get(0).get("date").equals(DateUtil.getCurrentDateStr(false)));

        long now = SystemClock.uptimeMillis();
        // A touch one pixel from the right edge lands nearest the last entry, x 22, so that is the
        // one highlighted.
        water.mChart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, water.mChart.getWidth() - 1, 10, 0));
        Entry touched = water.mChart.getHighlightedEntry();
        assertEquals(22f, touched.getX(), 0);
        String marker = ((TextView) water.mChart.getMarkerView().findViewById(R.id.marker_content)).getText().toString();
        // The marker shows the entry's data text, a line break, then the level to two decimals.
        assertEquals(touched.getData() + "\n" + String.format("%.2f", touched.getY()), marker);

        String yesterday = pickDaysAgo(water, 1);
        waitFor(() -> requests("getReservoirWaterLevel.do").size() == 2);
        assertEquals(yesterday, requests("getReservoirWaterLevel.do").get(1).get("date"));
        assertEquals(yesterday, water.commonDate.getText().toString());
        // Entry data begins with its date, so this waits until the chart has been redrawn with the
        // picked day rather than only requested.
        waitFor(() -> ((String) water.mChart.getData().getDataSetByIndex(0).getValues().get(0).getData()).startsWith(yesterday));
    }

    @Test
    public void overLimitValueIsNotGreen() {
        // For HK003, today's level is above the limit and yesterday's is below it. Switching days
        // flips the colour both ways.
        open("HK003", "水库", 0);
        TabWaterLevelFragment water = (TabWaterLevelFragment) tab(0);
        // The zone text arrives with the response, so this waits for the first load before reading
        // the over-limit value.
        waitFor(() -> water.zone != null && water.zone.getText().toString().startsWith("所在区划：海口市"));
        assertTrue(Double.parseDouble(water.overLimitWater.getText().toString()) > 0);
        int green = activity.getResources().getColor(R.color.google_green);
        assertNotEquals(green, water.overLimitWater.getCurrentTextColor());

        pickDaysAgo(water, 1);
        waitFor(() -> water.overLimitWater.getText().toString().startsWith("-"));
        assertEquals(green, water.overLimitWater.getCurrentTextColor());
        // Picking 0 days back returns to today and must bring back the non-green colour.
        pickDaysAgo(water, 0);
        waitFor(() -> !water.overLimitWater.getText().toString().startsWith("-"));
        assertNotEquals(green, water.overLimitWater.getCurrentTextColor());
    }

    @Test
    public void dayThatFailsToLoadShowsTheError() {
        open("HK001", "永庄水库", 0);
        TabWaterLevelFragment water = (TabWaterLevelFragment) tab(0);
        waitFor(() -> water.mChart != null && water.mChart.getData() != null);
        // The root URL is a JVM-wide system property, so the old value is saved and restored.
        // Otherwise later tests would keep the unreachable address.
        String root = AppConfig.getRootUrl();
        System.setProperty(AppConfig.ROOT_URL_PROPERTY, "http://127.0.0.1:9/HGIO/servlet/");
        try {
            pickDaysAgo(water, 1);
            // The date picker is the latest dialog until the error appears, so this waits for the
            // dialog type to change to SweetAlertDialog.
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        } finally {
            System.setProperty(AppConfig.ROOT_URL_PROPERTY, root);
        }
        assertEquals("网络不可用或服务器维护中", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
    }

    @Test
    public void recreatedScreenKeepsTheReservoir() {
        open("HK001", "永庄水库", 0);
        // Waiting for the first request makes a count of two below show that the recreated screen
        // loaded again.
        waitFor(() -> requests("getReservoirWaterLevel.do").size() == 1);
        ReservoirActivity recreated = controller.recreate().get();
        TabWaterLevelFragment water = null;
        // After recreation the tabs come back from the fragment manager, so the water tab is
        // searched for there; if several match, the last one wins.
        for (android.support.v4.app.Fragment fragment : recreated.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TabWaterLevelFragment) {
                water = (TabWaterLevelFragment) fragment;
            }
        }
        waitFor(() -> requests("getReservoirWaterLevel.do").size() == 2);
        // The second load still sends HK001, so the reservoir code survives recreation.
        assertEquals("HK001", requests("getReservoirWaterLevel.do").get(1).get("reservoirCode"));
        assertEquals("永庄水库", water.titleCenterText.getText().toString());
    }

    @Test
    public void rainfallTabShowsTodaysRainfallAndHourlyLine() {
        open("HK001", "永庄水库", 1);
        // Starting on tab 1 also selects the matching bottom bar tab.
        assertTrue(bottomBar().getChildAt(1).isSelected());
        TabRainfallFragment rain = (TabRainfallFragment) tab(1);
        waitFor(() -> rain.mChart != null && rain.mChart.getData() != null);
        assertEquals("今日雨量：2.5", rain.todayRainfall.getText().toString());
        assertEquals(12, rain.mChart.getData().getDataSetByIndex(0).getValues().size());
        // The water-level tab sent nothing while the screen opened on rainfall.
        assertTrue(requests("getReservoirWaterLevel.do").isEmpty());

        String yesterday = pickDaysAgo(rain, 1);
        waitFor(() -> requests("getReservoirRainfall.do").size() == 2);
        assertEquals(yesterday, requests("getReservoirRainfall.do").get(1).get("date"));
        // Yesterday's response shows 1.7 instead of today's 2.5.
        waitFor(() -> rain.todayRainfall.getText().toString().equals("今日雨量：1.7"));
    }

    @Test
    public void pictureTabPagesSwitchesCameraAndDateAndShowsTheEmptyView() {
        open("HK002", "水库", 2);
        assertEquals(2, pager().getCurrentItem());
        assertTrue(bottomBar().getChildAt(2).isSelected());
        TabImageFragment pictures = (TabImageFragment) tab(2);
        // The first page holds ten pictures.
        waitFor(() -> pictures.swipeTarget != null && pictures.swipeTarget.getAdapter().getCount() == 10);
        // Turning on load-more asks for the next page. It adds two pictures, for 12 in all, and
        // the toast says everything is loaded.
        pictures.swipeToLoadLayout.setLoadingMore(true);
        waitFor(() -> pictures.swipeTarget.getAdapter().getCount() == 12);
        assertEquals("加载完了", ShadowToast.getTextOfLatestToast());
        List<Map<String, String>> sent = requests("getReservoirPicture.do");
        // Pages are counted from 0, so the load-more is page 1. pictureResource 1 is camera 1, the
        // camera selected at start.
        assertEquals("1", sent.get(1).get("pageNum"));
        assertEquals("1", sent.get(1).get("pictureResource"));
        // Building the first row's view makes its image load, which shows up as a request for that
        // picture file.
        pictures.swipeTarget.getAdapter().getView(0, null, pictures.swipeTarget);
        waitFor(() -> !requests("pictures/cam1_a.png").isEmpty());

        // Camera 2 can only be clicked once it is enabled, so the test waits for that first.
        waitFor(() -> pictures.segCamera2.isEnabled());
        click(pictures.segCamera2);
        waitFor(() -> pictures.swipeTarget.getAdapter().getCount() == 4);
        // Switching camera restarts at page 0 and sends resource 2. This is the third picture
        // request, index 2.
        assertEquals("2", requests("getReservoirPicture.do").get(2).get("pictureResource"));
        assertEquals("0", requests("getReservoirPicture.do").get(2).get("pageNum"));

        String yesterday = pickDaysAgo(pictures, 1);
        waitFor(() -> pictures.swipeTarget.getAdapter().getCount() == 3);
        // The date change is the fourth picture request; for the picked day it yields three
        // pictures.
        assertEquals(yesterday, requests("getReservoirPicture.do").get(3).get("date"));

        pickDaysAgo(pictures, 2);
        // Two days back has no pictures, so the cover view with the empty text is shown.
        waitFor(() -> pictures.swipeTarget.getAdapter().getCount() == 0);
        TextView empty = pictures.getView().findViewById(R.id.common_cover_content);
        assertEquals("空空如也", empty.getText().toString());
    }

    @Test
    public void cameraSwitchWaitsForAPendingLoadMore() throws IOException {
        open("HK002", "水库", 2);
        TabImageFragment pictures = (TabImageFragment) tab(2);
        waitFor(() -> pictures.swipeTarget != null && pictures.swipeTarget.getAdapter().getCount() == 10
                && pictures.segCamera2.isEnabled());
        String root = AppConfig.getRootUrl();
        // Takes the connection but never answers, so the load-more stays pending until it closes.
        try (ServerSocket silent = new ServerSocket(0)) {
            System.setProperty(AppConfig.ROOT_URL_PROPERTY, "http://127.0.0.1:" + silent.getLocalPort() + "/HGIO/servlet/");
            pictures.swipeToLoadLayout.setLoadingMore(true);
            waitFor(() -> pictures.swipeToLoadLayout.isLoadingMore());
            // A camera click while a load-more is still pending is expected to be ignored: camera
            // 1 stays selected and no refresh starts.
            click(pictures.segCamera2);
            assertTrue(pictures.segCamera1.isSelected());
            assertFalse(pictures.swipeToLoadLayout.isRefreshing());
        } finally {
            System.setProperty(AppConfig.ROOT_URL_PROPERTY, root);
        }
        // Once the socket has closed and the URL is restored, the test waits for the pending
        // load-more to end, so no request is left open.
        waitFor(() -> !pictures.swipeToLoadLayout.isLoadingMore());
    }

    @Test
    public void infoTabShowsTheDescriptionAndTabsFollowTheBar() {
        open("HK001", "永庄水库", 0);
        // The bar drives the pager: clicking the info tab moves the pager to item 3.
        click(activity.findViewById(R.id.tab_info));
        assertEquals(3, pager().getCurrentItem());
        TabInfoFragment info = (TabInfoFragment) tab(3);
        waitFor(() -> info.zone != null && info.zone.getText().toString().equals("海口市琼山区"));
        assertEquals("44.7", info.check_water_level.getText().toString());
        assertEquals("258.0", info.all_capacity.getText().toString());
        assertEquals("36.0", info.died_water_level.getText().toString());

        // The pager drives the bar as well: moving to item 1 selects bar tab 1.
        pager().setCurrentItem(1);
        assertTrue(bottomBar().getChildAt(1).isSelected());
        // The rainfall tab sends its first request only once it becomes the current page.
        waitFor(() -> requests("getReservoirRainfall.do").size() == 1);
    }
}
