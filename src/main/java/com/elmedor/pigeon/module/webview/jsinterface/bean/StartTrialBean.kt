/*
 * Grade has no default and may be null; lesson and episode ids default to zero.
 */
package com.elmedor.pigeon.module.webview.jsinterface.bean

import com.elmedor.android.common.webview.base.BaseBean
import com.elmedor.pigeon.infra.model.user.Grade

data class StartTrialBean(
    val grade: Grade?,
    val lessonId: Int = 0,
    val episodeId: Int = 0
) : BaseBean()
