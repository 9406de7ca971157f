package com.elmedor.pigeon.infra.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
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
        // This writes JPEG at quality 90 on the 0 to 100 scale.
        BitmapUtils.saveBitmap(fileName, bitmap, Bitmap.CompressFormat.JPEG, 90);
    }

    /**
     * Any existing file is overwritten. Try-with-resources closes the stream even if compress
     * throws. Quality is ignored for lossless PNG.
     */
    public static void saveBitmap(String fileName, final Bitmap bitmap, final Bitmap.CompressFormat format, final int qulity) throws IOException {
        Logger2.Companion.log("save bitmap to : " + fileName);
        final File file2 = new File(fileName);
        try (OutputStream fos = new FileOutputStream(file2)) {
            bitmap.compress(format, qulity, fos);
            fos.flush();
            // Let the media scanner pick up the saved image.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(new File(fileName)));
            AppContext.getApplicationContext().sendBroadcast(intent);
        }
    }

    public static void save(final String fileName, final Bitmap bitmap) throws IOException {
        saveBitmapAsJpeg(fileName, bitmap);
    }

    public static Bitmap.CompressFormat getCompressFormat(String path) {
        // A null or empty path defaults to JPEG.
        if (TextUtils.isEmpty(path)) {
            return Bitmap.CompressFormat.JPEG;
        }
        android.graphics.BitmapFactory.Options localOptions = new android.graphics.BitmapFactory.Options();
        // This reads only the header, so no pixel memory is allocated. An unreadable file leaves
        // outMimeType null, which falls back to JPEG.
        localOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, localOptions);
        String mimeType = localOptions.outMimeType;
        // For example, "image/png" gives PNG, and every other type, WebP included, gives JPEG.
        return (mimeType != null && mimeType.endsWith("png")) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
    }

    /**
     * w and h are in dp. The drawable is drawn at its intrinsic size and then scaled, so intrinsic
     * width and height must be positive.
     */
    public static Bitmap drawableToBitmap(Drawable paramDrawable, int w, int h) {
        int width = AppContext.dpToPx(w);
        int height = AppContext.dpToPx(h);
        int localWidth = paramDrawable.getIntrinsicWidth();
        int localHeight = paramDrawable.getIntrinsicHeight();
        int intrinsicWidth1 = paramDrawable.getIntrinsicWidth();
        int intrinsicHeight = paramDrawable.getIntrinsicHeight();
        // An opaque drawable (-1) needs no alpha, so it uses RGB_565. Anything else keeps alpha
        // with ARGB_8888.
        Bitmap.Config localConfig = paramDrawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap localBitmap = Bitmap.createBitmap(intrinsicWidth1, intrinsicHeight, localConfig);
        Canvas localCanvas = new Canvas(localBitmap);
        paramDrawable.setBounds(0, 0, intrinsicWidth1, intrinsicHeight);
        paramDrawable.draw(localCanvas);
        Matrix localMatrix = new Matrix();
        // For example, an intrinsic size of 100x50 with w=h=40 at density 2 is 80 px, giving a
        // scale of 0.8 and 1.6.
        localMatrix.postScale((float) width / localWidth, (float) height / localHeight);
        return Bitmap.createBitmap(localBitmap, 0, 0, localWidth, localHeight, localMatrix, true);
    }

}
