/*
 * Builds the common log's header from the user service, the device id, the Build constants and the
 * app context's display metrics. Each call reads them again, so the header reflects whoever is
 * logged in at that moment.
 */
package com.elmedor.pigeon.module.app.wrapper

import android.os.Build
import com.elmedor.android.common.helper.AppInfo
import com.elmedor.android.common.log.model.CommonLogHeader
import com.elmedor.android.common.util.AppContext
import com.elmedor.android.common.util.DeviceIdProvider
import com.elmedor.android.common.util.DeviceUtils
import com.elmedor.android.mediator.Mediator

/** The header of the common log: this user, device and app version. */
object LogHeaderFactory {
    @JvmStatic
    fun createHeader(): CommonLogHeader {
        val metrics = AppContext.context.resources.displayMetrics
        // A user id that does not parse as an Int, such as an empty one or one beyond Int range,
        // is sent as 0.
        return CommonLogHeader(
            userId = Mediator.userService().userId.toIntOrNull() ?: 0,
            deviceId = DeviceIdProvider.getDeviceId().toString(),
            osVersion = Build.VERSION.RELEASE ?: "",
            appVersion = AppInfo.getVersionName(),
            model = DeviceUtils.getModel(),
            manufacturer = Build.MANUFACTURER ?: "",
            screenWidth = metrics.widthPixels.toDouble(),
            screenHeight = metrics.heightPixels.toDouble()
        )
    }
}
