/*
 * Covers ReservoirListActivity: paging and the end of data, the sort toggle, search paging and
 * leaving a search by refresh, the pull-down gesture, the empty view on failure, and keeping a
 * loaded sort when a later page fails. open() logs in and waits until rows arrive or the cover
 * view exists, so it returns in both the success and the failure cases. Failure tests point
 * AppConfig.ROOT_URL_PROPERTY at a failing root and restore the saved value in finally, so later
 * tests reach the normal server again.
 */
package com.solvivex.reservoirmanage.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.TestSupport;
import com.solvivex.reservoirmanage.app.AppConfig;
import com.solvivex.reservoirmanage.bean.CityE;
import com.solvivex.reservoirmanage.bean.ReservoirE;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * J4: the reservoir list pages, sorts, shows its empty view and opens a reservoir.
 */
@RunWith(RobolectricTestRunner.class)
public class ReservoirListActivityTest extends TestSupport {

    private ReservoirListActivity open() {
        loggedIn();
        ReservoirListActivity activity = Robolectric.buildActivity(ReservoirListActivity.class).setup().get();
        // Either condition ends the wait, because on failure the adapter stays empty and only the
        // cover view appears.
        waitFor(() -> activity.swipeTarget.getAdapter().getCount() > 0 || activity.findViewById(R.id.common_cover_content) != null);
        return activity;
    }

    private ReservoirE row(ReservoirListActivity activity, int position) {
        return (ReservoirE) activity.swipeTarget.getAdapter().getItem(position);
    }

    @Test
    public void pagesSortsAndOpensAReservoir() {
        // Caches the city list before opening and waits until the station count is no longer "0",
        // so the header shows 25 as soon as the list opens.
        loggedIn();
        CityE.cacheCityList(null);
        waitFor(() -> !"0".equals(CityE.getStationNum(null)));
        ReservoirListActivity activity = open();
        assertEquals("25", activity.reservoirCount.getText().toString());
        assertEquals(20, activity.swipeTarget.getAdapter().getCount());
        // HK007 comes first under the default sort flag 1.
        assertEquals("HK007", row(activity, 0).getReservoirCode());
        // getView renders row 0 directly, so the check does not depend on the list's layout.
        View first = activity.swipeTarget.getAdapter().getView(0, null, activity.swipeTarget);
        assertEquals(row(activity, 0).getReservoirName(), ((TextView) first.findViewById(R.id.item_name)).getText().toString());

        activity.swipeToLoadLayout.setLoadingMore(true);
        waitFor(() -> activity.swipeTarget.getAdapter().getCount() == 25);
        assertEquals("加载完了", ShadowToast.getTextOfLatestToast());
        // A second load-more after the end must send nothing, which is why only two page requests
        // are recorded.
        activity.swipeToLoadLayout.setLoadingMore(true);
        List<Map<String, String>> pages = requests("getReservoirList.do");
        assertEquals(2, pages.size());
        // Pages are numbered from 0, and the first request uses sort flag 1.
        assertEquals("0", pages.get(0).get("pageNum"));
        assertEquals("1", pages.get(0).get("sortFlag"));
        assertEquals("1", pages.get(1).get("pageNum"));

        // Toggling the sort reloads from page 0 with sortFlag 2, and the rows come back ordered by
        // today's rainfall, highest first.
        click(activity.sortWay);
        waitFor(() -> requests("getReservoirList.do").size() == 3 && !activity.swipeToLoadLayout.isRefreshing());
        assertEquals("2", requests("getReservoirList.do").get(2).get("sortFlag"));
        assertEquals("0", requests("getReservoirList.do").get(2).get("pageNum"));
        assertEquals(20, activity.swipeTarget.getAdapter().getCount());
        assertTrue(row(activity, 0).getTodayRainfall() >= row(activity, 1).getTodayRainfall());

        // Position 1 is used so that the extras are checked against a row other than the first.
        activity.swipeTarget.performItemClick(null, 1, 1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReservoirActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(row(activity, 1).getReservoirCode(), detail.getStringExtra("INTENT_RESERVOIR_CODE_KEY"));
        assertEquals(row(activity, 1).getReservoirName(), detail.getStringExtra("INTENT_TITLE_KEY"));
    }

    @Test
    public void searchPagesOnRefreshLeavesItAndNothingFoundShowsTheEmptyView() {
        ReservoirListActivity activity = open();
        click(activity.findViewById(R.id.title_right_img));
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReservoirSearchActivity.class.getName(), search.getComponent().getClassName());

        // A search result with every area filter at 0 goes to queryReservoir.do instead of the
        // plain list.
        Intent result = new Intent().putExtra("keyWord", "").putExtra("staId", "0").putExtra("cityId", 0).putExtra("countyId", 0);
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, result);
        waitFor(() -> requests("queryReservoir.do").size() == 1 && !activity.swipeToLoadLayout.isRefreshing());
        // Load-more keeps paging the search (pageNum 1 on queryReservoir.do) rather than the plain
        // list.
        activity.swipeToLoadLayout.setLoadingMore(true);
        waitFor(() -> activity.swipeTarget.getAdapter().getCount() == 25);
        assertEquals("1", requests("queryReservoir.do").get(1).get("pageNum"));

