/*
 * Pairs the chosen image's Uri with its source-type code, such as 1001 for camera.
 */
package com.elmedor.pigeon.module.userCenter.account.avatar

import android.net.Uri

data class AvatarEditConfig(
    val avatarUri: Uri?,
    val srcType: Int,
)
