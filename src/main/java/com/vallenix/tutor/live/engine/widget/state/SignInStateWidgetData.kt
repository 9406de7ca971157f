/*
 * Holds sign-in widget state as one rankBizKey string, empty by default.
 */
package com.vallenix.tutor.live.engine.widget.state

import com.vallenix.tutor.live.engine.widget.WidgetKeys
import com.vallenix.tutor.live.engine.widget.WidgetStateData

@WidgetKeys(keys = [5, 2])
data class SignInStateWidgetData(
        val rankBizKey: String = ""
) : WidgetStateData()
