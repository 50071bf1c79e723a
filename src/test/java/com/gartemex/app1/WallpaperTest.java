/*
 * Sets the wallpaper from every photo screen's menu and by a long press on a cell of every grid
 * screen. It then sends the system's wallpaper-changed broadcast twice and checks that exactly one
 * success toast appears.
 */
package com.gartemex.app1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    /** Does the system's part: the wallpaper-changed broadcast. */
    private static void broadcastWallpaperChanged(Activity activity) {
        activity.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertSetAndToastedOnce(Activity activity) {
        // The shadow WallpaperManager keeps the bitmap set for FLAG_SYSTEM, so a non-null value
        // shows the wallpaper was set.
        assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        int toasts = ShadowToast.shownToastCount();
        broadcastWallpaperChanged(activity);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("wallpaper set successfully", ShadowToast.getTextOfLatestToast());
        // A second broadcast must not show another toast. The count is compared with the count
        // taken at the start, because toasts from earlier screens in the same loop are still
        // counted.
        broadcastWallpaperChanged(activity);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void photoMenuSetsWallpaperAndTheBroadcastToastsOnce() {
        for (Class<?> screen : PhotoScreenTest.PHOTO_SCREENS) {
            GalleryContentActivity content = PhotoScreenTest.open(screen, 1);
            shadowOf(content).clickMenuItem(R.id.set_wallpaper);
            assertSetAndToastedOnce(content);
            content.finish();
        }
    }

    @SuppressWarnings("unchecked")
    @Test
    public void longPressOnGridCellSetsWallpaper() {
        for (Class<?>[] pair : GalleryGridTest.GRIDS) {
            ActivityController<GalleryGridActivity> controller =
                    Robolectric.buildActivity((Class<GalleryGridActivity>) pair[0]).setup();
            GridView grid = (GridView) controller.get().findViewById(R.id.grid);
            // The listener is called directly without a cell view, so only position 1 identifies
            // the photo to use.
            grid.getOnItemLongClickListener().onItemLongClick(grid, null, 1, 1);
            assertSetAndToastedOnce(controller.get());
            controller.destroy();
        }
    }
}
