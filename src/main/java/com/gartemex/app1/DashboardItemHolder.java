package com.gartemex.app1;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Kept in a dashboard item's tag so its views are bound without another lookup.
 */
final class DashboardItemHolder {
    TextView titleView = null;
    TextView subtitleView = null;
    ImageView imageView = null;
}
