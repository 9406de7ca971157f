/*
 * Appends the exception's message to the caller's builder, changing it, then logs the text as an
 * error.
 */
package com.vallenix.engine.playerv2;

import com.vallenix.engine.common.Logger;

public final class YLPlayerErrorLogger {
    public static void logError(Exception exception, StringBuilder messageBuilder, String tag) {
        messageBuilder.append(exception.getMessage());
        Logger.e(tag, messageBuilder.toString());
    }
}
