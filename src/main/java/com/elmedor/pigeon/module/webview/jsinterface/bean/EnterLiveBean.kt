/*
 * Carries lesson and episode ids, zero by default, and a nullable exitLiveTargetUrl.
 */
package com.elmedor.pigeon.module.webview.jsinterface.bean

import com.elmedor.android.common.webview.base.BaseBean

data class EnterLiveBean(
    val lessonId: Int = 0,
    val episodeId: Int = 0,
    val exitLiveTargetUrl: String? = null
) : BaseBean()
