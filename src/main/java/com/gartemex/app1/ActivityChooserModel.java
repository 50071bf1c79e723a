package com.gartemex.app1;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.DataSetObservable;
import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Keeps the activities that can handle an intent together with a history of
 * the user's choices, which is used for ordering them.
 */
class ActivityChooserModel extends DataSetObservable {
    static final String TAG = ActivityChooserModel.class.getSimpleName();
    /**
     * sLock guards sRegistry, which holds one shared model per history file name.
     */
    private static final Object sLock = new Object();
    private static final Map sRegistry =
            new HashMap();
    /**
     * A single thread runs history reads and writes one at a time, in submission order, off the
     * calling thread.
     */
    private static final Executor sExecutor = Executors.newSingleThreadExecutor();
    private Intent intent;
    private final List activities = new ArrayList();
    final List historyRecords = new ArrayList();
    /**
     * lock guards the activity list, the history records and the read and dirty flags.
     */
    final Object lock;

    private ActivitySortListener historyHandler;
    private int historyMaxSize;
    private boolean readPending;
    private boolean readStarted;
    boolean historyDirty;

    private ChooseInterceptor chooseInterceptor;
    final Handler handler;
    final Context context;

    final String historyFileName;

    private ActivityChooserModel(Context context, String cacheName) {
        this.lock = new Object();
        this.historyHandler = new DefaultSortListener(this, (byte) 0);
        // At most 50 history records are kept; trimHistory drops the oldest beyond that.
        this.historyMaxSize = 50;
        this.readPending = true;
        this.readStarted = false;
        this.historyDirty = true;
        this.handler = new Handler();
        // The application context is kept so the model does not hold on to an activity.
        this.context = context.getApplicationContext();
        // Appends ".xml" unless it is already there: "share" becomes "share.xml". An empty or null
        // name is kept as is, and then history is never read or persisted.
        if (!TextUtils.isEmpty(cacheName)
                && !cacheName.endsWith(".xml")) {
            historyFileName = cacheName + ".xml";
        } else {
            historyFileName = cacheName;
        }
    }

    /**
     * Returns the singleton instance of this class for the given history file,
     * creating one if needed.
     *
     * @param context         The {@link Context} used to init the instance with.
     * @param historyFileName The history file name.
     * @return The instance.
     */
    public static ActivityChooserModel getInstance(Context context,
                                                   String historyFileName) {
        // Lookup and creation share one lock, so callers with the same name always get the same
        // instance.
        synchronized (sLock) {
            ActivityChooserModel dataModel = (ActivityChooserModel) sRegistry.get(historyFileName);
            if (dataModel == null) {
                dataModel = new ActivityChooserModel(context, historyFileName);
                sRegistry.put(historyFileName, dataModel);
            }
            synchronized (dataModel.lock) {
                // A read is scheduled only when one is pending and the history is dirty. Both
                // flags start true, so the first call reads. readStarted is set even when there is
                // no file name.
                if (dataModel.readPending && dataModel.historyDirty) {
                    dataModel.readPending = false;
                    dataModel.readStarted = true;
                    if (!TextUtils.isEmpty(dataModel.historyFileName)) {
                        sExecutor.execute(new ReadHistoryTask(dataModel, (byte) 0));
                    }
                }
            }
            return dataModel;
        }
    }

    /**
     * Appends a record, trims the history, schedules a write and re-sorts the activities. Throws
     * IllegalStateException if getInstance never marked a read as started.
     */
    private boolean addHistoricalRecord(HistoricalRecord historicalRecord) {
        final boolean added;
        synchronized (lock) {
            added = historyRecords.add(historicalRecord);
            if (added) {
                historyDirty = true;
                trimHistory();
                synchronized (lock) {
                    if (!readStarted) {
                        throw new IllegalStateException("No preceding call to #readHistoricalData");
                    }
                    if (historyDirty) {
                        historyDirty = false;
                        // After a write is scheduled, the next read waits until the history is
                        // marked dirty again.
                        readPending = true;
                        if (!TextUtils.isEmpty(historyFileName)) {
                            sExecutor.execute(new PersistHistoryTask(this, (byte) 0));
                        }
                    }
                }
                dispatchUpdate();
            }
        }
        return added;
    }

    final void dispatchUpdate() {
        synchronized (lock) {
            // With no activities, nothing is sorted and observers are not notified.
            if (historyHandler != null && !activities.isEmpty()) {
                // The sorter reorders the activity list in place and gets only a read-only view of
                // the history.
                historyHandler.sort(activities, Collections.unmodifiableList(historyRecords));
                notifyChanged();
            }
        }
    }

    /**
     * Prunes the history records if they exceed the maximum history length.
     */
    final void trimHistory() {
        List historyRecords = this.historyRecords;
        // Records are appended at the end, so the front is the oldest. For example, 53 records
        // with a maximum of 50 gives a prune count of 3, and indices 0 to 2 are removed.
        final int pruneCount = historyRecords.size() - historyMaxSize;
        if (pruneCount <= 0) {
            return;
        }
        historyDirty = true;
        for (int i = 0; i < pruneCount; i++) {
            historyRecords.remove(0);
        }
    }

