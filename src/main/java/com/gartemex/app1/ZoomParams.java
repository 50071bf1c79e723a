package com.gartemex.app1;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * An image and its matrix kept until the view has a size.
 */
final class ZoomParams {
    final Bitmap image;
    private final Matrix matrix;

    ZoomParams(Bitmap image, Matrix matrix) {
        this.image = image;
        this.matrix = matrix;
    }

    Matrix getMatrix() {
        return matrix;
    }
}
