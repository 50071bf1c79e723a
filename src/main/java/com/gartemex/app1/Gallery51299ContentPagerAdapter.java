/*
 * Builds one PhotoViewerFragment for each entry in this gallery's photo file array and gives it to
 * a pager. Each fragment gets the title and caption at the same index, plus the content screen's
 * contentVisible and viewerOption values. instantiateItem stores each page fragment in a map of
 * weak references keyed by position, destroyItem clears that reference, and getFragmentAt reads it
 * back without keeping the fragment alive.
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
 * 图片显示界面的适配器. 
 */
public final class Gallery51299ContentPagerAdapter extends FragmentStatePagerAdapter {

	/** 引用表格Content界面窗口 */
	final Gallery51299_Content content;
	/** 碎片句柄引用集合 */
	private Map fragmentRefs = new HashMap();

	public Gallery51299ContentPagerAdapter(Gallery51299_Content galleryContent, FragmentManager fm) {
		super(fm);
		content = galleryContent;
	}

    public final Fragment getFragmentAt(int ix) {
        // Returns null if no page was instantiated at ix, or if its reference was cleared by
        // destroyItem or collected.
        final WeakReference ref = (WeakReference) fragmentRefs.get(ix);

        return (ref != null) ? (Fragment) ref.get() : null;
    }
	
	/**
	 * 系统接口函数
	 */
	@Override
	public final void destroyItem(ViewGroup view, int position, Object nullObj) {
		super.destroyItem(view, position, nullObj);

		// The reference is cleared but the map entry stays, so getFragmentAt returns null for this
		// position afterwards.
		final WeakReference ref = (WeakReference) fragmentRefs.get(position);
		if (ref != null) {
			ref.clear();
		}
	}	

	/**
	 * 显示图片数目
	 */
	@Override
	public final int getCount() {
		Resources res = content.getResources();
		// The count comes from the photo file array only, yet getItem indexes titles and captions
		// by the same position, so those arrays need at least as many entries.
		return res.getStringArray(R.array.Gallery51299_photo_files).length;
	}

	/**
	 * 返回指定pos的图片显示碎片
	 *
	 * @param pos 显示图片位置
	 * @return 图片显示碎片
	 */
	@Override
	public final Fragment getItem(int pos) {
		Fragment fragment = null;
		
		Resources res = content.getResources();
		if (res != null) {
			String[] photos	= res.getStringArray(R.array.Gallery51299_photo_files);
			String[] titles	= res.getStringArray(R.array.Gallery51299_photo_titles);
			String[] captions= res.getStringArray(R.array.Gallery51299_photo_captions);
	
			if ((photos != null) && (titles != null) && (captions != null)) {
				// 载入显示图片碎片
				String pathName = "Gallery51299/gallery_417970_385992_51299/" + photos[pos];
				// pos is not range-checked, so pos 2 takes the third file name, appended to the
				// gallery folder prefix, with the third title and caption. The two display flags
				// are copied from the content screen when the page is created.
				fragment = PhotoViewerFragment.newInstance(pathName, titles[pos], captions[pos], content.contentVisible, content.viewerOption); 
			}
		}
		
		return fragment;
	}	
	
	/**
	 * 系统接口函数，记录创建的图片碎片
	 */
	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		// The base class can return a fragment it already holds instead of calling getItem, so the
		// weak reference is refreshed here on every instantiation.
		final Object object = super.instantiateItem(container, position);
		if (object != null) {
			// The cast holds because getItem only ever creates PhotoViewerFragment pages.
			PhotoViewerFragment fragment = (PhotoViewerFragment) object;
			
			final WeakReference ref = (WeakReference) fragmentRefs.get(position);
			if (ref != null) {
				ref.clear();
			}
			fragmentRefs.put(position, new WeakReference(fragment));
		}
		
		return object;
	}	
}
