/*
 * Sign-in widget settings; signInEnabled defaults to false, while signInType has no default and
 * must be given.
 */
package com.vallenix.tutor.live.engine.widget.config

import com.vallenix.tutor.live.engine.widget.WidgetConfigData
import com.vallenix.tutor.live.engine.widget.WidgetKeys

@WidgetKeys(keys = [5, 2])
data class SignInConfigWidgetData(
    val signInEnabled: Boolean = false,
    val signInType: Int
) : WidgetConfigData()
