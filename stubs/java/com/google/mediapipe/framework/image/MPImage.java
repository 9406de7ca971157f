// Stand-in for MediaPipe Tasks (com.google.mediapipe:tasks-vision, served only by Google's Maven, not Maven Central).
package com.google.mediapipe.framework.image;

import android.graphics.Bitmap;

public class MPImage {
    final Bitmap bitmap;

    MPImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getWidth() { return bitmap.getWidth(); }

    public int getHeight() { return bitmap.getHeight(); }

    /** Stand-in only: the pixels, for the stand-in detector. */
    public Bitmap bitmap() { return bitmap; }
}
