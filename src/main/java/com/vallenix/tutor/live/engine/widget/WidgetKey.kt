/*
 * Identifies a widget by an orgId and widgetId pair and converts it to and from a
 * CommonProto.IntPoint, carrying orgId in intX and widgetId in intY.
 */
package com.vallenix.tutor.live.engine.widget

import com.vallenix.tutor.live.common.interfaces.UnProguard
import com.vallenix.tutor.live.engine.wrappers.proto.common.CommonProto

data class WidgetKey @JvmOverloads constructor(var orgId: Int = 0, var widgetId: Int = 0) : UnProguard {

    fun toProto(): CommonProto.IntPoint {
        return CommonProto.IntPoint.newBuilder().apply {
            intX = orgId
            intY = widgetId
        }.build()
    }

    fun updateFromProto(proto: CommonProto.IntPoint) {
        orgId = proto.intX
        widgetId = proto.intY
    }
}
