/*
 * Static bitmap helpers. They write a bitmap to a file and announce it to the media scanner, pick
 * PNG or JPEG from an existing file's header, and render a drawable to a bitmap of a requested
 * size.
 */
package com.elmedor.pigeon.infra.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.elmedor.android.common.util.AppContext;
import com.elmedor.common.log.Logger2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtils {

    /**
    * @param fileName 文件路径
    */
    public static void saveBitmapAsJpeg(final String fileName, final Bitmap bitmap) throws IOException {
        // Quality is 90 on the 0 to 100 scale, and the fixed JPEG format drops any alpha.
        BitmapUtils.saveBitmap(fileName, bitmap, Bitmap.CompressFormat.JPEG, 90);
    }

    public static void saveBitmap(String fileName, final Bitmap bitmap, final Bitmap.CompressFormat format, final int quality) throws IOException {
        Logger2.Companion.log("save bitmap to : " + fileName);
        final File file = new File(fileName);
        // FileOutputStream creates or truncates the file and throws IOException when the folder is
        // missing. Try-with-resources closes the stream even if compress or the broadcast throws.
        try (OutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(format, quality, fos);
            fos.flush();
            // Let the media scanner pick up the saved image.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(new File(fileName)));
            // The broadcast is sent once the bytes are flushed but before the stream is closed.
            AppContext.getApplicationContext().sendBroadcast(intent);
        }
    }

    public static void save(final String fileName, final Bitmap bitmap) throws IOException {
        saveBitmapAsJpeg(fileName, bitmap);
    }

    public static Bitmap.CompressFormat getCompressFormat(String path) {
        if (TextUtils.isEmpty(path)) {
            return Bitmap.CompressFormat.JPEG;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read: no pixels are allocated, but outMimeType is filled in. For
        // example, image/png gives PNG.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        String mimeType = options.outMimeType;
        // An unreadable or missing file leaves outMimeType null, which falls back to JPEG.
        return (mimeType != null && mimeType.endsWith("png")) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
    }

    public static Bitmap drawableToBitmap(Drawable drawable, int w, int h) {
        int width = AppContext.dpToPx(w);
        int height = AppContext.dpToPx(h);
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // An opaque drawable needs no alpha, so it uses RGB_565. Anything else keeps alpha
        // with ARGB_8888.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        // Draws at the drawable's own size first. A drawable without an intrinsic size reports -1,
        // and createBitmap then throws.
        Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        Matrix matrix = new Matrix();
        // The scale factors map the intrinsic size to the target. For example, a 100x50 intrinsic
        // size and a 200x100 target give 2.0 and 2.0. The final bitmap is filtered.
        matrix.postScale((float) width / intrinsicWidth, (float) height / intrinsicHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, intrinsicWidth, intrinsicHeight, matrix, true);
    }

}
