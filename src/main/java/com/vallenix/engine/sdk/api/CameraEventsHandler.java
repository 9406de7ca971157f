package com.vallenix.engine.sdk.api;

import org.webrtc.CameraVideoCapturer;

/**
 * Callback interface for receiving various important camera-related events.
 */
public interface CameraEventsHandler extends CameraVideoCapturer.CameraEventsHandler {

  /**
   * Callback invoked when camera has been opening.
   */
  @Override
  public void onCameraOpening(String cameraName);

  /**
   * Callback invoked when first camera frame is available after camera is started.
   */
  @Override
  public void onFirstFrameAvailable();

  /**
   * Callback invoked when camera is closed.
   */
  @Override
  public void onCameraClosed();

  /**
   * Callback invoked when camera session can not be used.
   */
  @Override
  public void onCameraDisconnected();

  /**
   * Callback invoked when camera reopens after camera freeze.
   */
  @Override
  public void onCameraFreezed(String errorDescription);

  /**
   * Callback invoked when camera experience error after camera opening.
   */
  @Override
  public void onCameraError(String errorDescription);

}
