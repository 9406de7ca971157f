package com.bramenia.tutor.infra.market;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;

/**
 * Reports TRUE for any completion of the launched review flow, successful or not. A null callback
 * is skipped.
 */
public final class ReviewFlowCompleteListener implements OnCompleteListener<Void> {
    public final Function1 resultCallback;

    public ReviewFlowCompleteListener(Function1 function1) {
        this.resultCallback = function1;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        Function1 function1 = this.resultCallback;
        if (function1 != null) {
            function1.invoke(Boolean.TRUE);
        }
    }
}
