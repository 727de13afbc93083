package prt.no.utility.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers for printing.
 */
public class Bitmaptooth {

    public static Bitmap Tobitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * The bytes the picture takes in the printer's store: one bit a dot, rows padded to whole
     * bytes.
     */
    public static int getBitmapSize(Bitmap bitmap) {
        // Example: a 100 x 50 picture takes (100 + 7) / 8 = 13 bytes a row, so 650 bytes in all.
        return (bitmap.getWidth() + 7) / 8 * bitmap.getHeight();
    }

    /**
     * Writes the bitmap as a PNG file at path, replacing any file already there.
     */
    public static void Saveimage(Context context, Bitmap bitmap, String path) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            LogUtil.d("Saveimage: " + e);
        } finally {
            try {
                if (out != null) out.close();
            } catch (IOException e) {
                LogUtil.d("Saveimage: " + e);
            }
        }
    }
}
