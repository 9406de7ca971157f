/*
 * Handles the task that fetches a ReviewInfo. On success it launches the review flow on the stored
 * activity and chains a ReviewFlowCompleteListener, which later reports true. On failure it calls
 * ReviewFlowHelper.onRequestFailed and reports false at once.
 */
package com.bramenia.tutor.infra.market;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import kotlin.jvm.functions.Function1;

public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    public final ReviewManager reviewManager;
    public final Activity activity;
    public final Function1 resultCallback;

    public ReviewFlowListener(ReviewManager reviewManager, Activity activity, Function1 resultCallback) {
        this.reviewManager = reviewManager;
        this.activity = activity;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        // getResult is read only after isSuccessful, since it throws on a failed task.
        if (task.isSuccessful()) {
            reviewManager.launchReviewFlow(activity, task.getResult()).addOnCompleteListener(new ReviewFlowCompleteListener(resultCallback));
        } else {
            ReviewFlowHelper.onRequestFailed();
            // The callback may be null; in that case only onRequestFailed runs.
            if (resultCallback != null) {
                resultCallback.invoke(Boolean.FALSE);
            }
        }
    }
}
