/*
 * Shows the wallpaper-set toast and calls the grid screen's onWallpaperSet when a broadcast
 * arrives, but only while that screen's settingWallpaper flag is true.
 */
package com.gartemex.app1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * 壁纸设置完成广播接收器
 */
final class Gallery51301WallpaperReceiver extends BroadcastReceiver {
	/**
	 * 记录所属表格窗口
	 */
	final Gallery51301 gallery;

	Gallery51301WallpaperReceiver(Gallery51301 layout) {
		gallery = layout;
	}

	/**
	 * 壁纸设置成功时提示用户。
	 * @param context 上下文环境
	 * @param intent 系统消息
	 */
	@Override
	public final void onReceive(Context context, Intent intent) {
		// A broadcast received while no wallpaper request is pending does nothing.
		if (gallery.settingWallpaper) {
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			gallery.onWallpaperSet();
		}    
	}
}
