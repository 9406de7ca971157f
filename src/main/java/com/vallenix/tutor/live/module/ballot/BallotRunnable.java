package com.vallenix.tutor.live.module.ballot;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleOwnerKt;

import com.elmedor.pigeon.infra.model.user.Grade;
import com.elmedor.pigeon.infra.storage.pref.PrefStore;
import com.elmedor.pigeon.module.base.user.helper.UserManager;
import com.elmedor.pigeon.module.splash.SplashActivity;
import com.elmedor.pigeon.module.splash.SplashLaunchBlock;

import kotlin.TuplesKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Shared runnable; id selects whether target is a ballot view or the splash activity.
public final class BallotRunnable implements Runnable {
    public final int id;
    public final Object target;

    @Override
    public final void run() {
        switch (this.id) {
            // 0 hides the submit view. Any other id treats target as the SplashActivity.
            case 0:
                ((LectureBallotViewWrapper) this.target).getSubmitView().setVisibility(View.GONE);
                return;
            default: {
                SplashActivity splashActivity = (SplashActivity) this.target;
                // On first launch, onboarding is marked displayed before leaving. Logged-in users
                // move on; others start login flagged as coming from first launch.
                if (SplashActivity.Companion.isFirstLaunch()) {
                    PrefStore.getInstance().putBoolean("OnBoardingHelper.ON_BOARDING_DISPLAYED_KEY", true);
                    if (UserManager.isLoggedIn()) {
                        splashActivity.navigateToNext(null);
                    } else {
                        UserManager.startLogin(splashActivity,
                                BundleKt.bundleOf(TuplesKt.to("IS_START_FROM_FIRST_LAUNCH", Boolean.TRUE)), null);
                    }
                } else if (Grade.isValid(UserManager.INSTANCE.getGrade())) {
                    // Launched in the activity's lifecycle scope, so it is cancelled when the
                    // activity is destroyed. It runs with the default context and start.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(splashActivity), EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT, new SplashLaunchBlock());
                    splashActivity.navigateToNext(null);
                } else {
                    // Without a valid grade, it navigates without launching the block.
                    splashActivity.navigateToNext(null);
                }
                return;
            }
        }
    }

    public BallotRunnable(Object target, int id) {
        this.id = id;
        this.target = target;
    }
}
