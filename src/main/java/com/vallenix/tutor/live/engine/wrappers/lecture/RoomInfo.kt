/*
 * Holds a lecture room's room-wide state as mutable wrapper objects and converts it to and from
 * UserDatasProto.RoomInfoProto. updateFromProto merges. It overwrites an optional field only when
 * the proto has it. It rebuilds nested parts as fresh objects and clears and refills both repeated
 * lists on every call. toProto goes the other way, leaving out null parts and non-positive times.
 * Between full updates, updateGlobalWidgetState patches single entries of the cached widget-state
 * list in place.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture

import com.vallenix.tutor.live.common.interfaces.UnProguard
import com.vallenix.tutor.live.engine.interfaces.IRoomInfo
import com.vallenix.tutor.live.engine.userdata.UserDataType
import com.vallenix.tutor.live.engine.widget.WidgetState
import com.vallenix.tutor.live.engine.widget.WidgetStateData
import com.vallenix.tutor.live.engine.wrappers.common.PlayingState
import com.vallenix.tutor.live.engine.wrappers.lecture.ballot.BallotStatistics
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.AllBan
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.KeynoteInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.PageState
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.RoomApplyMicState
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.RoomOnMicState
import com.vallenix.tutor.live.engine.wrappers.lecture.roomstate.Membership
import com.vallenix.tutor.live.engine.wrappers.lecture.roomstate.StageInfo
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.google.protobuf.Parser

@UserDataType(type = 128)
class RoomInfo : ProtoWrapper<UserDatasProto.RoomInfoProto>(), IRoomInfo, UnProguard {
    /**
     * Nullable parts stay null until a proto carrying them arrives, and toProto skips them while
     * they are null.
     */
    override var membership: Membership? = null
    /**
     * Zero means unset: toProto writes startTime and endTime only when they are above zero, so a
     * value of 0 or below round-trips as absent.
     */
    override var startTime: Long = 0
    /**
     * Has no getter here; within this class it is read only by toProto.
     */
    private var endTime: Long = 0
    /**
     * Unlike the times, toProto always writes both teacher flags, so false is sent explicitly
     * rather than left absent.
     */
    var isTeacherCameraAvailable: Boolean = false
    var isTeacherVideoSending: Boolean = false
    override var stageInfo: StageInfo? = null
    var ballotStatistics: BallotStatistics? = null
    var allBan: AllBan? = null
    var roomApplyMicState: RoomApplyMicState? = null
    var roomOnMicState: RoomOnMicState? = null
    override var playingState: PlayingState? = null
    /**
     * The single current page state, kept apart from the globalPageStates list; each is serialized
     * into its own proto field.
     */
    var pageState: PageState? = null
    var keynoteInfo: KeynoteInfo? = null

    /**
     * False when no membership has been received yet, as well as when the membership reports the
     * teacher absent.
     */
    override val isTeacherInRoom: Boolean
        get() = membership?.isTeacherInRoom ?: false

    /**
     * Created lazily on first access, and both toProto and updateFromProto touch it, so any
     * conversion creates it. updateFromProto replaces its contents wholesale.
     */
    val globalWidgetStates: MutableList<WidgetState<out WidgetStateData>> by lazy { ArrayList<WidgetState<out WidgetStateData>>() }
    val globalPageStates: MutableList<PageState> by lazy { ArrayList<PageState>() }

    override fun parser(): Parser<UserDatasProto.RoomInfoProto> {
        return UserDatasProto.RoomInfoProto.parser()
    }

    // 用 key 相同的状态更新缓存中的全局组件状态
    fun updateGlobalWidgetState(state: WidgetState<out WidgetStateData>?) {
        if (state == null) {
            return
        }
        // Only the first entry that state.withSameKey accepts is changed. When none matches, the
        // incoming state is dropped and the list stays as is, so new widget entries appear only
        // through updateFromProto.
        val hit = globalWidgetStates.firstOrNull { state.withSameKey(it) }
        if (hit != null) {
            hit.updateWidgetState(state)
        }
    }

    override fun toProto(): UserDatasProto.RoomInfoProto {
        val builder = UserDatasProto.RoomInfoProto.newBuilder()
        if (membership != null) {
            builder.membership = membership?.toProto()
        }
        if (stageInfo != null) {
            builder.stageInfo = stageInfo?.toProto()
        }
        if (playingState != null) {
            builder.playingState = playingState?.toProto()
        }
        if (startTime > 0L) {
            builder.startTime = startTime
        }
        if (endTime > 0L) {
            builder.endTime = endTime
        }
        builder.teacherCameraAvailable = isTeacherCameraAvailable
        builder.teacherVideoSending = isTeacherVideoSending
        if (ballotStatistics != null) {
            builder.ballotStatistics = ballotStatistics?.toProto()
        }
        if (roomOnMicState != null) {
            builder.roomOnMicState = roomOnMicState?.toProto()
        }
        if (roomApplyMicState != null) {
            builder.roomApplyMicState = roomApplyMicState?.toProto()
        }
        if (pageState != null) {
            builder.pageState = pageState?.toProto()
        }
        if (keynoteInfo != null) {
            builder.keynoteInfo = keynoteInfo?.toProto()
        }
        if (allBan != null) {
            builder.allBan = allBan?.toProto()
        }
        // Entries are appended in list order, so the proto carries the cached states in the same
        // order as the list.
        for (widgetState in globalWidgetStates) {
            builder.addWidgetStates(widgetState.toProto())
        }
        for (pageState in globalPageStates) {
            builder.addPageStates(pageState.toProto())
        }

        return builder.build()
    }

    override fun updateFromProto(proto: UserDatasProto.RoomInfoProto) {
        if (proto.hasMembership()) {
            // Each nested part is rebuilt as a fresh instance rather than updated in place, so
            // code holding the previous Membership, or any of the parts below, keeps its old
            // values after the update.
            val membership = Membership()
            membership.updateFromProto(proto.membership)
            this.membership = membership
        }
        // A field missing from the proto leaves the current value untouched. For example, a proto
        // carrying only startTime = 5000 changes startTime and keeps the old endTime, flags and
        // nested parts.
        if (proto.hasStartTime()) {
            this.startTime = proto.startTime
        }
        if (proto.hasEndTime()) {
            this.endTime = proto.endTime
        }

        if (proto.hasTeacherCameraAvailable()) {
            this.isTeacherCameraAvailable = proto.teacherCameraAvailable
        }
        if (proto.hasTeacherVideoSending()) {
            this.isTeacherVideoSending = proto.teacherVideoSending
        }
        if (proto.hasStageInfo()) {
            val stageInfo = StageInfo()
            stageInfo.updateFromProto(proto.stageInfo)
            this.stageInfo = stageInfo
        }
        if (proto.hasBallotStatistics()) {
            val ballotStatistics = BallotStatistics()
            ballotStatistics.updateFromProto(proto.ballotStatistics)
            this.ballotStatistics = ballotStatistics
        }
        if (proto.hasAllBan()) {
            val allBan = AllBan()
            allBan.updateFromProto(proto.allBan)
            this.allBan = allBan
        }
        if (proto.hasRoomApplyMicState()) {
            val roomApplyMicState = RoomApplyMicState()
            roomApplyMicState.updateFromProto(proto.roomApplyMicState)
            this.roomApplyMicState = roomApplyMicState
        }
        if (proto.hasRoomOnMicState()) {
            val roomOnMicState = RoomOnMicState()
            roomOnMicState.updateFromProto(proto.roomOnMicState)
            this.roomOnMicState = roomOnMicState
        }
        if (proto.hasPageState()) {
            val pageState = PageState()
            pageState.updateFromProto(proto.pageState)
            this.pageState = pageState
        }
        if (proto.hasKeynoteInfo()) {
            val keynoteInfo = KeynoteInfo()
            keynoteInfo.updateFromProto(proto.keynoteInfo)
            this.keynoteInfo = keynoteInfo
        }
        if (proto.hasPlayingState()) {
            val playingState = PlayingState()
            playingState.updateFromProto(proto.playingState)
            this.playingState = playingState
        }

        // Unlike the single fields, the lists are cleared before refilling. An update with no
        // widgetStates therefore empties the cache, discarding entries patched by
        // updateGlobalWidgetState.
        globalWidgetStates.clear()
        for (item in proto.widgetStatesList) {
            val widgetStateNew = WidgetState<WidgetStateData>()
            widgetStateNew.updateFromProto(item)
            globalWidgetStates.add(widgetStateNew)
        }

        // Same replace-not-merge rule as the widget list: an update without pageStates leaves
        // globalPageStates empty.
        globalPageStates.clear()
        for (item in proto.pageStatesList) {
            val pageStateItem = PageState()
            pageStateItem.updateFromProto(item)
            globalPageStates.add(pageStateItem)
        }
    }
}
