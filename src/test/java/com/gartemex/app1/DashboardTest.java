/*
 * Runs the dashboard activity under Robolectric and checks its list of galleries. The list has
 * nine rows, and the second row is titled Gallery 51296. Tapping a row starts that gallery's
 * screen: a grid screen for most rows, and the photo screen itself for the first row.
 */
package com.gartemex.app1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void listsNineGalleriesAndOpensTheTappedOne() {
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        ListView list = dashboard.getListView();
        assertEquals(9, list.getAdapter().getCount());

        View item = list.getAdapter().getView(1, null, list);
        assertEquals("Gallery 51296", ((TextView) item.findViewById(R.id.dashboard_title)).getText().toString());
        // The click passes the row view, its position and its id. Position 1 is the row whose
        // title was just checked, so the next started activity must be that row's grid screen.
        list.performItemClick(item, 1, 1);
        assertEquals(Gallery51296.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

        // Gallery 51295 has no grid and opens straight at its photos.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Gallery51295_Content.class.getName(), started.getComponent().getClassName());
    }
}
