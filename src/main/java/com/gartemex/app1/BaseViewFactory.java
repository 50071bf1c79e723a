package com.gartemex.app1;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * Holds the inflater and the layout and view ids that a factory's createView reads.
 */
public abstract class BaseViewFactory implements ViewFactory {

    final LayoutInflater inflater;
    final int layoutId = R.layout.dashboard_item;
    final int titleViewId = R.id.dashboard_title;
    final int subtitleViewId = R.id.dashboard_subtitle;
    final int imageViewId = R.id.dashboard_image;

    public BaseViewFactory(Context context) {
        inflater = LayoutInflater.from(context);
    }
}
