package com.gartemex.app1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Zooms and pans its image by touch: double tap, pinch, drag, fling; a tap is a click and a long
 * press a long click.
 */
public class ImageViewTouch extends ImageViewTouchBase {

    /** Set by a pinch; a long press acts only while it is clear. */
    boolean scaleChanged;
    /** The scale that a pinch multiplies. */
    float currentScale = 1f;
    /** 1: the next double tap zooms in; -1: it zooms back out to 1. */
    int zoomDirection = 1;
    final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ImageViewTouch(Context context) {
        this(context, null);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        final ScaleGestureCallback callback = new ImageViewScaleListener(this, (byte) 0);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                return callback.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            }
        });
        // Only two fingers pinch; a double tap zooms by steps.
        scaleDetector.setQuickScaleEnabled(false);
        gestureDetector = new GestureDetector(context, new ImageViewGestureListener(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A new gesture: a long press may act again.
            scaleChanged = false;
        } else if (action == MotionEvent.ACTION_POINTER_DOWN && getParent() != null) {
            // A pinch stays with the photo, not the pager.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /** Zooms in to twice the scale, up to maxZoom, then the next double tap goes back to 1. */
    float getDoubleTapScale(float scale, float maxZoom) {
        if (zoomDirection == 1 && scale < maxZoom) {
            zoomDirection = -1;
            return Math.min(maxZoom, scale * 2f);
        }
        zoomDirection = 1;
        return 1f;
    }

    static void onLongPressPerformed() {
        // Nothing more to do once the long click has been performed.
    }
}
