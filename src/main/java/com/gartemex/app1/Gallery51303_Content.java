package com.gartemex.app1;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/**
 * Photo screen of gallery 51303.
 */
public final class Gallery51303_Content extends GalleryContentActivity {

    /** Whether title and caption are shown; new pages follow it. */
    boolean overlayVisible = true;
    /** Handed on to each page. */
    ImageViewMode viewerConfig;
    /** True from a wallpaper request until the receiver has shown its toast. */
    boolean settingWallpaper;
    private Gallery51303PagerAdapter adapter;

    /** Called by the receiver after its toast: one request gives one toast. */
    void onWallpaperSet() {
        settingWallpaper = false;
    }

    @Override
    PagerAdapter createAdapter() {
        adapter = new Gallery51303PagerAdapter(this, getSupportFragmentManager());
        return adapter;
    }

    @Override
    Fragment pageAt(int position) {
        return adapter.getFragment(position);
    }

    @Override
    boolean toggleTextVisible() {
        overlayVisible = !overlayVisible;
        return overlayVisible;
    }

    @Override
    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery51303ContentWallpaperReceiver(this, (byte) 0);
    }

    @Override
    void setWallpaperRequest(boolean requested) {
        settingWallpaper = requested;
    }
}
