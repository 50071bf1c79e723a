/*
 * Registers two fake ACTION_SEND apps with the shadow package manager and opens a photo screen's
 * share menu. It checks the list of apps in the dialog and the intent started for the picked app.
 * It also checks that the app picked last is listed first the next time the menu opens.
 */
package com.gartemex.app1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private static void addApp(String packageName, String label) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = packageName;
        app.activityInfo.name = packageName + ".Send";
        app.nonLocalizedLabel = label;
        // Each app is registered against a text/plain ACTION_SEND intent, so both show up in the
        // share list, in the order they were added.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), app);
    }

    private static ListView shareList(GalleryContentActivity content) {
        shadowOf(content).clickMenuItem(R.id.share);
        return ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
    }

    @Test
    public void shareStartsThePickedAppAndRanksItFirstNextTime() {
        addApp("com.example.mail", "Mail");
        addApp("com.example.chat", "Chat");
        GalleryContentActivity content = PhotoScreenTest.open(Gallery51300_Content.class, 1);

        ListView apps = shareList(content);
        assertEquals(2, apps.getAdapter().getCount());
        assertEquals("Mail", apps.getAdapter().getItem(0).toString());
        assertEquals("Chat", apps.getAdapter().getItem(1).toString());
        // Picks index 1, Chat. On the next share Chat must come first, even though Mail was
        // registered first and was first the first time.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);

        Intent started = shadowOf(content).getNextStartedActivity();
        assertEquals("com.example.chat.Send", started.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEND, started.getAction());
        // The shared text is the same caption the photo page shows for position 1.
        assertEquals("Gallery 51300, photo 2 of 3", started.getStringExtra(Intent.EXTRA_TEXT));

        assertEquals("Chat", shareList(content).getAdapter().getItem(0).toString());
    }
}
