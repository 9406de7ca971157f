package com.vallenix.tutor.live.permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.elmedor.android.common.util.AppContext

/** Whether the microphone may be asked for without a rationale first: it is already granted. */
object PermissionChecker {
    @JvmStatic
    fun canRequestDirectly(): Boolean =
        ContextCompat.checkSelfPermission(AppContext.context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
}
