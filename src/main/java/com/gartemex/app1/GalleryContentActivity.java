package com.gartemex.app1;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

/**
 * A gallery's photo screen: one page per photo, opened at "index_position". A tap on a photo
 * shows or hides title and caption; the menu sets the photo as wallpaper or shares it.
 */
public abstract class GalleryContentActivity extends GalleryActivity implements ImageViewCallback {

    private ViewPager pager;

    abstract PagerAdapter createAdapter();

    /** The page alive at the position, or null. */
    abstract Fragment pageAt(int position);

    /** Flips whether title and caption are shown, and returns the new value. */
    abstract boolean toggleTextVisible();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_content);
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(createAdapter());
        pager.setCurrentItem(getIntent().getIntExtra("index_position", 0));
    }

    @Override
    public final void onImageViewClick() {
        boolean visible = toggleTextVisible();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            PhotoViewerFragment page = (PhotoViewerFragment) pageAt(i);
            if (page != null) {
                page.setTextVisible(visible);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.photo_content, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        PhotoViewerFragment page = (PhotoViewerFragment) pageAt(pager.getCurrentItem());
        if (page != null && item.getItemId() == R.id.set_wallpaper) {
            requestWallpaper(page.getArguments().getString(PhotoViewerFragment.ASSET_PATH));
            return true;
        }
        if (page != null && item.getItemId() == R.id.share) {
            share(page.getArguments());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Offers the apps that can send the photo's title and caption, in the order of past choices.
     */
    private void share(Bundle photo) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, photo.getString(PhotoViewerFragment.TITLE));
        intent.putExtra(Intent.EXTRA_TEXT, photo.getString(PhotoViewerFragment.CAPTION));
        final ActivityChooserModel model = ActivityChooserModel.getInstance(this, "share_history");
        model.setIntent(intent);
        CharSequence[] labels = new CharSequence[model.getActivityCount()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = model.getActivity(i).loadLabel(getPackageManager());
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.share)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent chosen = model.chooseActivity(which);
                        if (chosen != null) {
                            startActivity(chosen);
                        }
                    }
                })
                .show();
    }
}
