/*
 * Checks that ReservoirSearchActivity fills its county, town and station spinners from the city
 * list, either fetched or already cached, and returns the chosen filters as a RESULT_OK intent.
 * Area mode returns the ids of the chosen spinner positions with no keyword. Keyword mode returns
 * the keyword and resets every area filter to 0.
 */
package com.solvivex.reservoirmanage.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.TestSupport;
import com.solvivex.reservoirmanage.bean.CityE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * J5: the search screen fills its spinners from the city list and returns the chosen filters.
 */
@RunWith(RobolectricTestRunner.class)
public class ReservoirSearchActivityTest extends TestSupport {

    @Test
    public void areaSearchFromTheFetchedCityList() {
        loggedIn();
        ReservoirSearchActivity activity = Robolectric.buildActivity(ReservoirSearchActivity.class).setup().get();
        // The county adapter is set only once the list has arrived, so its presence marks the end
        // of the fetch.
        waitFor(() -> activity.spinnerCounty.getAdapter() != null);
        assertEquals(1, requests("getCityList.do").size());
        assertEquals(3, activity.spinnerCounty.getAdapter().getCount());
        // The town spinner holds a single entry until a county is chosen.
        assertEquals(1, activity.spinnerTown.getAdapter().getCount());

        // Each selection refills the next spinner: county position 1 gives 3 towns, and town
        // position 2 gives 9 stations.
        activity.spinnerCounty.setSelection(1);
        assertEquals(3, activity.spinnerTown.getAdapter().getCount());
        activity.spinnerTown.setSelection(2);
        assertEquals(9, activity.spinnerStation.getAdapter().getCount());
        activity.spinnerStation.setSelection(3);
        click(activity.findViewById(R.id.btn_search));

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        // Area mode sends no keyword extra at all, so getStringExtra returns null.
        assertNull(result.getStringExtra("keyWord"));
        // The positions chosen above map to city 1, county 102 and station HK013.
        assertEquals(1, result.getIntExtra("cityId", -1));
        assertEquals(102, result.getIntExtra("countyId", -1));
        assertEquals("HK013", result.getStringExtra("staId"));
    }

    @Test
    public void keywordSearchFromTheCachedCityList() {
        loggedIn();
        // Caches the list before the screen opens, so the screen fills its spinners from the cache
        // and the single recorded request is this caching call.
        CityE.cacheCityList(null);
        waitFor(() -> CityE.getCityList(null).size() == 2);
        ReservoirSearchActivity activity = Robolectric.buildActivity(ReservoirSearchActivity.class).setup().get();
        assertEquals(3, activity.spinnerCounty.getAdapter().getCount());
        assertEquals(1, requests("getCityList.do").size());

        // A county is selected before switching to keyword mode, to show that keyword mode drops
        // it.
        activity.spinnerCounty.setSelection(2);
        click(activity.findViewById(R.id.rb_keyword));
        activity.etSearch.setText("水库");
        click(activity.findViewById(R.id.btn_search));
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("水库", result.getStringExtra("keyWord"));
        // Keyword mode returns 0 for both area ids and "0" for the station even though a county
        // was selected.
        assertEquals(0, result.getIntExtra("cityId", -1));
        assertEquals(0, result.getIntExtra("countyId", -1));
        assertEquals("0", result.getStringExtra("staId"));
    }
}
