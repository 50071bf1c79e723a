/*
 * Exercises ActivityChooserModel under Robolectric with three apps, com.a, com.b and com.c, that
 * each answer the plain-text send intent. Each test uses its own history name so records from one
 * test do not reach another. The helpers choose an app by package, print the current order as a
 * comma list, and read history records under the model's lock as the model's own tasks do.
 */
package com.gartemex.app1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityChooserModelTest {
    private Context context;
    /**
     * The same intent is registered with the package manager and set on each model, so the model's
     * query finds the apps registered below.
     */
    private final Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");

    @Before
    public void registerApps() {
        context = RuntimeEnvironment.getApplication();
        // Registration order a, b, c is the order the model shows before any history, as the order
        // test checks first.
        for (String pkg : new String[] {"com.a", "com.b", "com.c"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = pkg;
            info.activityInfo.name = pkg + ".Share";
            shadowOf(context.getPackageManager()).addResolveInfoForIntent(intent, info);
        }
    }

    private ActivityChooserModel model(String historyName) {
        ActivityChooserModel model = ActivityChooserModel.getInstance(context, historyName);
        model.setIntent(intent);
        return model;
    }

    /**
     * Matches by package because an app's index moves after each choice re-sorts the list; an
     * unknown package fails the test.
     */
    private static void choose(ActivityChooserModel model, String pkg) {
        for (int i = 0; i < model.getActivityCount(); i++) {
            if (model.getActivity(i).activityInfo.packageName.equals(pkg)) {
                model.chooseActivity(i);
                return;
            }
        }
        throw new AssertionError(pkg);
    }

    private static String order(ActivityChooserModel model) {
        StringBuilder order = new StringBuilder();
        for (int i = 0; i < model.getActivityCount(); i++) {
            order.append(i == 0 ? "" : ",").append(model.getActivity(i).activityInfo.packageName);
        }
        return order.toString();
    }

    /**
     * Read under model.lock, the lock ReadHistoryTask takes when it adds records from its own
     * thread.
     */
    private static HistoricalRecord record(ActivityChooserModel model, int index) {
        synchronized (model.lock) {
            return (HistoricalRecord) model.historyRecords.get(index);
        }
    }

    private static int size(ActivityChooserModel model) {
        synchronized (model.lock) {
            return model.historyRecords.size();
        }
    }

    /**
     * 3 choices of com.a then 50 of com.b make 53 records; keeping the newest 50 drops all three
     * com.a ones.
     */
    @Test
    public void historyKeepsTheNewest50() {
        ActivityChooserModel model = model("trim");
        for (int i = 0; i < 3; i++) {
            choose(model, "com.a");
        }
        for (int i = 0; i < 50; i++) {
            choose(model, "com.b");
        }
        assertEquals(50, size(model));
        for (int i = 0; i < 50; i++) {
            assertEquals("com.b", record(model, i).activity.getPackageName());
        }
    }

    /**
     * Starting from a,b,c: choosing c puts it first while a and b keep their order; b, chosen
     * later, then leads c; a second choice of c gives it two records to b's one.
     */
    @Test
    public void newerAndMoreRecordsComeFirstAndTiesKeepTheirOrder() {
        ActivityChooserModel model = model("order");
        assertEquals("com.a,com.b,com.c", order(model));
        choose(model, "com.c");
        assertEquals("com.c,com.a,com.b", order(model));
        choose(model, "com.b");
        assertEquals("com.b,com.c,com.a", order(model));
        choose(model, "com.c");
        assertEquals("com.c,com.b,com.a", order(model));
    }

    @Test
    public void setDefaultActivityOutweighsTheFirst() {
        ActivityChooserModel model = model("default");
        choose(model, "com.b");
        assertEquals("com.b,com.a,com.c", order(model));
        // Index 1 is com.a after com.b moved first; its new record lands at history index 1, after
        // com.b's.
        model.setDefaultActivity(1);
        // first entry's weight 1, chosen one's 0: 1 - 0 + 5
        HistoricalRecord record = record(model, 1);
        assertEquals(new ComponentName("com.a", "com.a.Share"), record.activity);
        assertEquals(6f, record.weight, 0f);
        // com.a's weight 6 outranks com.b's single record, so a leads again and is the default.
        assertEquals("com.a,com.b,com.c", order(model));
        assertEquals("com.a", model.getDefaultActivity().activityInfo.packageName);
    }

    /**
     * Round trip through the file: a second model reading the history this one wrote must rebuild
     * the same records and order.
     */
    @Test
    public void historyIsWrittenAndReadBackByAFreshModel() throws Exception {
        ActivityChooserModel model = model("disk");
        choose(model, "com.c");
        model.setDefaultActivity(1);
        HistoricalRecord written = record(model, 1);
        // Same file "disk.xml", another registry entry: its read queues after the write and
        // re-sorts on the main looper.
        ActivityChooserModel fresh = model("disk.xml");
        // waitFor polls until the fresh model has re-sorted; a,c,b needs the read records, with
        // a's weight 6 ahead of c.
        GalleryGridTest.waitFor(() -> order(fresh).equals("com.a,com.c,com.b"));
        HistoricalRecord read = record(fresh, 1);
        // Time and weight must survive the string round trip exactly, so the float is compared
        // with zero tolerance.
        assertEquals(written.activity, read.activity);
        assertEquals(written.time, read.time);
        assertEquals(written.weight, read.weight, 0f);
    }
}
