package com.elmedor.pigeon.infra.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager

/**
 * A [ReusingActivity] in landscape without status bar, for pages such as replays.
 */
class ReusingLandscapeFullscreenActivity : ReusingActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
    }
}
