/*
 * Wraps a room snapshot proto holding the room info, keynote info, a reset flag, two optional room
 * configs and a list of strokes. updateFromProto replaces each nested part present in the proto
 * with a freshly built object and keeps the old one when the part is absent. It always rebuilds
 * the stroke list. toProto writes back only the non-null parts. Callers read the state through the
 * getters, roomConfig and toStrokeInfoIterable.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture

import com.vallenix.tutor.live.engine.userdata.UserDataType
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.KeynoteInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.stoke.StrokeInfo
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.google.protobuf.Parser

@UserDataType(type = 176)
class RoomSnapshot : ProtoWrapper<UserDatasProto.RoomSnapshotProto>() {
    private var roomInfo: RoomInfo? = null
    private var keynoteInfo: KeynoteInfo? = null
    /**
     * Changes only through updateFromProto, and only when the proto has the field; toProto always
     * writes it, so false is sent explicitly.
     */
    var isReset: Boolean = false
        private set
    private var outerRoomConfig: RoomConfig? = null
    private var studentRoomConfig: StudentRoomConfig? = null
    private val strokeInfoList: MutableList<StrokeInfo> by lazy { ArrayList<StrokeInfo>() }

    fun getKeynoteInfo() = keynoteInfo
    /**
     * Prefers the config inside studentRoomConfig and falls back to outerRoomConfig. With a
     * studentRoomConfig whose roomConfig is null and an outer config set, the outer one is
     * returned. With neither set, the result is null.
     */
    val roomConfig: RoomConfig?
        get() = studentRoomConfig?.roomConfig ?: outerRoomConfig

    fun getRoomInfo() = roomInfo

    override fun parser(): Parser<UserDatasProto.RoomSnapshotProto> {
        return UserDatasProto.RoomSnapshotProto.parser()
    }

    /**
     * Returns the backing list itself, not a copy, so an iterable taken earlier reflects the
     * strokes after a later updateFromProto clears and refills the list.
     */
    fun toStrokeInfoIterable(): Iterable<StrokeInfo> {
        return strokeInfoList
    }

    override fun toProto(): UserDatasProto.RoomSnapshotProto {
        val builder = UserDatasProto.RoomSnapshotProto.newBuilder()
        builder.isReset = this.isReset
        if (roomInfo != null) {
            builder.roomInfo = roomInfo?.toProto()
        }
        if (keynoteInfo != null) {
            builder.keynoteInfo = keynoteInfo?.toProto()
        }
        if (outerRoomConfig != null) {
            builder.outerRoomConfig = outerRoomConfig?.toProto()
        }
        if (studentRoomConfig != null) {
            builder.studentRoomConfig = studentRoomConfig?.toProto()
        }
        for (item in strokeInfoList) {
            builder.addStrokeInfos(item.toProto())
        }

        return builder.build()
    }

    override fun updateFromProto(proto: UserDatasProto.RoomSnapshotProto) {
        if (proto.hasRoomInfo()) {
            val roomInfo = RoomInfo()
            roomInfo.updateFromProto(proto.roomInfo)
            this.roomInfo = roomInfo
        }
        if (proto.hasKeynoteInfo()) {
            val keynoteInfo = KeynoteInfo()
            keynoteInfo.updateFromProto(proto.keynoteInfo)
            this.keynoteInfo = keynoteInfo
        }
        if (proto.hasIsReset()) {
            this.isReset = proto.isReset
        }
        if (proto.hasOuterRoomConfig()) {
            val outerRoomConfig = RoomConfig()
            outerRoomConfig.updateFromProto(proto.outerRoomConfig)
            this.outerRoomConfig = outerRoomConfig
        }
        if (proto.hasStudentRoomConfig()) {
            val studentRoomConfig = StudentRoomConfig()
            studentRoomConfig.updateFromProto(proto.studentRoomConfig)
            this.studentRoomConfig = studentRoomConfig
        }
        // Strokes are always replaced, not merged: a proto without strokeInfos leaves the list
        // empty.
        strokeInfoList.clear()
        for (item in proto.strokeInfosList) {
            val newStrokeInfo = StrokeInfo()
            newStrokeInfo.updateFromProto(item)
            strokeInfoList.add(newStrokeInfo)
        }
    }
}
