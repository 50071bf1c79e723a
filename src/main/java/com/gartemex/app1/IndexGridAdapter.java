/*
 * Grid adapter with one thumbnail cell per entry of the index file array, with images loaded
 * through BitmapCache. getView recycles or inflates a cell, tags its thumbnail with the file path,
 * and sets a cached drawable at once if one is available. Otherwise the ImageLoadCallback sets the
 * drawable later, but only if the tag still matches.
 */
package com.gartemex.app1;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Provides images and related behaviors for an item in the grid view.
 * This implementation loads images by their path.
 */
public final class IndexGridAdapter extends BaseAdapter {

    // resource id for the list of photo index files
    int photoIndexArrayId = R.array.Gallery51303_photo_index_files;
    // parent gallery instance
    final Gallery51303 gallery;
    // reference to the resources for this gallery
    private Resources resources;
    /**
     * A shared instance obtained from BitmapCache.getInstance with the adapter's context.
     */
    private BitmapCache imageLoader = null;
    // file names of the index thumbnails
    private String[] indexFiles;
    private Context context;
    // Inflater for XML View-related layouts
    private final LayoutInflater inflater;

    public IndexGridAdapter(Gallery51303 g, Context c) {
        super();
        gallery = g;
        context = c;
        inflater = LayoutInflater.from(c);
        resources = gallery.getResources();
        // The file list is read once, so the item count stays fixed for this adapter's lifetime.
        indexFiles = resources.getStringArray(photoIndexArrayId);
        imageLoader = BitmapCache.getInstance(c);
    }

    @Override
    public final int getCount() {
        return indexFiles.length;
    }

    @Override
    public final Object getItem(int i) {
        // There is no item object; callers use the position, which also serves as the id.
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ThumbnailHolder tHolder = null;
        View view = null;

        // For a negative position, null is returned.
        if (position >= 0) {
            if (convertView == null && inflater != null) {
                view = inflater.inflate(R.layout.index_grid_entry,
                        parent, false);
                if (view != null) {
                    tHolder = new ThumbnailHolder();
                    tHolder.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
                    // Cells are square at the gallery's thumbnailSize. The size is applied only at
                    // inflation, so recycled cells keep their earlier size.
                    tHolder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));
                    view.setTag(tHolder);
                }
            } else {
                view = convertView;
            }
            if (view != null) {
                tHolder = (ThumbnailHolder) view.getTag();
                if (tHolder != null) {
                    if (tHolder.thumbnail != null) {
                        String filename =
                                "Gallery51303/gallery_417970_385992_51303/" + indexFiles[position];
                        ImageLoadCallback callback = new ImageLoadCallback(tHolder.thumbnail, filename);
                        // Tagging before the request means a pending callback from this view's
                        // previous use sees a different key and drops its bitmap.
                        tHolder.thumbnail.setTag(filename);
                        BitmapDrawable b = imageLoader.getBitmapDrawable(filename, callback);
                        if (b != null) {
                            tHolder.thumbnail.setImageDrawable(b);
                            // On a cache hit the tag is cleared, so any late callback finds no
                            // String tag and cannot overwrite this image.
                            tHolder.thumbnail.setTag(null);
                        }
                    }
                }
            }
        }
        return view;
    }
}
