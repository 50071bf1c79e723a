/*
 * Applies pinch steps to an ImageViewTouch by multiplying its stored currentScale by each step's
 * factor and clamping the result to 0.9..maxZoom.
 */
package com.gartemex.app1;

final class ImageViewScaleListener implements ScaleGestureCallback {

    final ImageViewTouch view;
    private ImageViewScaleListener(ImageViewTouch v) { view = v; }

    ImageViewScaleListener(ImageViewTouch v, byte unused) { this(v); }

    @Override
    public final boolean onScale(float scaleFactor, float focusX, float focusY) {
            // Marking the scale as changed suppresses the long click.
            view.scaleChanged = true;

        // Example: currentScale 2.0 times factor 1.1 gives 2.2, kept if below maxZoom; factor 0.4
        // gives 0.8, clamped to 0.9.
        float scale = view.currentScale * scaleFactor;
        float lScale = Math.min(view.getMaxZoom(), Math.max(scale, 0.9f));
        view.zoomTo(lScale, focusX, focusY);
        view.currentScale = Math.min(view.getMaxZoom(),
                Math.max(lScale, 0.9f));
        view.zoomDirection = 1;
        view.invalidate();
        return true;
    }
}
