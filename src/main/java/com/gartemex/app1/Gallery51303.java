package com.gartemex.app1;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Thumbnail grid of gallery 51303.
 */
public final class Gallery51303 extends GalleryGridActivity {

    /** True from a wallpaper request until the receiver has shown its toast. */
    boolean settingWallpaper;

    public Gallery51303() {
        super(R.array.Gallery51303_photo_files, "Gallery51303/gallery_417970_385992_51303/");
    }

    /** Called by the receiver after its toast: one request gives one toast. */
    void onWallpaperSet() {
        settingWallpaper = false;
    }

    @Override
    ListAdapter createAdapter() {
        return new IndexGridAdapter(this, this);
    }

    @Override
    AdapterView.OnItemClickListener createItemClickListener() {
        return new Gallery51303ItemClickListener(this);
    }

    @Override
    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery51303WallpaperReceiver(this, (byte) 0);
    }

    @Override
    void setWallpaperRequest(boolean requested) {
        settingWallpaper = requested;
    }
}
