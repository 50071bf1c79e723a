package com.gartemex.app1;

import android.app.Activity;
import android.support.v4.app.NavUtils;

/**
 * Reads a screen's parent from the manifest (android.support.PARENT_ACTIVITY).
 */
final class ActivityHelper {
    static String getParentActivityName(Activity activity) {
        return NavUtils.getParentActivityName(activity);
    }
}
