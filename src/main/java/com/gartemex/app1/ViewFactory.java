package com.gartemex.app1;

import android.view.View;
import android.view.ViewGroup;

/**
 * Contract for creating a view inside a parent layout.
 */
public interface ViewFactory {
    View createView(ViewGroup parent);
}
