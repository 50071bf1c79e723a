package com.gartemex.app1;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Thumbnail grid of gallery 51301.
 */
public final class Gallery51301 extends GalleryGridActivity {

    /** True from a wallpaper request until the receiver has shown its toast. */
    boolean settingWallpaper;

    public Gallery51301() {
        super(R.array.Gallery51301_photo_files, "Gallery51301/gallery_417970_385992_51301/");
    }

    /** Called by the receiver after its toast: one request gives one toast. */
    void onWallpaperSet() {
        settingWallpaper = false;
    }

    @Override
    ListAdapter createAdapter() {
        return new Gallery51301IndexAdapter(this, this);
    }

    @Override
    AdapterView.OnItemClickListener createItemClickListener() {
        return new Gallery51301ItemClickListener(this);
    }

    @Override
    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery51301WallpaperReceiver(this);
    }

    @Override
    void setWallpaperRequest(boolean requested) {
        settingWallpaper = requested;
    }
}
