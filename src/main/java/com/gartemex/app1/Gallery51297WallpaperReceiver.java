package com.gartemex.app1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Shows a success toast when a wallpaper broadcast reaches the gallery screen.
 */
final class Gallery51297WallpaperReceiver extends BroadcastReceiver
{
  final Gallery51297 gallery;

  private Gallery51297WallpaperReceiver(Gallery51297 paramGallery51297)
  {
    this.gallery = paramGallery51297;
  }

  /**
   * The byte argument is ignored. This is the constructor other classes can reach.
   */
  Gallery51297WallpaperReceiver(Gallery51297 paramGallery51297, byte paramByte)
  {
    this(paramGallery51297);
  }

  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    // Broadcasts that arrive while wallpaperRequested is false are dropped with no toast.
    if (this.gallery.wallpaperRequested)
    {
      Toast.makeText(paramContext, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
      this.gallery.onWallpaperSet();
    }
  }
}
