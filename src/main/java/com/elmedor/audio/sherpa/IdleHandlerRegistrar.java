/*
 * Adds IdleCacheCleaner as an idle handler to the message queue of the thread running this task.
 */
package com.elmedor.audio.sherpa;

import android.os.Looper;

public final class IdleHandlerRegistrar implements Runnable {
    public static final IdleHandlerRegistrar instance = new IdleHandlerRegistrar();

    @Override
    public final void run() {
        Looper.myQueue().addIdleHandler(IdleCacheCleaner.INSTANCE);
    }
}
