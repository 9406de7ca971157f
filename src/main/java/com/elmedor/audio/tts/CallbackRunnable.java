/*
 * Wraps a Boolean result and a callback in a Runnable so the result can be delivered later; a null
 * callback makes run do nothing.
 */
package com.elmedor.audio.tts;

import kotlin.jvm.functions.Function1;

public final class CallbackRunnable implements Runnable {

    public final Function1 callback;

    public final boolean result;

    public CallbackRunnable(Function1 callback, boolean result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        if (callback != null) {
            callback.invoke(result);
        }
    }
}
