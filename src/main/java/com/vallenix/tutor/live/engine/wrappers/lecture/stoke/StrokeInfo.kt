package com.vallenix.tutor.live.engine.wrappers.lecture.stoke

import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.google.protobuf.Parser

/**
 * All strokes of one page, as the page state and the room snapshot carry them.
 */
class StrokeInfo : ProtoWrapper<UserDatasProto.StrokeInfoProto>(), Cloneable {

    var pageId: Int = 0

    val strokes: MutableList<Stroke> = ArrayList()

    fun addStroke(stroke: Stroke) {
        strokes.add(stroke)
    }

    /** A copy with its own stroke list, so merging into it leaves this one as it was. */
    public override fun clone(): StrokeInfo = StrokeInfo().also {
        it.pageId = pageId
        it.strokes.addAll(strokes)
    }

    override fun parser(): Parser<UserDatasProto.StrokeInfoProto> = UserDatasProto.StrokeInfoProto.parser()

    override fun toProto(): UserDatasProto.StrokeInfoProto {
        val builder = UserDatasProto.StrokeInfoProto.newBuilder().setPageId(pageId)
        strokes.forEach { builder.addStrokes(it.toProto()) }
        return builder.build()
    }

    override fun updateFromProto(proto: UserDatasProto.StrokeInfoProto) {
        pageId = proto.pageId
        strokes.clear()
        proto.strokesList.forEach { strokes.add(Stroke().apply { updateFromProto(it) }) }
    }
}
