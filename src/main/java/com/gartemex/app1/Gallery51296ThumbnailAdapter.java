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
public final class Gallery51296ThumbnailAdapter extends BaseAdapter
{
  final Gallery51296 gallery;
  private BitmapCache bitmapCache = null;
  private Context context;
  private final LayoutInflater inflater;
  String[] indexFiles;
  int photoIndexResId;
  Resources resources;

  public Gallery51296ThumbnailAdapter(Gallery51296 paramGallery51296, Context paramContext)
  {
    this.gallery = paramGallery51296;
    this.photoIndexResId = R.array.Gallery51296_photo_index_files;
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
            Gallery51296ThumbnailHolder localGallery51296ThumbnailHolder2 = new Gallery51296ThumbnailHolder();
            localGallery51296ThumbnailHolder2.thumbnail = ((ImageView)localView.findViewById(R.id.thumbnail));
            // Width and height both come from thumbnailSize, so every cell is square.
            localGallery51296ThumbnailHolder2.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(this.gallery.thumbnailSize, this.gallery.thumbnailSize));
            localView.setTag(localGallery51296ThumbnailHolder2);
          }
        }
      }
      else
        localView = paramView;
      if (localView != null)
      {
        Gallery51296ThumbnailHolder localGallery51296ThumbnailHolder1 = (Gallery51296ThumbnailHolder)localView.getTag();
        if ((localGallery51296ThumbnailHolder1 != null) && (localGallery51296ThumbnailHolder1.thumbnail != null))
        {
          // For example, index file "a.jpg" loads
          // "Gallery51296/gallery_417970_385992_51296/a.jpg".
          String str1 = "Gallery51296/gallery_417970_385992_51296/" + this.indexFiles[paramInt];
          ImageLoadCallback localImageLoadCallback = new ImageLoadCallback(localGallery51296ThumbnailHolder1.thumbnail, str1);
          // the path tag stays on the view until its image has been set
          localGallery51296ThumbnailHolder1.thumbnail.setTag(str1);
          // A cached bitmap is shown at once and the tag is cleared. On null, loading is left to
          // the callback and the tag keeps the path.
          BitmapDrawable localBitmapDrawable = this.bitmapCache.getBitmapDrawable(str1, localImageLoadCallback);
          if (localBitmapDrawable != null)
          {
            localGallery51296ThumbnailHolder1.thumbnail.setImageDrawable(localBitmapDrawable);
            localGallery51296ThumbnailHolder1.thumbnail.setTag(null);
          }
        }
      }
    }
    return localView;
  }
}
