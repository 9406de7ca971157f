package com.elmedor.pigeon.module.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.elmedor.pigeon.R
import com.elmedor.pigeon.activity.HomeActivity
import com.elmedor.pigeon.infra.activity.BaseActivity
import com.elmedor.pigeon.infra.storage.pref.PrefStore
import com.vallenix.tutor.live.module.ballot.BallotRunnable

/**
 * The launcher. HomeActivity is the task's root: a launch (or a link) goes on to it, and it opens
 * this screen for result 1001 over its splash cover; after the splash time the first-launch
 * check (BallotRunnable) leads on: a first launch signed out opens the login, a returning user
 * with a grade has the session checked (SplashLaunchBlock); navigateToNext hands the result
 * back to HomeActivity.
 */
class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tutor_activity_splash)
        if (callingActivity == null) {
            val home = Intent(this, HomeActivity::class.java)
            home.data = intent.data
            intent.extras?.let { home.putExtras(it) }
            // a single-task HomeActivity that runs already gets the link through onNewIntent
            home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(home)
            finish()
            return
        }
        window.decorView.postDelayed(BallotRunnable(this, 1), SPLASH_MILLIS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // back from the login that a first launch opens
        navigateToNext(data)
    }

    /** Back to HomeActivity with the login's result extras, if any. */
    fun navigateToNext(data: Intent? = null) {
        if (isFinishing) {
            return
        }
        setResult(Activity.RESULT_OK, data)
        finish()
        overridePendingTransition(R.anim.tutor_stay, R.anim.tutor_stay)
    }

    companion object {
        const val SPLASH_MILLIS = 1500L

        /** True until the onboarding has been shown once. */
        fun isFirstLaunch(): Boolean {
            return !PrefStore.getInstance().getBoolean("OnBoardingHelper.ON_BOARDING_DISPLAYED_KEY", false)
        }
    }
}
