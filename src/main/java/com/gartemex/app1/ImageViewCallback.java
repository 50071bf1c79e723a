package com.gartemex.app1;

public interface ImageViewCallback {
    /** A single tap on the photo of a page. */
    void onImageViewClick();
}
