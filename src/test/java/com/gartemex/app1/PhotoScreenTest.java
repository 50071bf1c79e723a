/*
 * Opens each of the nine photo screens at a given position and checks the pager, each page's title
 * and caption, and that tapping the photo shows or hides the text. open and text are shared
 * helpers. open builds a fully set-up activity with the index_position extra. text looks up a view
 * inside the page that pageAt returns for a position.
 */
package com.gartemex.app1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhotoScreenTest {

    static final Class<?>[] PHOTO_SCREENS = {
            Gallery51295_Content.class, Gallery51296_Content.class, Gallery51297_Content.class,
            Gallery51298_Content.class, Gallery51299_Content.class, Gallery51300_Content.class,
            Gallery51301_Content.class, Gallery51302_Content.class, Gallery51303_Content.class};

    @SuppressWarnings("unchecked")
    static GalleryContentActivity open(Class<?> screen, int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("index_position", position);
        return Robolectric.buildActivity((Class<GalleryContentActivity>) screen, intent).setup().get();
    }

    static TextView text(GalleryContentActivity content, int position, int id) {
        // pageAt gives null for a page that is no longer kept, so text works only for pages the
        // pager still holds, such as the current page and its neighbour.
        return (TextView) content.pageAt(position).getView().findViewById(id);
    }

    @Test
    public void tapShowsAndHidesTitleAndCaption() {
        for (int i = 0; i < PHOTO_SCREENS.length; i++) {
            GalleryContentActivity content = open(PHOTO_SCREENS[i], 1);
            assertEquals(1, ((ViewPager) content.findViewById(R.id.pager)).getCurrentItem());
            assertEquals("Photo 2", text(content, 1, R.id.title).getText().toString());
            // Screen i shows gallery 51295 + i, and position 1 is photo 2 of 3. For example, i = 2
            // gives Gallery 51297, photo 2 of 3.
            assertEquals("Gallery " + (51295 + i) + ", photo 2 of 3",
                    text(content, 1, R.id.caption).getText().toString());

            View photo = content.pageAt(1).getView().findViewById(R.id.photo);
            photo.performClick();
            assertEquals(View.GONE, text(content, 1, R.id.title).getVisibility());
            assertEquals(View.GONE, text(content, 1, R.id.caption).getVisibility());
            // The neighbouring page alive follows too.
            assertEquals(View.GONE, text(content, 0, R.id.caption).getVisibility());
            photo.performClick();
            assertEquals(View.VISIBLE, text(content, 1, R.id.title).getVisibility());
            assertEquals(View.VISIBLE, text(content, 0, R.id.caption).getVisibility());
        }
    }

    @Test
    public void destroyedPageIsNotFoundAndNewPagesFollowTheSetting() {
        GalleryContentActivity content = open(Gallery51302_Content.class, 0);
        content.pageAt(0).getView().findViewById(R.id.photo).performClick();
        ((ViewPager) content.findViewById(R.id.pager)).setCurrentItem(2, false);
        // The jump from page 0 to page 2, made without animation, drops page 0, so pageAt returns
        // null for it. Page 2 is created after the tap, yet its title still starts hidden.
        assertNull(content.pageAt(0));
        assertEquals(View.GONE, text(content, 2, R.id.title).getVisibility());
    }
}
