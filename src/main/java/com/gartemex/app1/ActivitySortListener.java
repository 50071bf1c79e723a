package com.gartemex.app1;

import java.util.List;

/**
 * Orders the activities of an ActivityChooserModel by its history records.
 */
interface ActivitySortListener {

    /**
     * Reorders activities (ActivityEntry) in place; historicalRecords (HistoricalRecord) are
     * oldest first and read-only.
     */
    void sort(List activities, List historicalRecords);
}
