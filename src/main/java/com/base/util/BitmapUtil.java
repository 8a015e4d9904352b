/*
 * Saves a bitmap to a path as a JPEG at quality 100, printing and otherwise ignoring IO errors.
 */
package com.base.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /**
     * Writes bmp to path as a JPEG.
     */
    public static void saveBitmap2file(Bitmap bmp, String path) {
        // The stream is closed even when compress fails.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
