// Stand-in for MediaPipe Tasks (com.google.mediapipe:tasks-vision, served only by Google's Maven, not Maven Central).
package com.google.mediapipe.framework;

public class MediaPipeException extends RuntimeException {
    public MediaPipeException(int statusCode, String statusMessage) {
        super(statusMessage);
    }
}
