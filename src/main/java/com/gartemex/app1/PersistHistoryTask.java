/*
 * Copies the model's shared history list while holding the model's lock, then writes the copy as
 * XML with the lock released, so the records can keep changing while the file is written. The
 * element and attribute names here are the ones ReadHistoryTask parses, so both classes must
 * change together.
 */
package com.gartemex.app1;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes a copy of the model's history records to its private file, in the format that
 * ReadHistoryTask reads:
 * {@code <historical-records><historical-record activity="pkg/cls" time="ms" weight="w"/>...}
 */
final class PersistHistoryTask implements Runnable {
    /**
     * ReadHistoryTask matches on these same constants, so renaming one makes files already on disk
     * unreadable to the new code.
     */
    static final String TAG_RECORDS = "historical-records";
    static final String TAG_RECORD = "historical-record";
    static final String ATTR_ACTIVITY = "activity";
    static final String ATTR_TIME = "time";
    static final String ATTR_WEIGHT = "weight";

    private final ActivityChooserModel model;

    PersistHistoryTask(ActivityChooserModel model, byte unused) {
        this.model = model;
    }

    @Override
    public final void run() {
        List records;
        // The copy is taken under the lock so the loop below walks one consistent list even if
        // records are added or trimmed meanwhile.
        synchronized (model.lock) {
            records = new ArrayList(model.historyRecords);
        }
        // MODE_PRIVATE replaces any earlier file, so each run writes the whole history, not only
        // new records; the try closes the stream on every path.
        try (OutputStream out = model.context.openFileOutput(model.historyFileName,
                Context.MODE_PRIVATE)) {
            XmlSerializer serializer = Xml.newSerializer();
            serializer.setOutput(out, "UTF-8");
            serializer.startDocument("UTF-8", true);
            serializer.startTag(null, TAG_RECORDS);
            for (int i = 0; i < records.size(); i++) {
                HistoricalRecord record = (HistoricalRecord) records.get(i);
                serializer.startTag(null, TAG_RECORD);
                // flattenToString gives pkg/cls, which ComponentName.unflattenFromString turns
                // back on reading; time and weight go out as decimal strings for Long.parseLong
                // and Float.parseFloat.
                serializer.attribute(null, ATTR_ACTIVITY, record.activity.flattenToString());
                serializer.attribute(null, ATTR_TIME, String.valueOf(record.time));
                serializer.attribute(null, ATTR_WEIGHT, String.valueOf(record.weight));
                serializer.endTag(null, TAG_RECORD);
            }
            serializer.endTag(null, TAG_RECORDS);
            serializer.endDocument();
        } catch (IOException e) {
            // A failed write is only logged; the records in memory stay as they were.
            Log.e(ActivityChooserModel.TAG, "Error writing history file " + model.historyFileName, e);
        }
    }
}
