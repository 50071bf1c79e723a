/*
 * Reacts to a broadcast for a photo content screen. Only while that screen's wallpaperRequested
 * flag is set does it show the wallpaper_set_successfully toast and call the screen's
 * onWallpaperSet; otherwise nothing happens.
 */
package com.gartemex.app1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery51296ContentWallpaperReceiver extends BroadcastReceiver
{
  final Gallery51296_Content content;

  private Gallery51296ContentWallpaperReceiver(Gallery51296_Content content)
  {
    this.content = content;
  }

  /**
   * The byte argument is ignored. It only separates this package-visible constructor from the
   * private one.
   */
  Gallery51296ContentWallpaperReceiver(Gallery51296_Content content, byte unused)
  {
    this(content);
  }

  public final void onReceive(Context context, Intent intent)
  {
    if (this.content.wallpaperRequested)
    {
      Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
      this.content.onWallpaperSet();
    }
  }
}
