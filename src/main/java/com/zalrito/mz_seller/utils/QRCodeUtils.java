package com.zalrito.mz_seller.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Draws QR codes with zxing.
 */
public class QRCodeUtils {

    /**
     * Encodes content as a widthPix x heightPix QR code with the logo, if any, in its middle at a
     * fifth of the code's width (the high error correction keeps it readable), and writes it to
     * filePath as a JPEG.
     *
     * @return the code, or null when the content is empty or cannot be encoded or written
     */
    public static Bitmap createQRImage1(String content, int widthPix, int heightPix, Bitmap logo, String filePath) {
        // Empty or null content returns null before anything is encoded.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H can restore about 30% of the code. This covers the logo, which takes about
            // 4% of the area (a fifth squared).
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // One module of quiet zone instead of zxing's default of four, so the code fills more
            // of the bitmap.
            hints.put(EncodeHintType.MARGIN, 1);
            // zxing scales the code to the requested size, so the matrix is widthPix x heightPix.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    // The pixels run row by row. The white is opaque because the JPEG has no
                    // alpha.
                    pixels[y * widthPix + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            if (logo != null) {
                bitmap = addLogo(bitmap, logo);
            }
            if (filePath != null) {
                // A missing folder throws here, and then null is returned even though the code was
                // drawn.
                FileOutputStream out = new FileOutputStream(filePath);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } finally {
                    // Closed in finally so the file is released even when compress throws.
                    out.close();
                }
            }
            return bitmap;
        } catch (WriterException | IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Bitmap addLogo(Bitmap src, Bitmap logo) {
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        // An empty bitmap or logo returns the code unchanged instead of dividing by zero.
        if (srcWidth == 0 || srcHeight == 0 || logoWidth == 0 || logoHeight == 0) {
            return src;
        }
        // For a 500 px code and a 200 px logo, the scale is 0.5, so the logo is drawn 100 px wide.
        float scale = srcWidth / 5f / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        // Scaling about the centre, then drawing the logo centred at full size, leaves it centred
        // once scaled.
        canvas.scale(scale, scale, srcWidth / 2f, srcHeight / 2f);
        canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2f, (srcHeight - logoHeight) / 2f, null);
        return bitmap;
    }
}
