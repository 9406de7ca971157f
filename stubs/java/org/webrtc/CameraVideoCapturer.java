// Stand-in for WebRTC's camera capturer (the engine's WebRTC fork is native and not rebuilt):
// only the camera events interface that the engine SDK's CameraEventsHandler extends.
package org.webrtc;

public interface CameraVideoCapturer {
    interface CameraEventsHandler {
        void onCameraError(String errorDescription);

        void onCameraDisconnected();

        void onCameraFreezed(String errorDescription);

        void onCameraOpening(String cameraName);

        void onFirstFrameAvailable();

        void onCameraClosed();
    }
}
