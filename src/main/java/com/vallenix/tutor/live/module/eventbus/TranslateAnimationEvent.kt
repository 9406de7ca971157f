/*
 * Pairs a view id with a PointF translation delta in one event value.
 */
package com.vallenix.tutor.live.module.eventbus

import android.graphics.PointF

data class TranslateAnimationEvent(val viewId: Int, val deltaTranslated: PointF)
