/*
 * Widget event payload listing the ids of users with open microphones, keyed through its
 * WidgetKeys annotation.
 */
package com.vallenix.tutor.live.module.backdoor.mic

import com.vallenix.tutor.live.engine.widget.WidgetEventData
import com.vallenix.tutor.live.engine.widget.WidgetKeys

@WidgetKeys(keys = [5, 20, 2])
data class UpdateMicOpenedUsersEvent(val micOpenUserIds: List<Int>) : WidgetEventData()
