/*
 * Tests the eight grid screens and the two parts behind them. The shared bitmap cache returns a
 * drawable at once or hands it to a callback later, and the decoder shrinks large images. Before
 * each test, reflection clears the cache's single instance, so a load from one test cannot answer
 * another. Results that arrive later are awaited with waitFor, which mixes short sleeps with
 * draining the main looper so that callbacks posted to it can run.
 */
package com.gartemex.app1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GalleryGridTest {

    /** Each grid screen with the photo screen it opens. */
    static final Class<?>[][] GRIDS = {
            {Gallery51296.class, Gallery51296_Content.class}, {Gallery51297.class, Gallery51297_Content.class},
            {Gallery51298.class, Gallery51298_Content.class}, {Gallery51299.class, Gallery51299_Content.class},
            {Gallery51300.class, Gallery51300_Content.class}, {Gallery51301.class, Gallery51301_Content.class},
            {Gallery51302.class, Gallery51302_Content.class}, {Gallery51303.class, Gallery51303_Content.class}};

    @Before
    public void emptyCache() throws Exception {
        // The cache is one shared instance; each test starts with none.
        Field instance = BitmapCache.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about five seconds in all. After each sleep it
     * idles the main looper so posted work runs. The final assertTrue fails the test if the
     * condition never became true.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void gridShowsThumbnailsAndOpensTheTappedPhoto() throws Exception {
        for (Class<?>[] pair : GRIDS) {
            GalleryGridActivity gallery =
                    Robolectric.buildActivity((Class<GalleryGridActivity>) pair[0]).setup().get();
            GridView grid = (GridView) gallery.findViewById(R.id.grid);
            assertEquals(3, grid.getAdapter().getCount());

            View cell = grid.getAdapter().getView(2, null, grid);
            final ImageView thumbnail = (ImageView) cell.findViewById(R.id.thumbnail);
            assertEquals(gallery.thumbnailSize, thumbnail.getLayoutParams().width);
            // The thumbnail's image arrives later, so the test polls for a drawable instead of
            // checking it straight away.
            waitFor(() -> thumbnail.getDrawable() != null);

            grid.performItemClick(cell, 2, 2);
            Intent next = shadowOf(gallery).getNextStartedActivity();
            assertEquals(pair[1].getName(), next.getComponent().getClassName());
            // The tapped position is passed in the index_position extra. The default of -1 makes a
            // missing extra fail the check.
            assertEquals(2, next.getIntExtra("index_position", -1));
        }
    }

    @Test
    public void cacheAnswersAtOnceOnlyAfterLoading() throws Exception {
        BitmapCache cache = BitmapCache.getInstance(RuntimeEnvironment.getApplication());
        final BitmapDrawable[] loaded = new BitmapDrawable[1];
        String path = "Gallery51300/gallery_417970_385992_51300/photo_1.png";
        // A cache miss returns null at once and later passes the loaded drawable to the callback.
        // The second call has no callback, because the cached entry must come back directly and be
        // the same instance.
        assertNull(cache.getBitmapDrawable(path, bitmap -> loaded[0] = bitmap));
        waitFor(() -> loaded[0] != null);
        assertSame(loaded[0], cache.getBitmapDrawable(path, null));
    }

    @Test
    public void reusedCellSkipsTheImageItNoLongerShows() throws Exception {
        // Created only, so that no layout loads the cells' images first.
        Gallery51303 gallery = Robolectric.buildActivity(Gallery51303.class).create().get();
        GridView grid = (GridView) gallery.findViewById(R.id.grid);
        BitmapCache cache = BitmapCache.getInstance(gallery);
        String folder = "Gallery51303/gallery_417970_385992_51303/";
        final BitmapDrawable[] second = new BitmapDrawable[1];
        cache.getBitmapDrawable(folder + "photo_2.png", bitmap -> second[0] = bitmap);
        waitFor(() -> second[0] != null);

        View cell = grid.getAdapter().getView(0, null, grid);
        // Reused for position 1, whose image is cached, before the image of position 0 arrives.
        grid.getAdapter().getView(1, cell, grid);
        final boolean[] later = new boolean[1];
        // The position 0 load, started by the first getView, must not overwrite the reused cell.
        // Waiting for one more uncached image gives that load time to finish before the drawable
        // is checked.
        cache.getBitmapDrawable("Gallery51295/gallery_417970_385992_51295/photo_1.png", bitmap -> later[0] = true);
        waitFor(() -> later[0]);
        assertSame(second[0], ((ImageView) cell.findViewById(R.id.thumbnail)).getDrawable());
    }

    @Test
    public void decoderHalvesUntilTheImageFitsTheLimit() throws Exception {
        // A 3000 by 2000 image decodes to 750 by 500, a quarter of each side. With the limit
        // lowered to 512, the width 750 is still too large and is halved again to 375. A 1000 by
        // 1000 image keeps its size.
        assertEquals(750, decode(3000, 2000).getWidth());
        assertEquals(500, decode(3000, 2000).getHeight());
        ImageDecoder.maxTextureWidth = 512;
        try {
            assertEquals(375, decode(3000, 2000).getWidth());
        } finally {
            // maxTextureWidth is static, so it is set back to 0 even if the assertion throws.
            ImageDecoder.maxTextureWidth = 0;
        }
        assertEquals(1000, decode(1000, 1000).getWidth());
    }

    private static Bitmap decode(int width, int height) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", png);
        Bitmap bitmap = ImageDecoder.decodeSampledBitmap(new ByteArrayInputStream(png.toByteArray()));
        assertNotNull(bitmap);
        return bitmap;
    }
}
