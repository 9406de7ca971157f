/*
 * Logs a failed update task under the InAppUpdateHelper tag and hands a message string to the
 * stored callback.
 */
package com.bramenia.tutor.infra.market;

import com.google.android.gms.tasks.OnFailureListener;
import com.elmedor.common.log.Logger2;
import com.elmedor.common.log.TaggedLogger;

import kotlin.jvm.functions.Function1;

public final class InAppUpdateFailureListener implements OnFailureListener {
    public final Function1 errorCallback;

    public InAppUpdateFailureListener(Function1 errorCallback) {
        this.errorCallback = errorCallback;
    }

    @Override
    public final void onFailure(Exception e) {
        TaggedLogger logger2 = Logger2.INSTANCE;
        logger2.tag("InAppUpdateHelper");
        logger2.error(e, "");
        String message = e.getMessage();
        // A null or empty message becomes "emptyError", so the callback never receives null or an
        // empty string.
        if (message == null || message.length() == 0) {
            message = "emptyError";
        }
        errorCallback.invoke(message);
    }
}
