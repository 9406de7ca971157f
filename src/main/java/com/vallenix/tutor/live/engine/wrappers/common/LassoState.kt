/*
 * Holds a lasso selection as a stroke (its outline points, its page and the ids of the strokes it
 * covers) and converts it to and from a CommonProto.Track message. updateFromProto fills the
 * fields from a received track, and toProto builds a track back from them. The same point and id
 * lists back both the stroke getters and the proto conversion. Proto fields are reused under other
 * names: active, timestamp and priority carry availability, lasso id and page id.
 */
package com.vallenix.tutor.live.engine.wrappers.common

import com.vallenix.android.live.support.engine.R
import com.vallenix.tutor.live.data.stroke.IStroke
import com.vallenix.tutor.live.data.stroke.StrokeType
import com.vallenix.tutor.live.data.stroke.Vector
import com.vallenix.tutor.live.data.stroke.WidthPoint
import com.vallenix.tutor.live.engine.userdata.UserDataType
import com.vallenix.tutor.live.engine.wrappers.lecture.stoke.WidthPointConverter
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper
import com.vallenix.tutor.live.engine.wrappers.proto.common.CommonProto
import com.google.protobuf.Parser
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.common.util.ResourceUtils

/**
 * 套索状态数据
 */
@UserDataType(type = 10014)
class LassoState : ProtoWrapper<CommonProto.Track>(), IStroke {

    private var lassoId: Long = 0
    private var pageId: Int = 0
    var isAvailable = false
        private set

    /**
     * A lasso carries no vector, so this is always null.
     */
    override val vector: Vector? = null

    /**
     * The colour is read from resources once, when the object is built.
     */
    override val color = ResourceUtils.getColor(R.color.live_support_engine_color_lasso)

    override val strokeType: StrokeType = StrokeType.LASSO

    override val strokeId: Long
        get() = lassoId

    override val strokePageId: Int
        get() = pageId

    /**
     * toPenPointIterable hands out this same list, and updateFromProto fills it, so callers see
     * later changes rather than a copy.
     */
    val pointList: MutableList<WidthPoint> by lazy { ArrayList<WidthPoint>() }

    override fun toPenPointIterable(): Iterable<WidthPoint> {
        return pointList
    }

    private val strokeIdList: MutableList<Long> by lazy { ArrayList<Long>() }

    override val relatedStrokeIds: List<Long>
        get() = strokeIdList

    override fun parser(): Parser<CommonProto.Track> {
        return CommonProto.Track.parser()
    }

    override fun toProto(): CommonProto.Track {
        val builder = CommonProto.Track.newBuilder()
        builder.active = isAvailable
        builder.timestamp = lassoId
        builder.priority = pageId
        val regions = ArrayList<CommonProto.Region>()
        WidthPointConverter.fillRegions(regions, pointList)
        builder.addAllPoint(regions)
        for (id in strokeIdList) builder.addId(id)
        return builder.build()
    }

    override fun updateFromProto(proto: CommonProto.Track) {
        isAvailable = proto.active
        lassoId = proto.timestamp
        pageId = proto.priority
        WidthPointConverter.fillWidthPoints(pointList, proto.pointList)
        // Ids are appended, not replaced, so a second update on the same instance keeps the ids
        // from the first.
        strokeIdList.addAll(proto.idList)
    }

    override fun toString(): String {
        return JsonHelper.toJson(this)
    }
}
