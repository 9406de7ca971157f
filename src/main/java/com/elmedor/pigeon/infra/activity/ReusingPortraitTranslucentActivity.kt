package com.elmedor.pigeon.infra.activity

import android.content.pm.ActivityInfo
import android.os.Bundle

/**
 * A [ReusingActivity] in portrait over a translucent window (its theme is translucent), so the
 * screen below stays visible around the hosted page.
 */
class ReusingPortraitTranslucentActivity : ReusingActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
    }
}
