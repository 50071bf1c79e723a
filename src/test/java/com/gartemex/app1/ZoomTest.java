/*
 * Tests the zoomable photo view with MotionEvents built by hand. A double tap zooms between scale
 * 1 and 2. A pinch is held between 0.9 and the view's maximum zoom. Scrolls and flings follow
 * rules that depend on the number of pointers and on an active pinch, and a long press is blocked
 * after a pinch. ev builds the events, doubleTap sends them and drains the main looper, and pinch
 * leaves a scale gesture in progress that later checks rely on.
 */
package com.gartemex.app1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZoomTest {

    /** An event with one pointer at (x, 150) for each x. */
    private static MotionEvent ev(int action, long time, float... xs) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 150;
        }
        // The arguments after the coordinates are meta state, button state, x and y precision,
        // device id, edge flags, source and flags.
        return MotionEvent.obtain(time, time, action, xs.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * Double taps at (160, 150). idle() runs the zoom and pan runnables, which repost themselves
     * until their time (real time) is up.
     */
    private static void doubleTap(View v) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 2; i++) {
            // Each tap lasts 50 ms and the taps start 150 ms apart, close enough together to count
            // as a double tap.
            v.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, t + 150 * i, 160));
            v.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, t + 150 * i + 50, 160));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Two fingers spread apart on the view, still down. */
    private static void pinch(ImageViewTouch v) {
        long t = SystemClock.uptimeMillis();
        v.onTouchEvent(ev(MotionEvent.ACTION_DOWN, t, 50));
        // The pointer index is shifted into the action's high bits, so this event is the second
        // finger, index 1, going down at x = 250.
        v.onTouchEvent(ev(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), t, 50, 250));
        // Both fingers move 25 px outward, so the span grows from 200 to 250. That is enough to
        // start the scale detector, which the next line checks.
        v.onTouchEvent(ev(MotionEvent.ACTION_MOVE, t + 20, 25, 275));
        assertTrue(v.scaleDetector.isInProgress());
    }

    @Test
    public void doubleTapZoomsInAndSecondDoubleTapZoomsBackOut() {
        Gallery51295_Content activity = Robolectric.buildActivity(Gallery51295_Content.class).setup().get();
        ImageViewTouch photo = activity.findViewById(R.id.photo);
        // At scale 1 the photo cannot scroll, so horizontal drags go to the pager.
        assertFalse(photo.canScrollHorizontally(1));

        doubleTap(photo);
        assertEquals(2f, photo.getScale(), 0.01f);
        // Zoomed, the photo pans before the pager may turn the page.
        assertTrue(photo.canScrollHorizontally(1) && photo.canScrollHorizontally(-1));

        doubleTap(photo);
        assertEquals(1f, photo.getScale(), 0.01f);
        assertFalse(photo.canScrollHorizontally(1) || photo.canScrollHorizontally(-1));
    }

    @Test
    public void pinchIsClampedBetweenPointNineAndMaxZoom() {
        ImageViewTouch v = new ImageViewTouch(RuntimeEnvironment.getApplication());
        v.setImage(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888), null, false);
        v.layout(0, 0, 300, 300);
        ImageViewScaleListener listener = new ImageViewScaleListener(v, (byte) 0);

        v.currentScale = 2f;
        // A factor of 0.4 from scale 2 stops at the 0.9 floor, and a factor of 10 stops at
        // getMaxZoom. Both the view's scale and currentScale are checked each time.
        listener.onScale(0.4f, 150, 150);
        assertEquals(0.9f, v.getScale(), 1e-4f);
        assertEquals(0.9f, v.currentScale, 1e-4f);

        listener.onScale(10f, 150, 150);
        assertEquals(v.getMaxZoom(), v.getScale(), 1e-4f);
        assertEquals(v.getMaxZoom(), v.currentScale, 1e-4f);
    }

    @Test
    public void scrollAndFlingIgnoredWithTwoPointersOrDuringPinchAndScrollAtScaleOne() {
        final int[] calls = new int[2];
        ImageViewTouch v = new ImageViewTouch(RuntimeEnvironment.getApplication()) {
            @Override
            void scrollBy(float x, float y) {
                calls[0]++;
            }

            @Override
            void flingBy(float vx, float vy) {
                calls[1]++;
            }
        };
        ImageViewGestureListener listener = new ImageViewGestureListener(v);
        MotionEvent one = ev(MotionEvent.ACTION_MOVE, 0, 100);
        MotionEvent two = ev(MotionEvent.ACTION_MOVE, 0, 100, 200);

        // At scale 1, a one-finger scroll is dropped but a fling is still passed on.
        listener.onScroll(one, one, 5, 0);
        assertArrayEquals(new int[] {0, 0}, calls);
        listener.onFling(one, one, 300, 0);
        assertArrayEquals(new int[] {0, 1}, calls);

        // zoomTo changes the view's scale and currentScale is set by hand, so both read 2 and the
        // one-finger scroll now reaches scrollBy.
        v.zoomTo(2f, 0, 0);
        v.currentScale = 2f;
        listener.onScroll(one, one, 5, 0);
        assertArrayEquals(new int[] {1, 1}, calls);

        // None of the following reach scrollBy or flingBy: a scroll or fling with a second pointer
        // in either event, or any scroll or fling while the pinch is in progress.
        listener.onScroll(one, two, 5, 0);
        listener.onFling(two, one, 300, 0);
        pinch(v);
        listener.onScroll(one, one, 5, 0);
        listener.onFling(one, one, 300, 0);
        assertArrayEquals(new int[] {1, 1}, calls);
    }

    @Test
    public void longPressSuppressedAfterPinchUntilNextGesture() {
        ImageViewTouch v = new ImageViewTouch(RuntimeEnvironment.getApplication());
        final int[] longClicks = new int[1];
        // The listener counts each call and reports the long click as handled.
        v.setOnLongClickListener(view -> ++longClicks[0] > 0);
        ImageViewGestureListener listener = new ImageViewGestureListener(v);
        MotionEvent down = ev(MotionEvent.ACTION_DOWN, SystemClock.uptimeMillis(), 100);

        pinch(v);
        // Right after a pinch, the long press is dropped. A new ACTION_DOWN through onTouchEvent
        // starts a new gesture, so the next long press fires.
        listener.onLongPress(down);
        assertEquals(0, longClicks[0]);

        v.onTouchEvent(down);
        listener.onLongPress(down);
        assertEquals(1, longClicks[0]);
    }
}
