package com.valdano.intent.sdk.api

/**
 * Thrown when the SDK is used before it was started.
 */
class PhonePeInitException : RuntimeException("SDK is not initialized")
