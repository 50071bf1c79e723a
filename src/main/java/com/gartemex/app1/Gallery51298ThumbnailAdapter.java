/*
 * Supplies the thumbnail grid for one gallery. The cell count and file names come from the
 * photo_index_files string array, and each cell is inflated once from index_grid_entry with a
 * holder kept in its tag. Each image is fetched from the shared BitmapCache by asset path. getView
 * sets the image at once when the cache returns a drawable; otherwise it leaves the path on the
 * ImageView's tag and hands an ImageLoadCallback to the cache.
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

public final class Gallery51298ThumbnailAdapter extends BaseAdapter
{
  final Gallery51298 gallery;
  private BitmapCache bitmapCache = null;
  private Context context;
  private final LayoutInflater inflater;
  String[] indexFiles;
  int photoIndexResId;
  Resources resources;

  public Gallery51298ThumbnailAdapter(Gallery51298 gallery, Context context)
  {
    this.gallery = gallery;
    this.photoIndexResId = R.array.Gallery51298_photo_index_files;
    this.resources = this.gallery.getResources();
    // The file names are read once here, so getCount and getView use this array for the adapter's
    // whole lifetime.
    this.indexFiles = this.resources.getStringArray(this.photoIndexResId);
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.bitmapCache = BitmapCache.getInstance(context);
  }

  public final int getCount()
  {
    return this.indexFiles.length;
  }

  /**
   * No item object is exposed; the grid position itself serves as the id.
   */
  public final Object getItem(int position)
  {
    return null;
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    View view = null;
    // A negative position yields a null view.
    if (position >= 0)
    {
      // Only fresh cells are inflated and given a holder. A recycled convertView already carries
      // its holder in its tag.
      if (convertView == null)
      {
        if (this.inflater != null)
        {
          view = this.inflater.inflate(R.layout.index_grid_entry, parent, false);
          if (view != null)
          {
            Gallery51298ThumbnailHolder holder = new Gallery51298ThumbnailHolder();
            holder.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            // Cells are square, because both width and height come from the gallery's
            // thumbnailSize.
            holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(this.gallery.thumbnailSize, this.gallery.thumbnailSize));
            view.setTag(holder);
          }
        }
      }
      else
        view = convertView;
      if (view != null)
      {
        Gallery51298ThumbnailHolder holder = (Gallery51298ThumbnailHolder)view.getTag();
        if ((holder != null) && (holder.thumbnail != null))
        {
          // For example, index file "b.jpg" gives
          // "Gallery51298/gallery_417970_385992_51298/b.jpg". The same string is used as the cache
          // key, the callback's path and the view tag.
          String pathName = "Gallery51298/gallery_417970_385992_51298/" + this.indexFiles[position];
          ImageLoadCallback callback = new ImageLoadCallback(holder.thumbnail, pathName);
          // the path tag stays on the view until its image has been set
          holder.thumbnail.setTag(pathName);
          BitmapDrawable drawable = this.bitmapCache.getBitmapDrawable(pathName, callback);
          // The drawable was available right away, so it is set directly and the path tag is
          // cleared. A null result leaves the tag in place, and the callback carries the same
          // path.
          if (drawable != null)
          {
            holder.thumbnail.setImageDrawable(drawable);
            holder.thumbnail.setTag(null);
          }
        }
      }
    }
    return view;
  }
}
