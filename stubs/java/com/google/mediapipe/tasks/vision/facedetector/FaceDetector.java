// Stand-in for MediaPipe Tasks (com.google.mediapipe:tasks-vision, served only by Google's Maven, not Maven Central).
// The engine's face model is not available: faces are found with Android's own android.media.FaceDetector
// (eyes-based; on the host, whose Robolectric lacks its native library, the test-scope ShadowFaceDetector finds them).
package com.google.mediapipe.tasks.vision.facedetector;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;

import com.google.mediapipe.framework.MediaPipeException;
import com.google.mediapipe.framework.image.MPImage;
import com.google.mediapipe.tasks.components.containers.Detection;
import com.google.mediapipe.tasks.core.BaseOptions;

import java.util.ArrayList;
import java.util.List;

public class FaceDetector implements AutoCloseable {
    private static final int MAX_FACES = 4;
    private boolean closed;

    private FaceDetector() {
    }

    /**
     * Ignores the context and options and loads no model, where MediaPipe's createFromOptions
     * loads the options' model and throws when it cannot.
     */
    public static FaceDetector createFromOptions(Context context, FaceDetectorOptions options) {
        return new FaceDetector();
    }

    public FaceDetectorResult detect(MPImage image) {
        if (closed) throw new MediaPipeException(3, "detector closed");
        Bitmap bitmap = image.bitmap();
        List<Detection> out = new ArrayList<>();
        Bitmap rgb = bitmap.copy(Bitmap.Config.RGB_565, false);
        int w = rgb.getWidth() & ~1;
        if (w != rgb.getWidth()) rgb = Bitmap.createBitmap(rgb, 0, 0, w, rgb.getHeight());
        android.media.FaceDetector.Face[] faces = new android.media.FaceDetector.Face[MAX_FACES];
        int n = new android.media.FaceDetector(rgb.getWidth(), rgb.getHeight(), MAX_FACES).findFaces(rgb, faces);
        for (int i = 0; i < n; i++) {
            PointF mid = new PointF();
            faces[i].getMidPoint(mid);
            float d = faces[i].eyesDistance();
            // The box is guessed from eye spacing and carries no score or keypoints: midpoint
            // (50,40) with distance 10 gives (40,30) to (60,55).
            out.add(Detection.create(new RectF(mid.x - d, mid.y - d, mid.x + d, mid.y + 1.5f * d)));
        }
        return new FaceDetectorResult(out);
    }

    @Override
    public void close() {
        closed = true;
    }

    public static class FaceDetectorOptions {
        private FaceDetectorOptions() {
        }

        public static Builder builder() { return new Builder(); }

        public static class Builder {
            public Builder setBaseOptions(BaseOptions options) { return this; }

            public FaceDetectorOptions build() { return new FaceDetectorOptions(); }
        }
    }
}
