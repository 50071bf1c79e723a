package com.gartemex.app1;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (see README): the host's part of starting the app. It launches the
 * package's launcher screen under Robolectric, as the Android launcher would, and prints the
 * items that screen lists.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardLauncher {

    @SuppressWarnings("unchecked")
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        ListActivity started = (ListActivity) Robolectric.buildActivity(screen, launch).setup().get();
        ListAdapter items = started.getListView().getAdapter();
        System.out.println("Started " + screen.getSimpleName() + ", listing " + items.getCount() + " galleries:");
        for (int i = 0; i < items.getCount(); i++) {
            View item = items.getView(i, null, started.getListView());
            System.out.println("  " + ((TextView) item.findViewById(R.id.dashboard_title)).getText()
                    + " - " + ((TextView) item.findViewById(R.id.dashboard_subtitle)).getText());
        }
    }
}
