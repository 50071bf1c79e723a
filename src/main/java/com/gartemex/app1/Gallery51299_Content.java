package com.gartemex.app1;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/**
 * Photo screen of gallery 51299.
 */
public final class Gallery51299_Content extends GalleryContentActivity {

    /** Whether title and caption are shown; new pages follow it. */
    boolean contentVisible = true;
    /** Handed on to each page. */
    ImageViewMode viewerOption;
    /** True from a wallpaper request until the receiver has shown its toast. */
    boolean settingWallpaper;
    private Gallery51299ContentPagerAdapter adapter;

    /** Called by the receiver after its toast: one request gives one toast. */
    void onWallpaperSet() {
        settingWallpaper = false;
    }

    @Override
    PagerAdapter createAdapter() {
        adapter = new Gallery51299ContentPagerAdapter(this, getSupportFragmentManager());
        return adapter;
    }

    @Override
    Fragment pageAt(int position) {
        return adapter.getFragmentAt(position);
    }

    @Override
    boolean toggleTextVisible() {
        contentVisible = !contentVisible;
        return contentVisible;
    }

    @Override
    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery51299ContentWallpaperReceiver(this);
    }

    @Override
    void setWallpaperRequest(boolean requested) {
        settingWallpaper = requested;
    }
}
