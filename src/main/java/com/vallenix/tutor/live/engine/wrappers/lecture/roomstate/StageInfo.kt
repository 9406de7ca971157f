/*
 * Tracks a lesson's stage list, its current and active stage indexes and a time value, and
 * converts them to and from UserDatasProto.StageInfoProto. updateFromProto replaces all of it.
 * activeStage and updateStage change the indexes in place, and activeStage also flips the stages'
 * isActive flags to match activeStageIndex.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.roomstate

import com.elmedor.android.common.helper.JsonHelper
import com.vallenix.tutor.live.engine.interfaces.IStage
import com.vallenix.tutor.live.engine.interfaces.IStageInfo
import com.vallenix.tutor.live.engine.userdata.UserDataType
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.google.protobuf.Parser

/**
 * A wrapper of [UserDatasProto.StageInfoProto]
 * 阶段信息
 */
@UserDataType(type = 206)
class StageInfo : ProtoWrapper<UserDatasProto.StageInfoProto>(), IStageInfo {
    /**
     * 当前上课阶段索引
     */
    var currentStageIndex = -1

    override var activeStageIndex: Int = -1

    /**
     * 当前时间
     */
    var currentTime = -1L

    override val stageList: MutableList<Stage> by lazy { mutableListOf<Stage>() }

    /**
     * In a three-stage list with active index 0, a request for 2 clears stage 0's flag, sets stage
     * 2's flag and returns stage 2. Asking for the current index returns that stage unchanged, and
     * an out-of-range index returns null. The switch path reads the old activeStageIndex, so that
     * index must already lie in the list.
     */
    fun activeStage(activeStage: ActiveStage): Stage? {
        val newActiveStageIndex = activeStage.stageIndex
        if (newActiveStageIndex in 0 until stageList.size) {
            if (newActiveStageIndex == activeStageIndex) {
                return stageList[activeStageIndex]
            } else {
                stageList[activeStageIndex].isActive = false
                val stage = stageList[newActiveStageIndex]
                stage.isActive = true
                activeStageIndex = newActiveStageIndex
                return stage
            }
        }
        return null
    }

    val activeStageType: IStage.StageType
        get() {
            // getOrNull makes -1 or any out-of-range index yield UNKNOWN.
            return stageList.getOrNull(activeStageIndex)?.type ?: IStage.StageType.UNKNOWN
        }

    override fun updateFromProto(proto: UserDatasProto.StageInfoProto) {
        // Fields are read without has-checks, so any the message lacks take the proto default
        // instead of keeping their earlier values.
        currentStageIndex = proto.currentStageIndex
        activeStageIndex = proto.activeStageIndex
        currentTime = proto.currentTime
        stageList.clear()
        for (i in 0 until proto.stageList.size) {
            val stage = Stage()
            stage.updateFromProto(proto.stageList[i])
            stageList.add(stage)
        }
    }

    override fun parser(): Parser<UserDatasProto.StageInfoProto> {
        return UserDatasProto.StageInfoProto.parser()
    }

    override fun toString(): String {
        return JsonHelper.toJson(this)
    }

    override fun toProto(): UserDatasProto.StageInfoProto {
        val builder = UserDatasProto.StageInfoProto.newBuilder()
        stageList.forEach { stage ->
            builder.addStage(stage.toProto())
        }
        // Values of 0 or below are not written, including the -1 starting value and index 0.
        if (currentStageIndex > 0) {
            builder.setCurrentStageIndex(currentStageIndex)
        }
        if (activeStageIndex > 0) {
            builder.setActiveStageIndex(activeStageIndex)
        }
        if (currentTime > 0L) {
            builder.setCurrentTime(currentTime)
        }
        return builder.build()
    }

    @Suppress("unused")
    fun updateStage(updateStage: UpdateStage) {
        currentStageIndex = updateStage.currentStageIndex
    }
}
