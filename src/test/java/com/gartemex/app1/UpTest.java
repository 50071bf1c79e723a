/*
 * Checks the action bar's up button. A photo screen goes up to its grid screen, or to the
 * dashboard when its gallery has no grid, and a grid screen goes up to the dashboard. It also
 * checks HomeAsUpHelper's answer for the dashboard, which has no parent, with the settings none
 * and always.
 */
package com.gartemex.app1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpTest {

    private static void assertGoesUpTo(Class<?> parent, Activity screen) {
        // DISPLAY_HOME_AS_UP is a single bit, so it is masked out of the display options before
        // the check.
        assertTrue((screen.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertEquals(parent.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeButtonGoesUpToTheParentScreen() {
        assertGoesUpTo(Gallery51301.class, PhotoScreenTest.open(Gallery51301_Content.class, 0));
        assertGoesUpTo(Dashboard.class, PhotoScreenTest.open(Gallery51295_Content.class, 0));
        assertGoesUpTo(Dashboard.class, Robolectric.buildActivity(Gallery51301.class).setup().get());
    }

    @Test
    public void homeButtonWithoutParentOnlyWhenTheSettingIsNotNone() {
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        assertFalse(new HomeAsUpHelper().shouldUseHomeAsUp(dashboard, "none"));
        assertTrue(new HomeAsUpHelper().shouldUseHomeAsUp(dashboard, "always"));
    }
}
