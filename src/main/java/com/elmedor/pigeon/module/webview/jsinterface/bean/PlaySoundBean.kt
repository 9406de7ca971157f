/*
 * Holds a nullable sound type and a vibrate flag defaulting false.
 */
package com.elmedor.pigeon.module.webview.jsinterface.bean

import com.elmedor.android.common.webview.base.BaseBean

data class PlaySoundBean(
    val type: String? = "",
    val withVibrate: Boolean = false
) : BaseBean()
