package com.gartemex.app1;

import android.widget.ImageView;

/**
 * 界面元素容器，便于操作界面上的每个元素
 */
final class Gallery51300ViewHolder {
	/** 用于显示缩略图 */
	ImageView thumbnail = null;
}
