/*
 * Turns gesture detector events on an ImageViewTouch into double-tap zoom, damped fling, panning,
 * long click and click. Fling and scroll are refused during multi-touch or while a pinch scale is
 * in progress.
 */
package com.gartemex.app1;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ImageViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ImageViewTouch view;
    ImageViewGestureListener(ImageViewTouch v) { super(); view = v; }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        final float scale = view.getScale();
        final float lScale = view.getDoubleTapScale(scale, view.getMaxZoom());
        // The new scale is clamped to 0.9..maxZoom and stored in currentScale before the 200 ms
        // zoom around the tap point, so later pinch steps continue from it.
        view.currentScale = Math.min(view.getMaxZoom(),
                Math.max(lScale, 0.9f));
        view.zoomTo(view.currentScale, e.getX(), e.getY(), 200.0F);
        view.invalidate();
        return super.onDoubleTap(e);
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) {
            return false;
        }
        if (view.scaleDetector.isInProgress()) {
            return false;
        }

        // Dividing by 3 damps the fling velocity.
        view.flingBy((velocityX / 3), (velocityY / 3));
        view.invalidate();
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        // A long click is suppressed once a scale change has been recorded on the view.
        if (!view.scaleChanged) {
            view.performLongClick();
            ImageViewTouch.onLongPressPerformed();
        }
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (e1 == null || e2 == null) {
            return false;
        }
        if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) {
            return false;
        }
        if (view.scaleDetector.isInProgress()) {
            return false;
        }
        // At a scale of exactly 1.0, the image does not pan.
        if (view.getScale() == 1.0f) {
            return false;
        }

        // Distances are negated because the detector reports them opposite to the finger's
        // movement, so the content follows the finger.
        view.scrollBy(-distanceX, -distanceY);
        view.invalidate();
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        // If a click listener handles it, the tap is consumed.
        if(view.performClick()) {
            return true;
        }
        return super.onSingleTapConfirmed(e);
    }
}
