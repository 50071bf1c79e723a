package com.gartemex.app1;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * A gallery's grid of square thumbnails. A tap opens the photo screen, a long press sets that
 * cell's photo as the wallpaper.
 */
public abstract class GalleryGridActivity extends GalleryActivity {

    /** Side of each square cell in pixels; the adapters read it. */
    int thumbnailSize;
    private final int photoFilesId;
    private final String photoFolder;

    GalleryGridActivity(int photoFilesId, String photoFolder) {
        this.photoFilesId = photoFilesId;
        this.photoFolder = photoFolder;
    }

    abstract ListAdapter createAdapter();

    abstract AdapterView.OnItemClickListener createItemClickListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thumbnailSize = getResources().getDimensionPixelSize(R.dimen.thumbnail_size);
        setContentView(R.layout.gallery_grid);
        GridView grid = (GridView) findViewById(R.id.grid);
        grid.setAdapter(createAdapter());
        grid.setOnItemClickListener(createItemClickListener());
        grid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                requestWallpaper(photoFolder + getResources().getStringArray(photoFilesId)[position]);
                return true;
            }
        });
    }
}
