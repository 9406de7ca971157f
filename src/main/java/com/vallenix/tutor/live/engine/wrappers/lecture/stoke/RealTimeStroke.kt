/*
 * Wraps one RealTimeStrokeProto, a batch of pen points, converting them each way through
 * WidthPointConverter. The points list is shared by both directions and by iteration: toProto
 * reads it, updateFromProto hands it to the converter to fill, and iterating the wrapper walks it.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.stoke

import com.vallenix.tutor.live.data.stroke.WidthPoint
import com.vallenix.tutor.live.data.stroke.WidthPointIterable
import com.vallenix.tutor.live.engine.userdata.UserDataType
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper
import com.vallenix.tutor.live.engine.wrappers.proto.common.CommonProto
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.google.protobuf.Parser

/**
 * A batch of points of the stroke that the teacher is drawing, following its RealTimeStrokeHeader
 * (220).
 */
@UserDataType(type = 221)
class RealTimeStroke : ProtoWrapper<UserDatasProto.RealTimeStrokeProto>(), WidthPointIterable {

    val points: MutableList<WidthPoint> = ArrayList()

    /**
     * Returns the iterator of the live list, so changing points while iterating throws
     * ConcurrentModificationException.
     */
    override fun iterator(): Iterator<WidthPoint> = points.iterator()

    override fun parser(): Parser<UserDatasProto.RealTimeStrokeProto> = UserDatasProto.RealTimeStrokeProto.parser()

    /**
     * Only the points travel in this message, as regions in list order; nothing else of the stroke
     * is written.
     */
    override fun toProto(): UserDatasProto.RealTimeStrokeProto {
        val regions = ArrayList<CommonProto.Region>()
        WidthPointConverter.fillRegions(regions, points)
        return UserDatasProto.RealTimeStrokeProto.newBuilder().addAllPoint(regions).build()
    }

    override fun updateFromProto(proto: UserDatasProto.RealTimeStrokeProto) {
        WidthPointConverter.fillWidthPoints(points, proto.pointList)
    }
}
