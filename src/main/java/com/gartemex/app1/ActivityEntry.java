package com.gartemex.app1;

import android.content.pm.ResolveInfo;

/**
 * An activity of the model with the weight its sort listener gave it.
 */
final class ActivityEntry {
    final ResolveInfo resolveInfo;
    float weight;

    // The model is handed in by its caller; the entry needs nothing from it.
    ActivityEntry(ActivityChooserModel model, ResolveInfo resolveInfo) {
        this.resolveInfo = resolveInfo;
    }
}
