package com.valdano.intent.sdk.api.models;

/**
 * How the merchant app embeds the SDK.
 */
public enum SDKType {
    NATIVE
}
