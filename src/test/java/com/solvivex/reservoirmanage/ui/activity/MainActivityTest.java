/*
 * Opens MainActivity while logged in and checks three effects: the banner pages on its own, the
 * city list and station count are cached from getCityList.do, and each menu entry starts its
 * target screen with the expected flag extra. The entries table pairs a view id with the activity
 * it must open and the INTENT_FLAG_KEY value. A value of -1 equals getIntExtra's default, so it
 * means no flag was sent.
 */
package com.solvivex.reservoirmanage.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.TestSupport;
import com.solvivex.reservoirmanage.bean.CityE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * J3: the home menu caches the city list, turns the banner and opens each entry's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends TestSupport {

    @Test
    public void cachesCitiesTurnsBannerAndOpensEveryEntry() {
        loggedIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(3, activity.convenientBanner.getViewPager().getAdapter().getCount());
        assertEquals(0, activity.convenientBanner.getViewPager().getCurrentItem());
        // After 3.1 s of main-thread time the banner has moved forward exactly one page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(1, activity.convenientBanner.getViewPager().getCurrentItem());

        // The list has two cities. The request carries the logged-in account as userId.
        waitFor(() -> CityE.getCityList(activity).size() == 2);
        assertEquals("25", CityE.getStationNum(activity));
        assertEquals(ACCOUNT, requests("getCityList.do").get(0).get("userId"));

        // The three table screens share one activity and are told apart only by flags 99, 98 and
        // 97.
        Object[][] entries = {
                {R.id.menu_reservoir, ReservoirListActivity.class, -1},
                {R.id.menu_water_level, ReservoirTableActivity.class, 99},
                {R.id.menu_image, ReservoirImageActivity.class, -1},
                {R.id.menu_rainfall, ReservoirTableActivity.class, 98},
                {R.id.menu_status, ReservoirTableActivity.class, 97},
                {R.id.menu_over_limit, OverLimitListActivity.class, -1},
                {R.id.menu_debug, DebugActivity.class, -1},
                {R.id.user_center, UserCenterActivity.class, -1},
        };
        for (Object[] entry : entries) {
            click(activity.findViewById((Integer) entry[0]));
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // start caused by its own click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
            assertEquals(entry[2], next.getIntExtra("INTENT_FLAG_KEY", -1));
        }
    }
}
