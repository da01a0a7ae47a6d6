/*
 * Checks ReservoirImageActivity's grid: it shows a first page of 20 reservoirs, asks for their
 * pictures, pages to 25, opens a cell on the detail screen's picture tab, and narrows to one
 * station after a search. The grid is a RecyclerView, so the tests wait for child views to be laid
 * out before reading cells with getChildAt.
 */
package com.solvivex.reservoirmanage.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J7: the picture grid pages, loads each reservoir's picture, searches and opens the picture tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ReservoirImageActivityTest extends TestSupport {

    @Test
    public void gridPagesShowsPicturesSearchesAndOpensThePictureTab() {
        loggedIn();
        ReservoirImageActivity activity = Robolectric.buildActivity(ReservoirImageActivity.class).setup().get();
        // Child views are needed as well as the item count, because the lookups below read
        // laid-out cells.
        waitFor(() -> activity.swipeTarget.getAdapter().getItemCount() == 20 && activity.swipeTarget.getChildCount() > 0);
        // A request for either picture file shows that the cells load their images over HTTP.
        waitFor(() -> !requests("pictures/cam1_a.png").isEmpty() || !requests("pictures/cam1_d.png").isEmpty());
        TextView name = activity.swipeTarget.getChildAt(0).findViewById(R.id.item_name);
        assertTrue(name.getText().length() > 0);

        activity.swipeToLoadLayout.setLoadingMore(true);
        // The second page adds the remaining 5 rows to the first 20.
        waitFor(() -> activity.swipeTarget.getAdapter().getItemCount() == 25);

        // The name is read before the click so it can be compared with the title extra.
        TextView second = activity.swipeTarget.getChildAt(1).findViewById(R.id.item_name);
        click(activity.swipeTarget.getChildAt(1));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReservoirActivity.class.getName(), detail.getComponent().getClassName());
        // Tab index 2 is the tab that this grid opens on ReservoirActivity.
        assertEquals(2, detail.getIntExtra("INTENT_CURRENTITEM_KEY", -1));
        assertEquals(second.getText().toString(), detail.getStringExtra("INTENT_TITLE_KEY"));

        click(activity.findViewById(R.id.title_right_img));
        Intent search = shadowOf(activity).getNextStartedActivity();
        // staId HK019 reaches queryReservoir.do as reservoirCode, and only that reservoir is
        // returned.
        Intent result = new Intent().putExtra("keyWord", "").putExtra("staId", "HK019").putExtra("cityId", 2).putExtra("countyId", 201);
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, result);
        waitFor(() -> activity.swipeTarget.getAdapter().getItemCount() == 1);
        assertEquals("HK019", requests("queryReservoir.do").get(0).get("reservoirCode"));
    }
}
