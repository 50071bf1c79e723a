package com.gartemex.app1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows a bitmap through a matrix: the base matrix fits it into the view, centred, at scale 1;
 * the zoom matrix holds the zoom and pan on top of it.
 */
public class ImageViewTouchBase extends ImageView {

    static final float MAX_ZOOM = 4f;

    /** The runnables post their next steps here. */
    final Handler handler = new Handler(Looper.getMainLooper());

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final float[] values = new float[9];
    private Bitmap bitmap;
    /** An image set before the view had a size; the next layout applies it. */
    private Runnable deferred;
    /** The pan running now; a new one replaces it. */
    private Runnable pan;

    public ImageViewTouchBase(Context context) {
        this(context, null);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Shows the bitmap fitted at scale 1, then the matrix's zoom and pan on top of it if one is
     * given; animate reaches the matrix's scale in 200 ms instead of at once.
     */
    public void setImage(Bitmap bitmap, Matrix matrix, boolean animate) {
        if (getWidth() <= 0) {
            deferred = new DeferredSetRunnable(this, new ZoomParams(bitmap, matrix), animate);
            return;
        }
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
        zoomMatrix.reset();
        if (matrix != null && !animate) {
            zoomMatrix.set(matrix);
        }
        fit();
        if (matrix != null && animate) {
            zoomTo(getScale(matrix), getWidth() / 2f, getHeight() / 2f, 200f);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Runnable r = deferred;
        deferred = null;
        if (r != null) {
            r.run();
        } else if (changed) {
            fit();
        }
    }

    private void fit() {
        baseMatrix.reset();
        if (bitmap != null) {
            float s = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
            baseMatrix.setScale(s, s);
            baseMatrix.postTranslate((getWidth() - bitmap.getWidth() * s) / 2f, (getHeight() - bitmap.getHeight() * s) / 2f);
        }
        update();
    }

    private void update() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(zoomMatrix);
        setImageMatrix(displayMatrix);
    }

    /** The zoom on top of the fitted image: 1 when fitted. */
    float getScale() {
        return getScale(zoomMatrix);
    }

    private float getScale(Matrix m) {
        m.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    float getMaxZoom() {
        return MAX_ZOOM;
    }

    /** Zooms at once about the centre point, then pans back within the edges if need be. */
    void zoomTo(float scale, float centerX, float centerY) {
        float delta = scale / getScale();
        zoomMatrix.postScale(delta, delta, centerX, centerY);
        update();
        RectF c = getCenter();
        if (Math.abs(c.left) >= 1 || Math.abs(c.top) >= 1) {
            startPan(c.left, c.top);
        }
    }

    void zoomTo(float scale, float centerX, float centerY, float durationMs) {
        float start = getScale();
        handler.post(new ZoomAnimationRunnable(this, durationMs, System.currentTimeMillis(), start,
                (scale - start) / durationMs, centerX, centerY));
    }

    void panBy(float dx, float dy) {
        zoomMatrix.postTranslate(dx, dy);
        update();
    }

    /** Pans, but not past the edges. */
    void scrollBy(float x, float y) {
        panBy(x, y);
        RectF c = getCenter();
        panBy(c.left, c.top);
    }

    /** Slides on by vx, vy over 500 ms, stopping at the edges. */
    void flingBy(float vx, float vy) {
        RectF r = getBitmapRect();
        startPan(limit(vx, r.left, r.right, getWidth()), limit(vy, r.top, r.bottom, getHeight()));
    }

    private static float limit(float d, float start, float end, int size) {
        return end - start <= size ? 0 : Math.max(size - end, Math.min(-start, d));
    }

    private void startPan(float dx, float dy) {
        if (pan != null) {
            handler.removeCallbacks(pan);
        }
        pan = new ScrollToCenterRunnable(this, System.currentTimeMillis(), dx, dy);
        handler.post(pan);
    }

    /**
     * The offsets (left, top) that centre the image on a side where it is smaller than the view,
     * or close the gap at an edge where it is larger.
     */
    RectF getCenter() {
        if (bitmap == null) {
            return new RectF();
        }
        RectF r = getBitmapRect();
        return new RectF(offset(r.left, r.right, getWidth()), offset(r.top, r.bottom, getHeight()), 0, 0);
    }

    private static float offset(float start, float end, int size) {
        if (end - start < size) {
            return (size - start - end) / 2f;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }

    private RectF getBitmapRect() {
        RectF r = new RectF();
        if (bitmap != null) {
            r.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            displayMatrix.mapRect(r);
        }
        return r;
    }

    /** In a ViewPager: a zoomed image pans to its edge before the pager turns the page. */
    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF r = getBitmapRect();
        return direction < 0 ? r.left < -1 : r.right > getWidth() + 1;
    }
}
