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
 * Grid of square thumbnails for one gallery, with one cell per entry in the photo index files
 * array.
 */
public final class Gallery51298ThumbnailAdapter extends BaseAdapter
{
  final Gallery51298 gallery;
  private BitmapCache bitmapCache = null;
  private Context context;
  private final LayoutInflater inflater;
  String[] indexFiles;
  int photoIndexResId;
  Resources resources;

  public Gallery51298ThumbnailAdapter(Gallery51298 paramGallery51298, Context paramContext)
  {
    this.gallery = paramGallery51298;
    this.photoIndexResId = R.array.Gallery51298_photo_index_files;
    this.resources = this.gallery.getResources();
    // The array is read once here, so the cell count stays fixed for the adapter's whole life.
    this.indexFiles = this.resources.getStringArray(this.photoIndexResId);
    this.context = paramContext;
    this.inflater = LayoutInflater.from(paramContext);
    this.bitmapCache = BitmapCache.getInstance(paramContext);
  }

  public final int getCount()
  {
    return this.indexFiles.length;
  }

  public final Object getItem(int paramInt)
  {
    // There are no item objects; the position itself serves as the id.
    return null;
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    View localView = null;
    // A negative position returns a null view.
    if (paramInt >= 0)
    {
      // Only fresh cells are inflated and given a holder. Recycled cells already carry theirs in
      // the tag.
      if (paramView == null)
      {
        if (this.inflater != null)
        {
          localView = this.inflater.inflate(R.layout.index_grid_entry, paramViewGroup, false);
          if (localView != null)
          {
            Gallery51298ThumbnailHolder localGallery51298ThumbnailHolder2 = new Gallery51298ThumbnailHolder();
            localGallery51298ThumbnailHolder2.thumbnail = ((ImageView)localView.findViewById(R.id.thumbnail));
            // Width and height both come from thumbnailSize, so every cell is square.
            localGallery51298ThumbnailHolder2.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(this.gallery.thumbnailSize, this.gallery.thumbnailSize));
            localView.setTag(localGallery51298ThumbnailHolder2);
          }
        }
      }
      else
        localView = paramView;
      if (localView != null)
      {
        Gallery51298ThumbnailHolder localGallery51298ThumbnailHolder1 = (Gallery51298ThumbnailHolder)localView.getTag();
        if ((localGallery51298ThumbnailHolder1 != null) && (localGallery51298ThumbnailHolder1.thumbnail != null))
        {
          // For example, index file "a.jpg" loads
          // "Gallery51298/gallery_417970_385992_51298/a.jpg".
          String str1 = "Gallery51298/gallery_417970_385992_51298/" + this.indexFiles[paramInt];
          ImageLoadCallback localImageLoadCallback = new ImageLoadCallback(localGallery51298ThumbnailHolder1.thumbnail, str1);
          // the path tag stays on the view until its image has been set
          localGallery51298ThumbnailHolder1.thumbnail.setTag(str1);
          // A cached bitmap is shown at once and the tag is cleared. On null, loading is left to
          // the callback and the tag keeps the path.
          BitmapDrawable localBitmapDrawable = this.bitmapCache.getBitmapDrawable(str1, localImageLoadCallback);
          if (localBitmapDrawable != null)
          {
            localGallery51298ThumbnailHolder1.thumbnail.setImageDrawable(localBitmapDrawable);
            localGallery51298ThumbnailHolder1.thumbnail.setTag(null);
          }
        }
      }
    }
    return localView;
  }
}
