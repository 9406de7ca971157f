/*
 * Builds, by reflection, the map from a user-data type number to a parser for it. loadParsers
 * loads each named class, reads the number from its UserDataType annotation and stores a parser
 * that calls the class's no-argument constructor, so every parse gets a new wrapper. The map is
 * empty until loadParsers has run, so it must be called before parsers is read. A class that can't
 * be found, or has no UserDataType annotation, is skipped without notice.
 */
package com.vallenix.tutor.live.engine.userdata

import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapperParser
import com.google.protobuf.MessageLite

/**
 * The parser of each user-data type, keyed by the type number of the wrapper's UserDataType. The
 * wrappers are named here and looked up when the parsers are loaded.
 */
object ParserRegistry {

    /**
     * Filled only by loadParsers; when two classes share a type number, the one later in the list
     * replaces the earlier.
     */
    val parsers: MutableMap<Int, ProtoWrapperParser<*>> = HashMap()

    private const val WRAPPERS = "com.vallenix.tutor.live.engine.wrappers"

    /**
     * The short names are prefixed with WRAPPERS, so "lecture.RoomInfo" becomes
     * "com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo"; the two widget classes are
     * already full names and are appended as they are.
     */
    private val wrappers: List<String> = listOf(
        "lecture.RoomInfo", "lecture.roomstate.Membership", "lecture.roomstate.StartClass",
        "lecture.roomstate.EndClass", "lecture.chat.SendMessage", "lecture.keynote.KeynoteInfo",
        "lecture.keynote.PageTo", "lecture.keynote.InsertPageAfter", "lecture.video.OpenDevice",
        "lecture.video.CloseDevice", "lecture.video.StartReceive", "lecture.video.StopReceive",
        "lecture.video.StartSend", "lecture.video.StopSend", "lecture.RoomSnapshot", "lecture.chat.Ban",
        "lecture.chat.Unban", "lecture.mic.ApplyMic", "lecture.mic.ApplyMicResult", "lecture.mic.CancelMic",
        "lecture.mic.CancelMicResult", "lecture.mic.CancelAllMic", "lecture.mic.RoomApplyMicState",
        "lecture.keynote.UpdateSection", "lecture.keynote.InsertSection", "lecture.roomstate.StageInfo",
        "lecture.roomstate.UpdateStage", "lecture.roomstate.ActiveStage", "lecture.ServerNotify",
        "lecture.ballot.BallotStatistics", "lecture.ballot.StartBallot", "lecture.ballot.EndBallot",
        "lecture.stoke.RealTimeStrokeHeader", "lecture.stoke.RealTimeStroke", "lecture.chat.AllBan", "lecture.roomstate.TeamInfo",
        "lecture.mic.UpdateUserInfo", "lecture.mic.UserMicState", "lecture.mic.RoomOnMicState",
        "lecture.keynote.PageState", "lecture.video.TeacherInfo", "lecture.StudentState",
        "lecture.StudentEnterResult", "lecture.roomstate.UpdateStudentOnlineType", "lecture.RoomConfig",
        "lecture.chat.StyleConfig", "lecture.StudentRoomConfig", "lecture.chat.UserStyleState",
        "lecture.chat.PollVote", "lecture.chat.PollVoteItem", "common.SystemMessage", "common.PlayingState",
        "common.Biz", "common.LassoState", "common.StreamInfo"
    ).map { "$WRAPPERS.$it" } + listOf(
        "com.vallenix.tutor.live.engine.widget.WidgetEvent", "com.vallenix.tutor.live.engine.widget.WidgetState"
    )

    /**
     * Calling this again stores the same keys again, replacing the parsers already there.
     */
    fun loadParsers() {
        for (name in wrappers) {
            val cls = try {
                Class.forName(name)
            } catch (e: ClassNotFoundException) {
                continue
            }
            val type = cls.getAnnotation(UserDataType::class.java)?.type ?: continue
            // The constructor is looked up once and reused by every parse; making it accessible
            // lets a non-public constructor work, and a class without a no-argument constructor
            // throws out of this loop.
            val constructor = cls.getDeclaredConstructor().apply { isAccessible = true }
            @Suppress("UNCHECKED_CAST")
            parsers[type] = ProtoWrapperParser { constructor.newInstance() as ProtoWrapper<MessageLite> }
        }
    }
}
