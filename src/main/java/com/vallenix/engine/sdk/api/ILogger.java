/*
 * Log sink receiving each message with an integer level.
 */
package com.vallenix.engine.sdk.api;

public interface ILogger {
    void onLogMessage(int level, String message);
}
