package com.gartemex.app1;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Pages through one gallery's photos, one PhotoViewerFragment per position, and remembers which
 * fragment is shown at each position.
 */
public final class Gallery51295PhotoPagerAdapter extends FragmentStatePagerAdapter
{
  /**
   * Maps each position to a WeakReference of its fragment. The reference is weak, so this map
   * never keeps a destroyed fragment alive.
   */
  private Map fragmentRefs = new HashMap();
  final Gallery51295_Content content;

  public Gallery51295PhotoPagerAdapter(Gallery51295_Content paramGallery51295_Content, FragmentManager paramFragmentManager)
  {
    super(paramFragmentManager);
    this.content = paramGallery51295_Content;
  }

  /**
   * Returns null if the position was never instantiated, has been destroyed, or its fragment has
   * been collected.
   */
  public final Fragment getCachedFragment(int paramInt)
  {
    WeakReference localWeakReference = (WeakReference)this.fragmentRefs.get(Integer.valueOf(paramInt));
    if (localWeakReference != null)
      return (Fragment)localWeakReference.get();
    return null;
  }

  public final void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject)
  {
    super.destroyItem(paramViewGroup, paramInt, paramObject);
    // Clearing after super keeps the key in the map, but getCachedFragment then returns null for
    // this position.
    WeakReference localWeakReference = (WeakReference)this.fragmentRefs.get(Integer.valueOf(paramInt));
    if (localWeakReference != null)
      localWeakReference.clear();
  }

  public final int getCount()
  {
    // Only the files array sets the count. Titles and captions need at least as many entries, or
    // getItem goes out of bounds.
    return this.content.getResources().getStringArray(R.array.Gallery51295_photo_files).length;
  }

  public final Fragment getItem(int paramInt)
  {
    PhotoViewerFragment localPhotoViewerFragment = null;
    Resources localResources = this.content.getResources();
    if (localResources != null)
    {
      String[] arrayOfString = localResources.getStringArray(R.array.Gallery51295_photo_files);
      String[] arrayOfString1 = localResources.getStringArray(R.array.Gallery51295_photo_titles);
      String[] arrayOfString2 = localResources.getStringArray(R.array.Gallery51295_photo_captions);
      // A null resource or a null array gives a null page. For example, file "a.jpg" becomes
      // "Gallery51295/gallery_417970_385992_51295/a.jpg".
      if ((arrayOfString != null) && (arrayOfString1 != null) && (arrayOfString2 != null))
        localPhotoViewerFragment = PhotoViewerFragment.newInstance("Gallery51295/gallery_417970_385992_51295/" + arrayOfString[paramInt], arrayOfString1[paramInt], arrayOfString2[paramInt], this.content.controlsVisible, this.content.viewerMode);
    }
    return localPhotoViewerFragment;
  }

  public final Object instantiateItem(ViewGroup paramViewGroup, int paramInt)
  {
    // The cast assumes every page comes back as a PhotoViewerFragment.
    PhotoViewerFragment localPhotoViewerFragment = (PhotoViewerFragment)super.instantiateItem(paramViewGroup, paramInt);
    if (localPhotoViewerFragment != null)
    {
      // Any older reference at this position is cleared and replaced, so lookups find the fragment
      // attached now.
      WeakReference localWeakReference = (WeakReference)this.fragmentRefs.get(Integer.valueOf(paramInt));
      if (localWeakReference != null)
        localWeakReference.clear();
      this.fragmentRefs.put(Integer.valueOf(paramInt), new WeakReference(localPhotoViewerFragment));
    }
    return localPhotoViewerFragment;
  }
}
