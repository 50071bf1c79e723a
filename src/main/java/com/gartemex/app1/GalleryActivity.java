package com.gartemex.app1;

import android.app.ActionBar;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NavUtils;
import android.util.Log;
import android.view.MenuItem;

import java.io.IOException;
import java.io.InputStream;

/**
 * What the grid and photo screens share: the home button and up navigation, and a wallpaper
 * request whose broadcast the screen's receiver hears while the screen lives.
 */
public abstract class GalleryActivity extends FragmentActivity {

    private final HomeAsUpHelper homeAsUpHelper = new HomeAsUpHelper();
    private BroadcastReceiver wallpaperReceiver;

    abstract BroadcastReceiver createWallpaperReceiver();

    /** Marks or clears the request that the screen's receiver checks. */
    abstract void setWallpaperRequest(boolean requested);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(
                    homeAsUpHelper.shouldUseHomeAsUp(this, getString(R.string.show_home_button)));
        }
        wallpaperReceiver = createWallpaperReceiver();
        registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(wallpaperReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the asset as the wallpaper. The request stays marked until the wallpaper-changed
     * broadcast is heard; a failure clears it at once.
     */
    final void requestWallpaper(String assetPath) {
        setWallpaperRequest(true);
        try {
            InputStream in = getAssets().open(assetPath);
            try {
                WallpaperManager.getInstance(this).setStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            Log.w("GalleryActivity", "Could not set " + assetPath + " as wallpaper: " + e);
            setWallpaperRequest(false);
        }
    }
}
