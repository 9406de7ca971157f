/*
 * Callback that receives a captured picture's bytes as a ByteBuffer.
 */
package com.vallenix.engine.sdk.api;

import java.nio.ByteBuffer;

/**
 * Take photo callback
 */
public interface TakePhotoCallback {
    void onPictureData(ByteBuffer picData);
}
