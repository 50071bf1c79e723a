/*
 * Enumerates five image view modes: center, move, zoom, layout and reset.
 */
package com.gartemex.app1;

public enum ImageViewMode
{
    Center,
    Move,
    Zoom,
    Layout,
    Reset
}
