package com.gartemex.app1;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Thumbnail grid of gallery 51302.
 */
public final class Gallery51302 extends GalleryGridActivity {

    /** True from a wallpaper request until the receiver has shown its toast. */
    boolean settingWallpaper;

    public Gallery51302() {
        super(R.array.Gallery51302_photo_files, "Gallery51302/gallery_417970_385992_51302/");
    }

    /** Called by the receiver after its toast: one request gives one toast. */
    void onWallpaperSet() {
        settingWallpaper = false;
    }

    @Override
    ListAdapter createAdapter() {
        return new Gallery51302IndexAdapter(this, this);
    }

    @Override
    AdapterView.OnItemClickListener createItemClickListener() {
        return new Gallery51302ItemClickListener(this);
    }

    @Override
    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery51302WallpaperReceiver(this);
    }

    @Override
    void setWallpaperRequest(boolean requested) {
        settingWallpaper = requested;
    }
}
