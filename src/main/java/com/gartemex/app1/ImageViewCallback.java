package com.gartemex.app1;

public interface ImageViewCallback {
}
