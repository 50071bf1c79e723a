package com.gartemex.app1;

import android.widget.ImageView;

/**
 * Provides a means for holding reference to the image thumbnails.
 */
final class ThumbnailHolder {
    /**
     * Kept in the row view's tag so recycled rows do not search for the thumbnail again.
     */
    ImageView thumbnail = null;
}
