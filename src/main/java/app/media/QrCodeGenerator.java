/*
 * Encodes text into a ZXing BitMatrix and paints it into an ARGB_8888 Bitmap, with opaque black
 * for set modules and opaque white elsewhere. createQrCode fixes the QR format and a 500 by 500
 * request, and returns null when encoding fails.
 */
package app.media;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public class QrCodeGenerator {
    public static Bitmap createQrCode(String text) {
        try {
            return encodeBitmap(text, BarcodeFormat.QR_CODE, 500, 500);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap encodeBitmap(String text, BarcodeFormat format, int width, int height) throws WriterException {
        MultiFormatWriter multiFormatWriter;
        BitMatrix bitMatrix;
        try {
            multiFormatWriter = new MultiFormatWriter();
            // Null hints leave every encoding option at the writer's defaults.
            bitMatrix = multiFormatWriter.encode(text, format, width, height, null);
        } catch (WriterException e) {
            throw e;
        } catch (Exception e) {
            // Any other exception is wrapped, so callers handle a single checked type.
            throw new WriterException(e);
        }
        // The matrix's own size is used for the bitmap, not the requested width and height.
        int width1 = bitMatrix.getWidth();
        int height1 = bitMatrix.getHeight();
        int[] pixels = new int[width1 * height1];
        for (int y = 0; y < height1; y++) {
            // Row-major layout: with width 500, pixel (3, 2) lands at index 2 * 500 + 3 = 1003.
            int offset = y * width1;
            for (int x = 0; x < width1; x++) {
                pixels[offset + x] = bitMatrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width1, height1, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width1, 0, 0, width1, height1);
        return bitmap;
    }
}
