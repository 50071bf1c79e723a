package com.gartemex.app1;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Weighs each activity by the history records of its component, newer records weighing more, and
 * orders the activities by weight, highest first.
 */
final class DefaultSortListener implements ActivitySortListener {
    // Each step back from the newest record multiplies a record's weight by this factor.
    private static final float DECAY = 0.95f;

    private static final Comparator BY_WEIGHT = new Comparator() {
        @Override
        public int compare(Object a, Object b) {
            return Float.compare(((ActivityEntry) b).weight, ((ActivityEntry) a).weight);
        }
    };

    DefaultSortListener(ActivityChooserModel model, byte unused) {
    }

    @Override
    public final void sort(List activities, List historicalRecords) {
        Map byComponent = new HashMap();
        for (int i = 0; i < activities.size(); i++) {
            ActivityEntry entry = (ActivityEntry) activities.get(i);
            entry.weight = 0;
            ActivityInfo info = entry.resolveInfo.activityInfo;
            byComponent.put(new ComponentName(info.packageName, info.name), entry);
        }
        // Records are oldest first, so walk back from the newest.
        float factor = 1;
        for (int i = historicalRecords.size() - 1; i >= 0; i--) {
            HistoricalRecord record = (HistoricalRecord) historicalRecords.get(i);
            ActivityEntry entry = (ActivityEntry) byComponent.get(record.activity);
            if (entry != null) {
                entry.weight += record.weight * factor;
            }
            factor *= DECAY;
        }
        // Collections.sort is stable: equal weights keep their order.
        Collections.sort(activities, BY_WEIGHT);
    }
}
