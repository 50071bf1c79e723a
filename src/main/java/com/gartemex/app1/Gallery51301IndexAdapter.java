/*
 * Supplies the cells of the gallery's thumbnail grid, one cell per name in a thumbnail file array
 * that the constructor reads once. getView inflates a new square cell only when no recycled view
 * is offered, and keeps a view holder in the cell's tag. It then asks the shared BitmapCache for
 * the image at the cell's path, passing an ImageLoadCallback bound to the cell's ImageView and
 * that path. A cache hit is shown at once.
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

/**
 * 图片索引表格适配器
 */
public final class Gallery51301IndexAdapter extends BaseAdapter {

	/** 文件列表 */
	String[] indexFiles;
	/** 资源文件 */
	Resources resources;
	/** 所属Activity */
	final Gallery51301 gallery;
	/** 指向photo_index_files列表的ID */
	int photoIndexArrayId;

	private BitmapCache imageLoader = null;
	/** 界面扩展 */
	private final LayoutInflater inflater;

	/**
	 * 构造函数
	 */
	public Gallery51301IndexAdapter(Gallery51301 fullscreenImageGallery,
			Context context) {
		photoIndexArrayId = R.array.Gallery51301_photo_index_files;

		gallery = fullscreenImageGallery;
		this.context = context;

		// 创建表格项视图需要的界面句柄
		inflater = LayoutInflater.from(context);

		imageLoader = BitmapCache.getInstance(context);

		// 资源文件
		resources = gallery.getResources();
		// 获得缩略图文件列表
		indexFiles = resources.getStringArray(photoIndexArrayId);
	}

	/**
	 * 图片缩略图总数
	 */
	public final int getCount() {
		return indexFiles.length;
	}

	/**
	 * 不提供数据对象
	 */
	public final Object getItem(int pos) {
		return null;
	}

	/**
	 * 以位置作为ID
	 */
	public final long getItemId(int pos) {
		return pos;
	}

	/**
	 * 根据位置创建图片缩略图，并放置到表格中
	 */
	public final View getView(int id, View v, ViewGroup parent) {
		
		View view = null;

		/* 显示的图片索引错误 */
		if (id < 0) {
			// A negative position returns a null view. A position at or beyond getCount is not
			// checked and fails when indexFiles is read.
			return view;
		}

		// 编译xml界面描述布局框架文件, index_grid_entry.xml
		// note: "false,"表示 root View is to be returned, not the attachToRoot
		if (v == null) {
			if (inflater != null) {
				view = inflater.inflate(R.layout.index_grid_entry, parent, false);
				if (view != null) {
					Gallery51301ViewHolder holder = new Gallery51301ViewHolder();
					// 获得界面布局上的ImageView句柄，并设定缩略图显示尺寸
					holder.thumbnail = (ImageView) view
							.findViewById(R.id.thumbnail);
					// Each new cell is gallery.thumbnailSize on both sides, read when the cell is
					// inflated. A recycled cell keeps the size it got then.
					holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(
							gallery.thumbnailSize, gallery.thumbnailSize));
					// 保存视图容器，复用视图时取回
					view.setTag(holder);
				}
			}
		} else { // 复用已有视图
			view = v;
		}

		/* 开始显示图片、更新视图 */
		if (view != null) {
			// 重点，这里先取回图片的句柄
			Gallery51301ViewHolder t = (Gallery51301ViewHolder) view.getTag();
			// A recycled view without a holder tag is returned unchanged and gets no image.
			if (t != null) {
				// load thumbnail asynchronously
				if (t.thumbnail != null) {
					final String pathName = "Gallery51301/gallery_417970_385992_51301/" + indexFiles[id];
					final ImageLoadCallback icb = new ImageLoadCallback(t.thumbnail, pathName);
					// The path is tagged before the cache lookup and cleared only on a hit, so a
					// remaining tag means that path's image was not ready yet. A reused cell
					// overwrites the tag with its new path.
					t.thumbnail.setTag(pathName);
					// 保存当前对应的资源文件名
					
					BitmapDrawable db = imageLoader.getBitmapDrawable(pathName, icb);
					if (db != null) {
						
						// Set the ImageView to the image we got from the cache
			        	t.thumbnail.setImageDrawable(db);	
			        	
			        	// 图片已取得，清除文件名标记
						t.thumbnail.setTag(null);
					}			
					
				}
			}
		}
		return view;
	}

	private Context context;

}
