package com.gartemex.app1;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * Puts a loaded bitmap into an ImageView, unless the view has meanwhile
 * been reused for a different image.
 * See BitmapCache.
 */
public final class ImageLoadCallback implements BitmapLoadCallback {

    private final SoftReference imageViewRef;
    private final String key;

    /**
     * Reference to the ImageView is stored as a soft reference so
     * that the Activity can be GC'd if necessary and to prevent memory leaks.
     */
    public ImageLoadCallback(ImageView imageView, String key) {
        super();
        this.imageViewRef = new SoftReference(imageView);
        this.key = key;
    }

    @Override
    public final void onBitmapLoaded(BitmapDrawable bitmap) {
        ImageView imageView = (ImageView) imageViewRef.get();
        if (imageView != null) {
            // make sure that the imageview hasn't been reused for a different image
            Object tag = imageView.getTag();
            // The bitmap is applied only if the tag is still this key as a String, ignoring case.
            // A null or other tag means the view was refilled or reused.
            if (tag != null && tag instanceof String) {
                String keyTag = (String) tag;
                if (keyTag != null ? keyTag.equalsIgnoreCase(key) : true) {
                    imageView.setImageDrawable(bitmap);
                    // Clearing the tag makes later callbacks for this view skip it.
                    imageView.setTag(null);
                }
            }
        }
    }
}
