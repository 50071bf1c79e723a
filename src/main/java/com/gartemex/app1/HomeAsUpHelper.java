package com.gartemex.app1;

import android.app.Activity;

/**
 * 判断 Action Bar 上是否显示 Home Button，结果只计算一次。
 */
public final class HomeAsUpHelper {

	private boolean useHomeAsUp;

	private boolean initialized;

	/**
	 * 判断是否应该显示 Action Bar 上的 Home Button。<br>
	 * 根据外部传入参数来自由设定应用程序的Home Button是否显示
	 * @param activity 需要设置的界面
	 * @param showHomeButton 为"none"时仅在界面有上级时显示
	 * @return true显示Home键，false不显示
	 */
	public final boolean shouldUseHomeAsUp(Activity activity, String showHomeButton) {
		// The result is computed on the first call and reused, even if later calls pass another
		// activity or setting.
		if (!initialized) {
			useHomeAsUp = !"none".equals(showHomeButton) || ActivityHelper.getParentActivityName(activity) != null;
			initialized = true;
		}

		return useHomeAsUp;
	}
}
