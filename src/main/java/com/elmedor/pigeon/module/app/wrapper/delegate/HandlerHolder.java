/*
 * Holds one global, reassignable ContextHandler that takes a Context and a message; it stays null
 * until something assigns it.
 */
package com.elmedor.pigeon.module.app.wrapper.delegate;

import android.content.Context;

public class HandlerHolder {
    public interface ContextHandler {
        void handle(Context context, String msg);
    }

    public static ContextHandler handler = null;
}
