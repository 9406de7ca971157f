package com.vallenix.tutor.live.engine.wrappers.lecture.stoke

import com.vallenix.tutor.live.data.stroke.WidthPoint
import com.vallenix.tutor.live.data.stroke.WidthPointIterable
import com.vallenix.tutor.live.engine.userdata.IUserData

/**
 * The points of the teacher's stroke as it is being drawn, following a [RealTimeStrokeHeader] for
 * the same page; the stroke pad draws them as they come.
 */
class RealTimeStroke(val points: List<WidthPoint> = emptyList()) : IUserData, WidthPointIterable {
    override fun iterator(): Iterator<WidthPoint> = points.iterator()
}
