package com.bramenia.tutor.infra.market

import android.app.Activity
import com.elmedor.common.log.Logger2
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Play in-app review: asks Play for a review and launches its flow. The result callback gets true
 * once the flow ran, false when Play gave no review (ReviewFlowListener).
 */
object ReviewFlowHelper {

    @JvmStatic
    fun startReview(activity: Activity, resultCallback: ((Boolean) -> Unit)?) {
        val reviewManager = ReviewManagerFactory.create(activity)
        reviewManager.requestReviewFlow()
            .addOnCompleteListener(ReviewFlowListener(reviewManager, activity, resultCallback))
    }

    @JvmStatic
    fun onRequestFailed() {
        Logger2.tag("ReviewFlowHelper")
        Logger2.log("in-app review request failed")
    }
}
