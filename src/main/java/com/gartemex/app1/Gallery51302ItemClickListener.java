package com.gartemex.app1;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the full-screen content screen at the tapped grid position.
 */
final class Gallery51302ItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * 表格分级显示，记录父表格
	 */
	final Gallery51302 gallery;
	
	/**
	 * 构造函数，记录所属表格窗口
	 * @param fullscreenImageGallery 所属表格窗口
	 */
	Gallery51302ItemClickListener(Gallery51302 fullscreenImageGallery) {
		super();
		
		gallery = fullscreenImageGallery;
	}
	
	/**
	 * 当点击一个图片表格项，需要跳转到全屏显示模式。<br>
	 * 1. 采用当前Activity的上下文context，创建显示指定图片的Activity，
	 * 同时连带index_position参数，告诉要显示的序号 <br>
	 * 2. 然后进行切换 Activity
	 * @param parent 表格界面视图对象
	 * @param v 当前点击的图片视图对象
	 * @param position 当前点击图片在表格中的参数位置
	 * @param id 图片ID
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	    try {
	        // The target is looked up by name. If the class is absent, the exception is swallowed
	        // and the tap does nothing.
	        Class nextActivityClass = Class.forName("com.gartemex.app1.Gallery51302_Content");
            final Intent nextActivity = new Intent(gallery, nextActivityClass);
			// 需要创建一个新的Activity，用完就彻底销毁。不能驻留两份
            nextActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            
            // 传递当前点击的图片位置
            nextActivity.putExtra("index_position", position);
            
            // 启动图片浏览界面
            ActivityLauncher.startActivity(gallery, nextActivity);
	        
	    } catch (ClassNotFoundException e) {
	        // SWALLOW THIS
	    }		
	}
}
