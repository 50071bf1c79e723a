/*
 * Builds a photo page from its argument bundle: newInstance stores the asset path, title, caption,
 * text visibility and mode, and onCreateView reads them back to decode the photo from assets, fill
 * the two text views and apply the visibility. A tap on the photo goes to the host activity, which
 * then calls setTextVisible on each live page. The visibility is also written back into the
 * arguments, so a page whose view is built later starts in the current state.
 */
package com.gartemex.app1;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * One page of a photo screen: the photo, zoomable, with its title and caption.
 */
public final class PhotoViewerFragment extends Fragment {

    /**
     * GalleryContentActivity reads ASSET_PATH, TITLE and CAPTION from the current page's arguments
     * to set the wallpaper or share.
     */
    static final String ASSET_PATH = "asset_path";
    static final String TITLE = "title";
    static final String CAPTION = "caption";
    static final String VISIBLE = "visible";
    static final String MODE = "mode";

    /**
     * Null until onCreateView runs; setTextVisible checks title for that.
     */
    private TextView title;
    private TextView caption;

    /**
     * Everything the page needs goes into the arguments rather than fields, so the framework keeps
     * it when it recreates the fragment.
     */
    public static PhotoViewerFragment newInstance(String assetPath, String title, String caption,
                                                  boolean visible, ImageViewMode mode) {
        Bundle args = new Bundle();
        args.putString(ASSET_PATH, assetPath);
        args.putString(TITLE, title);
        args.putString(CAPTION, caption);
        args.putBoolean(VISIBLE, visible);
        args.putSerializable(MODE, mode);
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.photo_viewer, container, false);
        Bundle args = getArguments();
        ImageViewTouch photo = (ImageViewTouch) view.findViewById(R.id.photo);
        // A null matrix without animation shows the photo fitted at scale 1; if the view has no
        // width yet, ImageViewTouchBase holds it until the first layout. A null bitmap from a
        // failed decode is passed on as is.
        photo.setImage(decodePhoto(args.getString(ASSET_PATH)), null, false);
        // A host that does not implement ImageViewCallback makes the cast throw at the first tap.
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ImageViewCallback) getActivity()).onImageViewClick();
            }
        });
        title = (TextView) view.findViewById(R.id.title);
        caption = (TextView) view.findViewById(R.id.caption);
        title.setText(args.getString(TITLE));
        caption.setText(args.getString(CAPTION));
        // Goes through setTextVisible, which also writes the same value back into the arguments.
        setTextVisible(args.getBoolean(VISIBLE));
        return view;
    }

    /** Shows or hides title and caption. */
    void setTextVisible(boolean visible) {
        // Stored even when no view exists yet: if a tap hides the text while this page has no
        // view, onCreateView later reads false and builds it hidden.
        getArguments().putBoolean(VISIBLE, visible);
        // title and caption are set together in onCreateView, so checking one covers both.
        if (title != null) {
            title.setVisibility(visible ? View.VISIBLE : View.GONE);
            caption.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private Bitmap decodePhoto(String assetPath) {
        try {
            // Called only from onCreateView, while the fragment has an activity.
            InputStream in = getActivity().getAssets().open(assetPath);
            try {
                // The stream is closed after decoding whether it returns or throws.
                return ImageDecoder.decodeSampledBitmap(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // A missing or unreadable asset leaves the page without a photo instead of failing the
            // screen.
            Log.w("PhotoViewerFragment", "Could not read " + assetPath + ": " + e);
            return null;
        }
    }
}
