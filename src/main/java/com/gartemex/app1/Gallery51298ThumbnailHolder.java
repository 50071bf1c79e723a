/*
 * Caches a grid cell's thumbnail ImageView, kept as that cell's view tag.
 */
package com.gartemex.app1;

import android.widget.ImageView;

final class Gallery51298ThumbnailHolder
{
  ImageView thumbnail = null;
}
