package com.gartemex.app1;

/**
 * Receives the scale steps of a pinch.
 */
interface ScaleGestureCallback {
    boolean onScale(float scaleFactor, float focusX, float focusY);
}
