package com.elmedor.pigeon.module.webview.jsinterface.bean

import com.elmedor.android.common.webview.base.BaseBean

//{lessonId: lessonId, purchased: true}
data class NotifySaleStateChangedBean(val lessonId: Int = 0, val purchased: Boolean = false) :
    BaseBean()
