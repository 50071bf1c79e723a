package com.gartemex.app1;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/**
 * Photo screen of gallery 51295.
 */
public final class Gallery51295_Content extends GalleryContentActivity {

    /** Whether title and caption are shown; new pages follow it. */
    boolean controlsVisible = true;
    /** Handed on to each page. */
    ImageViewMode viewerMode;
    /** True from a wallpaper request until the receiver has shown its toast. */
    boolean wallpaperRequested;
    private Gallery51295PhotoPagerAdapter adapter;

    /** Called by the receiver after its toast: one request gives one toast. */
    void onWallpaperSet() {
        wallpaperRequested = false;
    }

    @Override
    PagerAdapter createAdapter() {
        adapter = new Gallery51295PhotoPagerAdapter(this, getSupportFragmentManager());
        return adapter;
    }

    @Override
    Fragment pageAt(int position) {
        return adapter.getCachedFragment(position);
    }

    @Override
    boolean toggleTextVisible() {
        controlsVisible = !controlsVisible;
        return controlsVisible;
    }

    @Override
    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery51295WallpaperReceiver(this, (byte) 0);
    }

    @Override
    void setWallpaperRequest(boolean requested) {
        wallpaperRequested = requested;
    }
}
