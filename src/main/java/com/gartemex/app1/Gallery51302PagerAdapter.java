/*
 * Supplies photo viewer pages for a gallery pager from three parallel string-array resources of
 * file names, titles and captions. It keeps weak references to the fragments currently
 * instantiated, so getFragment can reach a live page by position. The pager calls getItem to build
 * a page, instantiateItem to attach or restore it, and destroyItem when the page leaves its
 * retained range; the map is updated in the last two. The page count is the length of the
 * file-name array.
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

/**
 * Provide the pages for the gallery view pager.
 */
public final class Gallery51302PagerAdapter extends FragmentStatePagerAdapter {

    // reference to the owning gallery
    final Gallery51302_Content gallery;
    /**
     * Keys are page positions (autoboxed Integers) and values are WeakReferences, so a dropped
     * fragment can still be garbage collected. Entries are cleared but never removed.
     */
    private Map fragments = new HashMap();

    /**
     * Create a new paging adapter to use with the Gallery
     *
     * @param g  Parent Gallery instance
     * @param fm Gallery's FragmentManager for managing fragment lifecycle
     */
    public Gallery51302PagerAdapter(Gallery51302_Content g,
                                 FragmentManager fm) {
        super(fm);
        this.gallery = g;
    }

    /**
     * Returns null both when no page was instantiated at this position and when its reference was
     * cleared or collected.
     */
    public final Fragment getFragment(int key) {
        WeakReference ref = (WeakReference) fragments.get(key);
        return ref != null ? (Fragment) ref.get() : null;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Clearing after the superclass has removed the fragment makes getFragment report null for
        // this position.
        super.destroyItem(container, position, object);
        WeakReference ref = (WeakReference) this.fragments.get(position);
        if (ref != null) {
            ref.clear();
        }
    }

    @Override
    public final int getCount() {
        Resources res = gallery.getResources();
        // The array is read from resources on every call, not cached.
        String[] files = res.getStringArray(R.array.Gallery51302_photo_files);
        return files.length;
    }

    @Override
    public final Fragment getItem(int position) {
        String file = null;
        String title = null;
        String caption = null;
        PhotoViewerFragment frag = null;
        Resources res = gallery.getResources();
        if (res != null) {
            String[] files = res.getStringArray(R.array.Gallery51302_photo_files);
            String[] titles = res.getStringArray(R.array.Gallery51302_photo_titles);
            String[] captions = res.getStringArray(R.array.Gallery51302_photo_captions);
            if (files != null && titles != null && captions != null) {
                // The same position indexes all three arrays, so they must be equally long, or a
                // missing title or caption throws ArrayIndexOutOfBoundsException. Returns null if
                // the resources are unavailable.
                file = "Gallery51302/gallery_417970_385992_51302/" + files[position];
                title = titles[position];
                caption = captions[position];
                frag =
                        PhotoViewerFragment.newInstance(file, title, caption, gallery.overlayVisible, gallery.viewerConfig);
            }
        }
        return frag;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // The superclass may hand back an existing or restored fragment without calling getItem.
        // The cast assumes every page is a PhotoViewerFragment, and the old reference is cleared
        // before being replaced.
        Object o = super.instantiateItem(container, position);
        if (o != null) {
            PhotoViewerFragment f = (PhotoViewerFragment) o;
            WeakReference ref = (WeakReference) this.fragments.get(position);
            if(ref != null) {
                ref.clear();
            }
            this.fragments.put(position, new WeakReference(f));
        }
        return o;
    }
}