        // A refresh leaves the search and reloads the plain list from its first page, which makes
        // the second getReservoirList.do request.
        activity.swipeToLoadLayout.setRefreshing(true);
        waitFor(() -> activity.swipeTarget.getAdapter().getCount() == 20);
        assertEquals(2, requests("getReservoirList.do").size());

        // The same result intent is reused with new extras. cityId is sent as cityID and countyId
        // as townID.
        result.putExtra("cityId", 1).putExtra("countyId", 101);
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, result);
        waitFor(() -> activity.swipeTarget.getAdapter().getCount() == 10);
        Map<String, String> query = requests("queryReservoir.do").get(2);
        assertEquals("1", query.get("cityID"));
        assertEquals("101", query.get("townID"));

        // A keyword with no match empties the adapter and shows the empty text in the cover view.
        result.putExtra("keyWord", "不存在的水库");
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, result);
        waitFor(() -> activity.swipeTarget.getAdapter().getCount() == 0);
        assertEquals("不存在的水库", requests("queryReservoir.do").get(3).get("keyword"));
        assertEquals(0, activity.swipeTarget.getAdapter().getCount());
        TextView empty = activity.findViewById(R.id.common_cover_content);
        assertEquals("空空如也", empty.getText().toString());
    }

    @Test
    public void pullingDownAtTheTopRefreshes() {
        ReservoirListActivity activity = open();
        // Drags down from y 100 to y 300 at x 50, one event every 10 ms, ending with an up at the
        // last point.
        float[] path = {100, 200, 300, 300};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < path.length; i++) {
            activity.swipeToLoadLayout.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, actions[i], 50, path[i], 0));
        }
        // The gesture starts a refresh that asks for page 0 again and fills 20 rows.
        waitFor(() -> requests("getReservoirList.do").size() == 2 && !activity.swipeToLoadLayout.isRefreshing());
        assertEquals("0", requests("getReservoirList.do").get(1).get("pageNum"));
        assertEquals(20, activity.swipeTarget.getAdapter().getCount());
    }

    @Test
    public void failureShowsTheMessageInTheEmptyView() throws IOException {
        // Saved so the finally block can restore the root for later tests.
        String root = AppConfig.getRootUrl();
        // A server that is down, and one that answers with a web page instead of JSON.
        HttpServer page = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers every path with status 200 and an HTML body, so the reply arrives but cannot be
        // read as JSON.
        page.createContext("/", exchange -> {
            byte[] body = "<html>维护中</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        page.start();
        try {
            // Both roots, the down one and the HTML one, must give the same message.
            for (String failing : new String[] {"http://127.0.0.1:9/HGIO/servlet/",
                    "http://127.0.0.1:" + page.getAddress().getPort() + "/HGIO/servlet/"}) {
                System.setProperty(AppConfig.ROOT_URL_PROPERTY, failing);
                ReservoirListActivity activity = open();
                TextView empty = activity.findViewById(R.id.common_cover_content);
                assertEquals("网络不可用或服务器维护中", empty.getText().toString());
                // The text's parent is checked as well, because the message is only seen if its
                // container is visible.
                assertEquals(View.VISIBLE, ((View) empty.getParent()).getVisibility());
            }
        } finally {
            // Stops the server and restores the root even when an assertion fails.
            page.stop(0);
            System.setProperty(AppConfig.ROOT_URL_PROPERTY, root);
        }
    }

    @Test
    public void sortThatLoadedStaysWhenALaterPageFails() {
        ReservoirListActivity activity = open();
        // The sort is switched while the normal server still answers, so the new order loads
        // successfully first.
        click(activity.sortWay);
        waitFor(() -> requests("getReservoirList.do").size() == 2 && !activity.swipeToLoadLayout.isRefreshing());
        String root = AppConfig.getRootUrl();
        System.setProperty(AppConfig.ROOT_URL_PROPERTY, "http://127.0.0.1:9/HGIO/servlet/");
        try {
            activity.swipeToLoadLayout.setLoadingMore(true);
            // The load-more fails against the down root, and the wait ends once its dialog
            // appears.
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
        } finally {
            // The root is restored before the assertions, so a failed assertion cannot leave later
            // tests pointing at the down root.
            System.setProperty(AppConfig.ROOT_URL_PROPERTY, root);
        }
        // The failed page must not undo the sort that already loaded: the button stays selected
        // and keeps its label.
        assertTrue(activity.sortWay.isSelected());
        assertEquals("今日雨量排序", activity.sortWay.getText().toString());
    }
}
