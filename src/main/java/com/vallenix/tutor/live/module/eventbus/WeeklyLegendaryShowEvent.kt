/*
 * Wraps a single WeeklyBadgeProcess in an immutable event value.
 */
package com.vallenix.tutor.live.module.eventbus

import com.vallenix.tutor.live.common.data.badge.WeeklyBadgeProcess

data class WeeklyLegendaryShowEvent(val weeklyBadgeProcess: WeeklyBadgeProcess)
