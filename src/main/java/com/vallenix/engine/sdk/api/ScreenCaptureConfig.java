/*
 * Carries the screen capture permission Intent and an error callback that receives a code and a
 * message.
 */
package com.vallenix.engine.sdk.api;

import android.content.Intent;

public class ScreenCaptureConfig {

    public Intent permissionData;

    public ScreenCaptureCallback callback;

    public interface ScreenCaptureCallback{
        void onError(int errorCode,String errorMessage);
    }

}
