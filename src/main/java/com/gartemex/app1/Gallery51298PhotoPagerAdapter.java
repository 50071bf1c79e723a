/*
 * Feeds a swipeable photo pager for one gallery. It builds one viewer fragment per position from
 * three parallel string-array resources (file names, titles, captions) and from the content
 * screen's controlsVisible and viewerMode values. The FragmentStatePagerAdapter base class creates
 * and tears down the fragments. instantiateItem and destroyItem keep a side map of weak references
 * per position, so getCachedFragment can reach a live page without keeping it in memory.
 */
package com.gartemex.app1;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class Gallery51298PhotoPagerAdapter extends FragmentStatePagerAdapter
{
  /**
   * Maps each position to a WeakReference to the fragment last instantiated there. When a page is
   * destroyed, its entry is cleared, not removed.
   */
  private Map fragmentRefs = new HashMap();
  final Gallery51298_Content content;

  public Gallery51298PhotoPagerAdapter(Gallery51298_Content content, FragmentManager fm)
  {
    super(fm);
    this.content = content;
  }

  /**
   * Returns null when no fragment was ever recorded at this position, and also when the recorded
   * one was destroyed or garbage-collected.
   */
  public final Fragment getCachedFragment(int position)
  {
    WeakReference ref = (WeakReference)this.fragmentRefs.get(position);
    if (ref != null)
      return (Fragment)ref.get();
    return null;
  }

  public final void destroyItem(ViewGroup container, int position, Object object)
  {
    super.destroyItem(container, position, object);
    WeakReference ref = (WeakReference)this.fragmentRefs.get(position);
    if (ref != null)
      ref.clear();
  }

  public final int getCount()
  {
    // The page count comes from the file-name array alone, so the title and caption arrays must
    // have at least as many entries for getItem to index them.
    return this.content.getResources().getStringArray(R.array.Gallery51298_photo_files).length;
  }

  public final Fragment getItem(int position)
  {
    PhotoViewerFragment fragment = null;
    Resources res = this.content.getResources();
    if (res != null)
    {
      String[] files = res.getStringArray(R.array.Gallery51298_photo_files);
      String[] titles = res.getStringArray(R.array.Gallery51298_photo_titles);
      String[] captions = res.getStringArray(R.array.Gallery51298_photo_captions);
      // For example, position 2 with files[2] = "b.jpg" gives the path
      // "Gallery51298/gallery_417970_385992_51298/b.jpg". controlsVisible and viewerMode are read
      // at the moment the page is created.
      if ((files != null) && (titles != null) && (captions != null))
        fragment = PhotoViewerFragment.newInstance("Gallery51298/gallery_417970_385992_51298/" + files[position], titles[position], captions[position], this.content.controlsVisible, this.content.viewerMode);
    }
    return fragment;
  }

  public final Object instantiateItem(ViewGroup container, int position)
  {
    // The base class may hand back a fragment restored from saved state instead of calling
    // getItem, so the map records whichever fragment is actually placed at this position.
    PhotoViewerFragment fragment = (PhotoViewerFragment)super.instantiateItem(container, position);
    if (fragment != null)
    {
      WeakReference ref = (WeakReference)this.fragmentRefs.get(position);
      // An older reference held for this position is cleared before the new one replaces it.
      if (ref != null)
        ref.clear();
      this.fragmentRefs.put(position, new WeakReference(fragment));
    }
    return fragment;
  }
}
