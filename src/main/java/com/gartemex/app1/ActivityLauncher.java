package com.gartemex.app1;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the screens that the app's listeners open.
 */
final class ActivityLauncher {
    static void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
