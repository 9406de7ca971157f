package com.elmedor.audio.tts;

import kotlin.jvm.functions.Function1;

/**
 * Delivers a fixed boolean result to a callback when run.
 */
public final class CallbackRunnable implements Runnable {

    public final Function1 callback;

    public final boolean result;

    public CallbackRunnable(Function1 function1, boolean z) {
        this.callback = function1;
        this.result = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Function1 function1 = this.callback;
        boolean z = this.result;
        // A null callback makes running this do nothing.
        if (function1 != null) {
            function1.invoke(Boolean.valueOf(z));
        }
    }
}
