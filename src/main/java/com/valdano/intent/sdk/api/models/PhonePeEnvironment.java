package com.valdano.intent.sdk.api.models;

/**
 * The backend environment the merchant chose for the SDK.
 */
public enum PhonePeEnvironment {
    RELEASE,
    SANDBOX,
    STAGE,
    STAGE_SIMULATOR
}
