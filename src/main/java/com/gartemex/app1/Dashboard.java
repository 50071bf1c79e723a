/*
 * Builds the launcher list from the dashboard_titles array, one row per title. Each row's position
 * indexes titles, PHOTO_FILES and GALLERY_SCREENS alike, so the three must stay in the same order
 * and the title array must not be longer than the other two. The row's image comes from the shared
 * BitmapCache, either at once or later through an ImageLoadCallback.
 */
package com.gartemex.app1;

import android.app.ListActivity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * The launcher screen: lists the nine galleries, each with its title and its first photo. A tap
 * opens the gallery's grid, or its photo screen for 51295, which has no grid.
 */
public final class Dashboard extends ListActivity {

    /**
     * Indexed by list position, so entry 0 goes with title 0 and gallery 51295.
     */
    static final Class<?>[] GALLERY_SCREENS = {
            Gallery51295_Content.class, Gallery51296.class, Gallery51297.class,
            Gallery51298.class, Gallery51299.class, Gallery51300.class,
            Gallery51301.class, Gallery51302.class, Gallery51303.class};
    private static final int[] PHOTO_FILES = {
            R.array.Gallery51295_photo_files, R.array.Gallery51296_photo_files,
            R.array.Gallery51297_photo_files, R.array.Gallery51298_photo_files,
            R.array.Gallery51299_photo_files, R.array.Gallery51300_photo_files,
            R.array.Gallery51301_photo_files, R.array.Gallery51302_photo_files,
            R.array.Gallery51303_photo_files};
    /**
     * Gallery number of position 0; later positions count up from it, so position 2 gives 51297.
     */
    private static final int FIRST_GALLERY = 51295;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final DashboardItemFactory factory = new DashboardItemViewFactory(this);
        final String[] titles = getResources().getStringArray(R.array.dashboard_titles);
        final BitmapCache bitmapCache = BitmapCache.getInstance(this);
        setListAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Object getItem(int position) {
                return titles[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row already holds its DashboardItemHolder in the tag, so only new
                // rows are inflated.
                View view = convertView != null ? convertView : factory.createView(parent);
                DashboardItemHolder holder = (DashboardItemHolder) view.getTag();
                // Must not be empty, since files[0] names the row's image.
                String[] files = getResources().getStringArray(PHOTO_FILES[position]);
                holder.titleView.setText(titles[position]);
                holder.subtitleView.setText(getString(R.string.photo_count, files.length));
                int gallery = FIRST_GALLERY + position;
                // For position 2 this gives "Gallery51297/gallery_417970_385992_51297/" followed
                // by the first file name.
                String path = "Gallery" + gallery + "/gallery_417970_385992_" + gallery + "/" + files[0];
                // As in the grids: the tag names the image the view waits for.
                holder.imageView.setTag(path);
                BitmapDrawable cached = bitmapCache.getBitmapDrawable(path, new ImageLoadCallback(holder.imageView, path));
                // A null result clears a recycled row's old image until the callback delivers the
                // new one.
                holder.imageView.setImageDrawable(cached);
                // A cached image leaves the view waiting for nothing, so its tag is cleared.
                if (cached != null) {
                    holder.imageView.setTag(null);
                }
                return view;
            }
        });
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        ActivityLauncher.startActivity(this, new Intent(this, GALLERY_SCREENS[position]));
    }
}
