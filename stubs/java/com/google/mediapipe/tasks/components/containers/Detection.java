// Stand-in for MediaPipe Tasks (com.google.mediapipe:tasks-vision, served only by Google's Maven, not Maven Central).
package com.google.mediapipe.tasks.components.containers;

import android.graphics.RectF;

public class Detection {
    private final RectF boundingBox;

    private Detection(RectF boundingBox) {
        this.boundingBox = boundingBox;
    }

    public static Detection create(RectF boundingBox) { return new Detection(boundingBox); }

    public RectF boundingBox() { return boundingBox; }
}
