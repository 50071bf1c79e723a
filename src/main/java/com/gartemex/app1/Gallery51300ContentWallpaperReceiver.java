/*
 * Shows the wallpaper-set toast and calls the full-screen content screen's onWallpaperSet when a
 * broadcast arrives, but only while that screen's settingWallpaper flag is true.
 */
package com.gartemex.app1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * 全屏图片界面的壁纸设置完成广播接收器
 */
final class Gallery51300ContentWallpaperReceiver extends BroadcastReceiver {

	/** 所属Activity */
	final Gallery51300_Content content;

	Gallery51300ContentWallpaperReceiver(Gallery51300_Content layout) {
		content = layout;
	}

	/**
	 * 壁纸设置成功时提示用户。
	 * @param context 上下文环境
	 * @param intent 系统消息
	 */
	@Override
	public final void onReceive(Context context, Intent intent) {
		// A broadcast that arrives while no wallpaper request is pending is ignored.
		if (content.settingWallpaper) {
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			content.onWallpaperSet();
		}    
	}
}
