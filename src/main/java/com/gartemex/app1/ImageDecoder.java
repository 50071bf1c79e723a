/*
 * Decodes an image stream at a reduced power-of-two sample size so neither side exceeds a limit.
 * It reads the stream twice: first for bounds only, then for pixels after a reset.
 */
package com.gartemex.app1;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class ImageDecoder {
    /**
     * Zero means the texture limit is unknown, in which case 1024 is used.
     */
    static int maxTextureWidth = 0;
    static int maxTextureHeight = 0;

    private static int calculateInSampleSize(BitmapFactory.Options options,
                                             int maxWidth, int maxHeight) {

        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        int maxW, maxH;

        maxW = (ImageDecoder.maxTextureWidth > 0) ? ImageDecoder.maxTextureWidth : 1024;
        maxH = (ImageDecoder.maxTextureHeight > 0) ? ImageDecoder.maxTextureHeight : 1024;

        // A known texture limit can only lower the caps below 1024; a larger limit leaves the
        // values passed by the caller in place.
        if (1024 > maxW) {
            maxWidth = maxW;
        }

        if (1024 > maxH) {
            maxHeight = maxH;
        }

        // Example: a 3000x2000 image with 1024 caps gives 1500x1000 at sample 2, still too wide,
        // and 750x500 at sample 4, so 4 is returned.
        while ((height / inSampleSize) > maxHeight
                || (width / inSampleSize) > maxWidth) {
            inSampleSize *= 2;
        }

        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmap(InputStream is) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(is, null, options);

        options.inSampleSize =
                calculateInSampleSize(options, 1024, 1024);

        options.inJustDecodeBounds = false;

        try {
            // The second decode needs the stream rewound to the start, which requires mark/reset
            // support with the header still available. If the reset fails, the warning is logged
            // and decoding continues from the current position, which may yield null.
            is.reset();
        } catch (IOException e) {
            Log.w("ImageUtils", "Attempt to reset image stream failed: " + e);
        }
        return BitmapFactory.decodeStream(is, null, options);
    }
}
