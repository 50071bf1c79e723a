package com.gartemex.app1;

import android.graphics.drawable.BitmapDrawable;

/**
 * Receives a bitmap that BitmapCache has loaded, on the main thread.
 */
public interface BitmapLoadCallback {
    void onBitmapLoaded(BitmapDrawable bitmap);
}
