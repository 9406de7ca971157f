/*
 * Maps one finished stroke to and from a CommonProto.Track, field for field: timestamp and
 * strokeId, priority and strokePageId, type and strokeType, color and penType, the points through
 * WidthPointConverter, and the track's id list and relatedStrokeIds. fromLassoState builds the
 * same shape from a lasso state.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.stoke

import com.vallenix.tutor.live.data.stroke.IStroke
import com.vallenix.tutor.live.data.stroke.StrokeType
import com.vallenix.tutor.live.data.stroke.Vector
import com.vallenix.tutor.live.data.stroke.WidthPoint
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper
import com.vallenix.tutor.live.engine.wrappers.proto.common.CommonProto
import com.google.protobuf.Parser

/**
 * One finished stroke of the teacher's pen on a page, carried as a pen track: the track's
 * timestamp is the stroke id and its priority the page id, as for LassoState.
 */
class Stroke : ProtoWrapper<CommonProto.Track>(), IStroke {

    override var strokeId: Long = 0

    override var strokePageId: Int = 0

    override var strokeType: StrokeType = StrokeType.UNKNOWN

    var penType: IStroke.PenType = IStroke.PenType.PEN_NONE

    /**
     * Derived from penType each time it is read; the track's color field carries the pen type
     * number, not a color value.
     */
    override val color: Int
        get() = penType.color

    /**
     * Always null.
     */
    override val vector: Vector? = null

    val points: MutableList<WidthPoint> = ArrayList()

    override val relatedStrokeIds: MutableList<Long> = ArrayList()

    override fun toPenPointIterable(): Iterable<WidthPoint> = points

    override fun parser(): Parser<CommonProto.Track> = CommonProto.Track.parser()

    /**
     * Type and pen type are written with toInt and read back with fromInt, so a value round-trips
     * only if both mappings agree.
     */
    override fun toProto(): CommonProto.Track {
        val regions = ArrayList<CommonProto.Region>()
        WidthPointConverter.fillRegions(regions, points)
        return CommonProto.Track.newBuilder()
            .setTimestamp(strokeId)
            .setPriority(strokePageId)
            .setType(strokeType.toInt())
            .setColor(penType.toInt())
            .addAllPoint(regions)
            .addAllId(relatedStrokeIds)
            .build()
    }

    override fun updateFromProto(proto: CommonProto.Track) {
        strokeId = proto.timestamp
        strokePageId = proto.priority
        strokeType = StrokeType.fromInt(proto.type)
        penType = IStroke.PenType.fromInt(proto.color)
        WidthPointConverter.fillWidthPoints(points, proto.pointList)
        // Cleared first, so updating a reused stroke replaces its related ids instead of appending
        // to them.
        relatedStrokeIds.clear()
        relatedStrokeIds.addAll(proto.idList)
    }

    companion object {
        /** The lasso as a stroke of its page, so that it is drawn and cached like the others. */
        @JvmStatic
        fun fromLassoState(lassoState: com.vallenix.tutor.live.engine.wrappers.common.LassoState): Stroke {
            // penType is never set here, so it stays PEN_NONE and color is PEN_NONE's color.
            val stroke = Stroke()
            stroke.strokeId = lassoState.strokeId
            stroke.strokePageId = lassoState.strokePageId
            stroke.strokeType = lassoState.strokeType
            // The lasso's points are copied into this list at call time, so later changes to the
            // lasso's point list don't reach the stroke.
            stroke.points.addAll(lassoState.toPenPointIterable())
            stroke.relatedStrokeIds.addAll(lassoState.relatedStrokeIds)
            return stroke
        }
    }
}
