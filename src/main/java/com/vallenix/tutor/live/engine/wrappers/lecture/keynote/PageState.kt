/*
 * Holds a page's full state and converts it to and from UserDatasProto.PageStateProto: main
 * strokes, lasso, degrade info, widget states and extra strokes. updateFromProto overwrites each
 * single field only when the proto carries it. It always clears and rebuilds both lists, so a
 * decoded message replaces the lists outright, while absent single fields keep their earlier
 * values. toProto goes the other way and leaves out null fields and a pageId of zero or below.
 * addOrUpdateWidgetState edits the widget list between these conversions.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.keynote

import com.vallenix.tutor.live.engine.userdata.UserDataType
import com.vallenix.tutor.live.engine.widget.WidgetState
import com.vallenix.tutor.live.engine.widget.WidgetStateData
import com.vallenix.tutor.live.engine.wrappers.common.LassoState
import com.vallenix.tutor.live.engine.wrappers.common.PageStateDegradeInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.stoke.StrokeInfo
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.google.gson.annotations.SerializedName
import com.google.protobuf.Parser
import com.elmedor.android.common.helper.JsonHelper

/**
 * A wrapper of [UserDatasProto.PageStateProto]
 * 页面全量状态(涂鸦信息+套索信息+降级信息+小部件信息)
 */
@UserDataType(type = 240)
class PageState : ProtoWrapper<UserDatasProto.PageStateProto>() {
    /**
     * 页面编号
     */
    var pageId = 0

    /**
     * 主笔迹全量信息
     */
    var strokeInfo: StrokeInfo? = null

    /**
     * 套索状态
     */
    var lassoState: LassoState? = null
    /**
     * 降级信息
     */
    var degradeInfo: com.vallenix.tutor.live.engine.wrappers.common.PageStateDegradeInfo? = null
        /**
         * Only updateFromProto assigns this, so outside code can read it but never set it.
         */
        private set

    /**
     * 额外笔迹全量信息
     */
    val extraStrokeInfoList by lazy { mutableListOf<StrokeInfo>() }

    /**
     * 小部件状态List
     */
    @SerializedName("widgetState")
    val widgetStateList = mutableListOf<WidgetState<*>>()

    /**
     * Removes every existing entry for which withSameKey matches the new state, then appends the
     * new one, so an updated widget always moves to the end of the list.
     */
    fun addOrUpdateWidgetState(widgetState: WidgetState<out WidgetStateData>) {
        // An explicit iterator is used so that entries can be removed safely while the list is
        // being walked.
        val iterator = widgetStateList.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().withSameKey(widgetState)) {
                iterator.remove()
            }
        }
        widgetStateList.add(widgetState)
    }

    override fun updateFromProto(proto: UserDatasProto.PageStateProto) {
        if (proto.hasPageId()) {
            pageId = proto.getPageId()
        }
        if (proto.hasStrokeInfo()) {
            strokeInfo = StrokeInfo().apply { updateFromProto(proto.getStrokeInfo()) }
        }
        if (proto.hasLassoState()) {
            lassoState = LassoState().apply { updateFromProto(proto.getLassoState()) }
        }
        if (proto.hasDegradeInfo()) {
            degradeInfo = PageStateDegradeInfo().apply { updateFromProto(proto.getDegradeInfo()) }
        }
        // Cleared even when the proto lists no widget states, so an empty list in the message
        // empties this one too.
        widgetStateList.clear()
        for (widgetStateProto in proto.getWidgetStateList()) {
            val widgetStateData = WidgetState<WidgetStateData>()
            widgetStateData.updateFromProto(widgetStateProto)
            widgetStateList.add(widgetStateData)
        }
        extraStrokeInfoList.clear()
        for (childStrokeInfoProto in proto.getExtraStrokeInfoList()) {
            extraStrokeInfoList.add(StrokeInfo().apply { updateFromProto(childStrokeInfoProto) })
        }
    }

    override fun parser(): Parser<UserDatasProto.PageStateProto> {
        return UserDatasProto.PageStateProto.parser()
    }

    override fun toString(): String {
        return JsonHelper.toJson(this)
    }

    override fun toProto(): UserDatasProto.PageStateProto {
        val builder = UserDatasProto.PageStateProto.newBuilder()
        // A pageId of 0 or below is left out of the message entirely.
        if (pageId > 0) {
            builder.setPageId(pageId)
        }
        strokeInfo?.let { builder.setStrokeInfo(it.toProto()) }
        lassoState?.let { builder.setLassoState(it.toProto()) }
        degradeInfo?.let { builder.setDegradeInfo(it.toProto()) }
        extraStrokeInfoList.forEach { builder.addExtraStrokeInfo(it.toProto()) }
        widgetStateList.forEach { builder.addWidgetState(it.toProto()) }
        return builder.build()
    }
}
