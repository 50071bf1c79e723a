package com.gartemex.app1;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Thumbnail grid of gallery 51298.
 */
public final class Gallery51298 extends GalleryGridActivity {

    /** True from a wallpaper request until the receiver has shown its toast. */
    boolean wallpaperRequested;

    public Gallery51298() {
        super(R.array.Gallery51298_photo_files, "Gallery51298/gallery_417970_385992_51298/");
    }

    /** Called by the receiver after its toast: one request gives one toast. */
    void onWallpaperSet() {
        wallpaperRequested = false;
    }

    @Override
    ListAdapter createAdapter() {
        return new Gallery51298ThumbnailAdapter(this, this);
    }

    @Override
    AdapterView.OnItemClickListener createItemClickListener() {
        return new Gallery51298ItemClickListener(this);
    }

    @Override
    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery51298WallpaperReceiver(this, (byte) 0);
    }

    @Override
    void setWallpaperRequest(boolean requested) {
        wallpaperRequested = requested;
    }
}
