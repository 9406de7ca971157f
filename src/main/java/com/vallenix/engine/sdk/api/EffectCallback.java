/*
 * Callbacks reporting readiness or an int error for beauty and AI-sticker effects.
 */
package com.vallenix.engine.sdk.api;

public interface EffectCallback {
    void onBeautyReady();
    void onBeautyError(int error);
    void onAIStickerReady();
    void onAIStickerError(int error);
}
