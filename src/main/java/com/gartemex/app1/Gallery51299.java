package com.gartemex.app1;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Thumbnail grid of gallery 51299.
 */
public final class Gallery51299 extends GalleryGridActivity {

    /** True from a wallpaper request until the receiver has shown its toast. */
    boolean settingWallpaper;

    public Gallery51299() {
        super(R.array.Gallery51299_photo_files, "Gallery51299/gallery_417970_385992_51299/");
    }

    /** Called by the receiver after its toast: one request gives one toast. */
    void onWallpaperSet() {
        settingWallpaper = false;
    }

    @Override
    ListAdapter createAdapter() {
        return new Gallery51299IndexAdapter(this, this);
    }

    @Override
    AdapterView.OnItemClickListener createItemClickListener() {
        return new Gallery51299ItemClickListener(this);
    }

    @Override
    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery51299WallpaperReceiver(this);
    }

    @Override
    void setWallpaperRequest(boolean requested) {
        settingWallpaper = requested;
    }
}
