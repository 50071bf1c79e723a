/*
 * Reacts to the wallpaper broadcast for the gallery grid screen: while that screen is setting a
 * wallpaper, it shows the success toast and calls onWallpaperSet; otherwise it does nothing.
 */
package com.gartemex.app1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * This broadcast receiver is used to refresh the screen for user feedback.
 */
final class Gallery51303WallpaperReceiver extends BroadcastReceiver {
    final Gallery51303 gallery;

    private Gallery51303WallpaperReceiver(Gallery51303 content) {
        super();
        gallery = content;
    }

    /**
     * Ignores its byte argument and forwards to the private constructor.
     */
    Gallery51303WallpaperReceiver(Gallery51303 content, byte unused) {
        this(content);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (gallery.settingWallpaper) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).
                    show();
            gallery.onWallpaperSet();
        }
    }
}
