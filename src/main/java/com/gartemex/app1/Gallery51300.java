package com.gartemex.app1;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Thumbnail grid of gallery 51300.
 */
public final class Gallery51300 extends GalleryGridActivity {

    /** True from a wallpaper request until the receiver has shown its toast. */
    boolean settingWallpaper;

    public Gallery51300() {
        super(R.array.Gallery51300_photo_files, "Gallery51300/gallery_417970_385992_51300/");
    }

    /** Called by the receiver after its toast: one request gives one toast. */
    void onWallpaperSet() {
        settingWallpaper = false;
    }

    @Override
    ListAdapter createAdapter() {
        return new Gallery51300IndexAdapter(this, this);
    }

    @Override
    AdapterView.OnItemClickListener createItemClickListener() {
        return new Gallery51300ItemClickListener(this);
    }

    @Override
    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery51300WallpaperReceiver(this);
    }

    @Override
    void setWallpaperRequest(boolean requested) {
        settingWallpaper = requested;
    }
}
