package com.gartemex.app1;

import android.content.ComponentName;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the history records that PersistHistoryTask wrote into the model, then re-sorts its
 * activities. An absent file means no records; an unreadable one is logged and adds none.
 */
final class ReadHistoryTask implements Runnable {
    private final ActivityChooserModel model;

    ReadHistoryTask(ActivityChooserModel model, byte unused) {
        this.model = model;
    }

    @Override
    public final void run() {
        List records = new ArrayList();
        try (InputStream in = model.context.openFileInput(model.historyFileName)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT;
                 type = parser.next()) {
                if (type == XmlPullParser.START_TAG
                        && PersistHistoryTask.TAG_RECORD.equals(parser.getName())) {
                    records.add(new HistoricalRecord(
                            ComponentName.unflattenFromString(
                                    parser.getAttributeValue(null, PersistHistoryTask.ATTR_ACTIVITY)),
                            Long.parseLong(parser.getAttributeValue(null, PersistHistoryTask.ATTR_TIME)),
                            Float.parseFloat(
                                    parser.getAttributeValue(null, PersistHistoryTask.ATTR_WEIGHT))));
                }
            }
        } catch (FileNotFoundException e) {
            return;
        } catch (XmlPullParserException | IOException e) {
            Log.e(ActivityChooserModel.TAG, "Error reading history file " + model.historyFileName, e);
            return;
        }
        synchronized (model.lock) {
            // The file's records are older than any chosen since the model was made, so they go
            // first.
            model.historyRecords.addAll(0, records);
        }
        // Observers of the model are views, so the re-sort and its notice run on the model's
        // handler (the thread that made the model).
        model.handler.post(new Runnable() {
            @Override
            public void run() {
                model.dispatchUpdate();
            }
        });
    }
}