    /**
     * Returns the number of activities in this model.
     *
     * @return The activity count.
     */
    public final int getActivityCount() {
        synchronized (lock) {
            return activities.size();
        }
    }

    /**
     * Returns the index of the given activity in this model.
     *
     * @param info The resolve info of the activity.
     * @return The activity index or -1 if such does not exists.
     */
    public final int getActivityIndex(ResolveInfo info) {
        // Reads without the lock and compares by identity. Only the exact ResolveInfo object from
        // getActivity matches, not an equal copy.
        List activities = this.activities;
        int activityCount = activities.size();
        for (int i = 0; i < activityCount; i++) {
            ActivityEntry currentActivity = (ActivityEntry) activities.get(i);
            if (currentActivity.resolveInfo == info) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns an activity at a given index.
     *
     * @param index The activity index.
     * @return An activity.
     */
    public final ResolveInfo getActivity(int index) {
        synchronized (lock) {
            // Throws IndexOutOfBoundsException for an index outside 0 to count minus 1.
            return ((ActivityEntry) activities.get(index)).resolveInfo;
        }
    }

    /**
     * Sets the intent for which to choose a activity.
     * <p/>
     * <strong>Note:</strong> Clients must set the intent before other
     * methods. <strong>Note:</strong> Setting a new intent will
     * result in querying the package manager for the new set of activities.
     *
     * @param newIntent The intent.
     */
    public final void setIntent(Intent newIntent) {
        synchronized (lock) {
            // Passing the same intent instance does nothing. A different but equal intent still
            // queries the package manager again.
            if (intent != newIntent) {
                intent = newIntent;
                activities.clear();
                if (intent != null) {
                    List<ResolveInfo> resolveInfos =
                            context.getPackageManager().queryIntentActivities(intent, 0);
                    final int size = resolveInfos.size();
                    for (int i = 0; i < size; i++) {
                        ResolveInfo resolveInfo = resolveInfos.get(i);
                        activities.add(new ActivityEntry(this, resolveInfo));
                    }
                    dispatchUpdate();
                } else {
                    // A null intent leaves the list empty. dispatchUpdate would then do nothing,
                    // so observers are notified directly.
                    notifyChanged();
                }
            }
        }
    }

    /**
     * Sets the ChooseInterceptor for the model.
     *
     * @param interceptor The implementation of the interface.
     */
    public final void setChooseInterceptor(ChooseInterceptor interceptor) {
        this.chooseInterceptor = interceptor;
    }

    /**
     * Chooses a activity to handle the current {@link Intent} and adds a
     * historical record for it, unless a registered {@link ChooseInterceptor}
     * consumes the choice.
     *
     * @param index The index of the activity to choose.
     * @return An {@link Intent} for launching the activity or null if the
     * interceptor has consumed the choice.
     * @see ChooseInterceptor
     * @see #addHistoricalRecord(HistoricalRecord)
     */
    public final Intent chooseActivity(int index) {
        // Reads the list without the lock; the index must be valid.
        ActivityEntry chosenActivity = (ActivityEntry) activities.get(index);
        ComponentName chosenName = new ComponentName(chosenActivity.resolveInfo.activityInfo.packageName,
                chosenActivity.resolveInfo.activityInfo.name);
        // The copy keeps the original action, data and extras, with the component pinned to the
        // chosen activity.
        Intent choiceIntent = new Intent(intent);
        choiceIntent.setComponent(chosenName);
        if (chooseInterceptor != null) {
            // When the interceptor returns true, no record is added and null is returned.
            final boolean handled = chooseInterceptor.onChooseActivity();
            if (handled) {
                return null;
            }
        }
        HistoricalRecord historicalRecord =
                new HistoricalRecord(chosenName, System.currentTimeMillis(),
                        1.0f);
        addHistoricalRecord(historicalRecord);
        return choiceIntent;
    }

    /**
     * Returns the default activity for the model. A null
     * result indicates that there is no activity.
     *
     * @return The default activity or null.
     */
    public final ResolveInfo getDefaultActivity() {
        synchronized (lock) {
            if (!activities.isEmpty()) {
                return ((ActivityEntry) activities.get(0)).resolveInfo;
            }
        }
        return null;
    }

    /**
     * Sets the default activity. This will result in a historical record for
     * that activity regardless if there is a {@link ChooseInterceptor}
     * registered.
     *
     * @param index The index of the activity to set as default.
     */
    public final void setDefaultActivity(int index) {
        ActivityEntry chosenActivity = (ActivityEntry) activities.get(index);
        ActivityEntry defaultActivity = (ActivityEntry) activities.get(0);
        final float weight;
        if (defaultActivity != null) {
            // The weight is the first entry's weight minus the chosen one's, plus 5. For example,
            // 3.0 and 1.0 give 7.0.
            weight = (defaultActivity.weight - chosenActivity.weight) + 5;
        } else {
            weight = 1.0f;
        }
        ComponentName defaultName =
                new ComponentName(chosenActivity.resolveInfo.activityInfo.packageName,
                        chosenActivity.resolveInfo.activityInfo.name);
        HistoricalRecord historicalRecord =
                new HistoricalRecord(defaultName,
                        System.currentTimeMillis(), weight);
        addHistoricalRecord(historicalRecord);
    }
}
