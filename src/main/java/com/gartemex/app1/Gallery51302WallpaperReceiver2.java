/*
 * Shows a success toast and tells the owning gallery content screen that the wallpaper was set,
 * but only while its settingWallpaper flag is on, so broadcasts arriving at any other time do
 * nothing.
 */
package com.gartemex.app1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * This broadcast receiver is used to refresh the screen for user feedback.
 */
final class Gallery51302WallpaperReceiver2 extends BroadcastReceiver {
    final Gallery51302_Content gallery;

    private Gallery51302WallpaperReceiver2(Gallery51302_Content content) {
        super();
        gallery = content;
    }

    /**
     * The byte argument is ignored; this package-visible constructor only forwards to the private
     * one.
     */
    Gallery51302WallpaperReceiver2(Gallery51302_Content content, byte unused) {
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
