/*
 * Turns text into black-and-white barcode pictures. The three public builders set zxing hints and
 * pass them to encode, which renders the resulting bit matrix into an ARGB bitmap. When zxing
 * rejects the content or format, encode logs the error and returns null. Each builder then passes
 * that null back without drawing a logo or caption, so callers must check for it.
 */
package prt.no.utility.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Preview pictures of barcodes, drawn with zxing.
 */
public class EncodingUtils {

    public static Bitmap createQRCode(String content, int width, int height, Bitmap logo, ErrorCorrectionLevel level) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, level);
        hints.put(EncodeHintType.MARGIN, 1);
        Bitmap bitmap = encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        if (bitmap != null && logo != null) {
            Canvas canvas = new Canvas(bitmap);
            // The logo is a centred square a fifth of the shorter side: 300x200 gives a 40-pixel
            // logo drawn at (130, 80), covering the middle modules of the code.
            int size = Math.min(width, height) / 5;
            canvas.drawBitmap(Bitmap.createScaledBitmap(logo, size, size, true), (width - size) / 2f, (height - size) / 2f, null);
        }
        return bitmap;
    }

    public static Bitmap createPDF417(String content, int width, int height) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        return encode(content, BarcodeFormat.PDF_417, width, height, hints);
    }

    /**
     * A one-dimensional barcode; with displayCode the content is written under the bars.
     */
    public static Bitmap createBarcode(String content, BarcodeFormat format, int width, int height, boolean displayCode) {
        Bitmap bitmap = encode(content, format, width, height, null);
        // A failed encode returns null here too, and without displayCode the plain bars are the
        // result.
        if (bitmap == null || !displayCode) return bitmap;
        Paint paint = new Paint();
        paint.setTextSize(height / 6f);
        paint.setTextAlign(Paint.Align.CENTER);
        // The canvas grows by a fifth of the height to hold the caption. Height 120 gives 144
        // pixels, with text size 20 and the baseline at 140.
        Bitmap withText = Bitmap.createBitmap(width, height + height / 5, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(withText);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawText(content, width / 2f, height + height / 6f, paint);
        return withText;
    }

    private static Bitmap encode(String content, BarcodeFormat format, int width, int height, Map<EncodeHintType, Object> hints) {
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
            // The bitmap takes its size from the matrix rather than from width and height, since
            // zxing may return a different size than asked.
            int w = matrix.getWidth(), h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Pixels are stored row by row at y * w + x, with set bits black and the rest
                    // white.
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            LogUtil.d("encode: " + e);
            return null;
        }
    }
}
