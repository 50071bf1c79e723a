/*
 * Builds one dashboard item view by inflating a layout, caching its title, subtitle and image
 * children in a holder stored as the view's tag, and optionally forcing a square thumbnail size.
 * The size given to setThumbnailSize affects only views created after the call.
 */
package com.gartemex.app1;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Factory for producing layouts for content (panel) items in the dashboard
 */
public final class DashboardItemViewFactory extends BaseViewFactory implements DashboardItemFactory {

    /**
     * Zero means leave the layout's own sizes alone; any other value is used as both width and
     * height, in pixels, for the resized views.
     */
    private int thumbnailSize = 0;

    public DashboardItemViewFactory(Context context) {
        super(context);
    }

    /**
     * Create the view for the DashboardItem, or return null if the view couldn't be created
     *
     * @param parent The layout for which the view is being used
     */
    @Override
    public final View createView(ViewGroup parent) {
        // Inflated with attachToRoot false, so the parent only supplies layout parameters and the
        // caller adds the view itself.
        View view = inflater.inflate(layoutId, parent, false);
        if (view != null) {
            DashboardItemHolder holder = new DashboardItemHolder();
            holder.titleView = (TextView) view.findViewById(titleViewId);
            holder.subtitleView = (TextView) view.findViewById(subtitleViewId);
            holder.imageView = (ImageView) view.findViewById(imageViewId);
            // When the layout has an image view, it and the dashboard_selector view get centered
            // FrameLayout parameters. Without an image view, the selector is cast to a
            // LinearLayout and given centered LinearLayout parameters instead, so the cast must
            // match the layout.
            if (thumbnailSize != 0) {
                if (holder.imageView != null) {
                    holder.imageView.setLayoutParams(new FrameLayout.LayoutParams(thumbnailSize, thumbnailSize, Gravity.CENTER));
                    ImageView selector = (ImageView) view.findViewById(R.id.dashboard_selector);
                    if (selector != null) {
                        selector.setLayoutParams(new FrameLayout.LayoutParams(thumbnailSize, thumbnailSize, Gravity.CENTER));
                    }
                } else {
                    LinearLayout ll = (LinearLayout) view.findViewById(R.id.dashboard_selector);
                    if (ll != null) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(thumbnailSize, thumbnailSize);
                        params.gravity = Gravity.CENTER;
                        ll.setLayoutParams(params);
                    }
                }
            }
            // The tag lets later binding code reach the child views without repeating the lookups.
            view.setTag(holder);
        }
        return view;
    }

    public final void setThumbnailSize(int thumbnailSize) {
        this.thumbnailSize = thumbnailSize;
    }
}
