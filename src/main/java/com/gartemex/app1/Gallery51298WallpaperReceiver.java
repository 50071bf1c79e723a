/*
 * Reacts to a broadcast for the gallery grid screen. Only while the gallery's wallpaperRequested
 * flag is set does it show the wallpaper_set_successfully toast and call onWallpaperSet; otherwise
 * nothing happens.
 */
package com.gartemex.app1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery51298WallpaperReceiver extends BroadcastReceiver
{
  final Gallery51298 gallery;

  private Gallery51298WallpaperReceiver(Gallery51298 gallery)
  {
    this.gallery = gallery;
  }

  /**
   * The byte argument is ignored. It only separates this package-visible constructor from the
   * private one.
   */
  Gallery51298WallpaperReceiver(Gallery51298 gallery, byte unused)
  {
    this(gallery);
  }

  public final void onReceive(Context context, Intent intent)
  {
    if (this.gallery.wallpaperRequested)
    {
      Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
      this.gallery.onWallpaperSet();
    }
  }
}
