/*
 * Reports Boolean.TRUE to the optional callback once the launched review flow task completes. The
 * task is never inspected, so a failed flow reports true as well.
 */
package com.bramenia.tutor.infra.market;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;

public final class ReviewFlowCompleteListener implements OnCompleteListener<Void> {
    public final Function1 resultCallback;

    public ReviewFlowCompleteListener(Function1 resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        if (resultCallback != null) {
            resultCallback.invoke(Boolean.TRUE);
        }
    }
}
