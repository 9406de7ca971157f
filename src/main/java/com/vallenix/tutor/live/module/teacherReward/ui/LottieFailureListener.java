/*
 * Logs a Lottie animation load failure as a /TeacherReward/lottieFailed event. It records the
 * view's image asset folder under errorType and the error message under errMsg.
 */
package com.vallenix.tutor.live.module.teacherReward.ui;

import com.airbnb.lottie.LottieListener;
import com.vallenix.tutor.live.databinding.LottieCountdownBinding;
import com.vallenix.tutor.live.frog.FrogLogger;
import com.elmedor.pigeon.debuglog.DebugLogger;

public final class LottieFailureListener implements LottieListener<Throwable> {

    public final LottieCountdownBinding binding;

    public LottieFailureListener(LottieCountdownBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onResult(Throwable error) {
        // A null error logs a null message.
        // The provider must return a FrogLogger, or the cast throws.
        DebugLogger debugLogger = FrogLogger.get();
        // Read when the failure arrives, so it reflects whichever asset folder the view holds at
        // that moment.
        String imageAssetsFolder = this.binding.lottieAnimView.getImageAssetsFolder();
        ((FrogLogger) debugLogger).logger.extra("errorType", imageAssetsFolder)
                .extra("errMsg", error != null ? error.getMessage() : null)
                .logEvent("/TeacherReward/lottieFailed");
    }
}
