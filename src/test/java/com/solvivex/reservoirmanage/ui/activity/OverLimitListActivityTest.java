/*
 * Opens the over-limit list while logged in and checks the following: the first load holds only
 * rows whose water level is above their limit, loading more after the end sends nothing, clicking
 * a row opens that reservoir, and a search result narrows the list. Search is started from the
 * title button and its answer is fed back with receiveResult, which takes the place of the search
 * screen returning.
 */
package com.solvivex.reservoirmanage.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.TestSupport;
import com.solvivex.reservoirmanage.bean.OverLimitE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J8: the over-limit list shows only reservoirs above their limit, searches and opens one.
 */
@RunWith(RobolectricTestRunner.class)
public class OverLimitListActivityTest extends TestSupport {

    @Test
    public void listsOnlyOverLimitSearchesAndOpensOne() {
        loggedIn();
        OverLimitListActivity activity = Robolectric.buildActivity(OverLimitListActivity.class).setup().get();
        // Five rows plus the end-of-data toast show that the first page already held everything.
        waitFor(() -> activity.swipeTarget.getAdapter().getCount() == 5);
        assertEquals("没有数据了", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 5; i++) {
            OverLimitE row = (OverLimitE) activity.swipeTarget.getAdapter().getItem(i);
            assertTrue(row.getWaterLevel() > row.getLimit());
        }
        // Asking for more after the end must not send another request, so the count stays at one.
        activity.swipeToLoadLayout.setLoadingMore(true);
        assertEquals(1, requests("getOverLimitList.do").size());

        OverLimitE first = (OverLimitE) activity.swipeTarget.getAdapter().getItem(0);
        // The row's code travels to ReservoirActivity under INTENT_RESERVOIR_CODE_KEY.
        activity.swipeTarget.performItemClick(null, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReservoirActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.getReservoirCode(), detail.getStringExtra("INTENT_RESERVOIR_CODE_KEY"));

        click(activity.findViewById(R.id.title_right_img));
        Intent search = shadowOf(activity).getNextStartedActivity();
        // The cityId extra reaches SearchLimitList.do as cityID "2", and the filter leaves only
        // HK022.
        Intent result = new Intent().putExtra("staId", "0").putExtra("cityId", 2).putExtra("countyId", 0);
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, result);
        waitFor(() -> activity.swipeTarget.getAdapter().getCount() == 1);
        assertEquals("2", requests("SearchLimitList.do").get(0).get("cityID"));
        assertEquals("HK022", ((OverLimitE) activity.swipeTarget.getAdapter().getItem(0)).getReservoirCode());
    }
}
