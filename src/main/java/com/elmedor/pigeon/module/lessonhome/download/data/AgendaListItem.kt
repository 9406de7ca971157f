/*
 * Holds one lesson agenda entry as parsed fields, most of them read-only from outside. It works
 * out the entry's kind and stage from the raw type and phase strings. agendaType is re-parsed from
 * type on every read. The same phase string is read as an episode phase or a jam phase depending
 * on that type, and the other reading gives UNKNOWN. Flags such as isRoomOpen, isClassOver,
 * isNotStart and isDownloadable are built from these. Only labels, offlineCache and
 * isSelectedForDownload change after creation, and items sort by startTime alone.
 */
package com.elmedor.pigeon.module.lessonhome.download.data

import com.elmedor.android.common.util.AssertUtil
import com.elmedor.pigeon.common.model.BaseData
import com.elmedor.pigeon.model.common.DisplayLabel
import com.elmedor.pigeon.model.common.episode.agenda.AgendaType
import com.elmedor.pigeon.model.common.episode.agenda.EpisodeAgendaPhase
import com.elmedor.pigeon.model.common.episode.agenda.JamAgendaPhase
import com.elmedor.pigeon.model.common.episode.agenda.JamStyle
import com.elmedor.pigeon.model.common.episode.agenda.LabelType
import com.elmedor.pigeon.model.common.episode.homework.HomeworkEntry
import com.elmedor.pigeon.model.common.live.EpisodeReplayInfo
import com.elmedor.pigeon.model.common.offlinecache.OfflineCache
import com.elmedor.pigeon.model.common.offlinecache.OfflineCacheState
import com.elmedor.pigeon.model.common.teacher.Teacher

class AgendaListItem : BaseData(), Comparable<AgendaListItem> {


  /**
   * Null means no labels were set, and hasRead and hasTakenExam then both return true; a non-null
   * list must hold the matching label.
   */
  private var labels: MutableList<LabelType>? = null
  var displayLabels: List<DisplayLabel>? = null
    private set
  var id: Int = 0
    private set
  var teacherId: Int = 0
    private set
  var lessonId: Int = 0
    private set
  var title: String? = null
    private set
  private var type: String? = null
  private var phase: String? = null
  var startTime: Long = 0
    private set
  var endTime: Long = 0
    private set
  private var jamStyle: String? = null
  private var jamDuration: Long = 0
  var jamReportUrl: String? = null
    private set
  var jamDetailUrl: String? = null
    private set
  /**
   * Milliseconds before startTime at which the room opens, used by roomOpenTime and
   * openMinBeforeStart.
   */
  private var openMsBeforeStart: Long = 0
  var replayReady = false
    private set
  var replayInfo: EpisodeReplayInfo? = null
    private set
  var teacher: Teacher? = null
    private set
  var homework: HomeworkEntry? = null
    private set
  var userJamReportCreated = false
    private set
  var jamParticipated = false
    private set
  var offlineCache: OfflineCache? = null
  
  
  ///////////////
  //
  //  客户端状态
  //
  ///////////////
  
  var isSelectedForDownload = false


  val agendaType: AgendaType
    get() = AgendaType.from(type)

  /**
   * Non-episode types give UNKNOWN, so episode checks on a jam or homework entry are always false.
   */
  val episodePhase: EpisodeAgendaPhase
    get() = if (agendaType.isEpisodeLike()) {
      EpisodeAgendaPhase.fromString(phase)
    } else {
      EpisodeAgendaPhase.UNKNOWN
    }


  val jamPhase: JamAgendaPhase
    get() = if (agendaType === AgendaType.JAM) {
      JamAgendaPhase.fromString(phase)
    } else {
      JamAgendaPhase.UNKNOWN
    }


  /**
   * True for an episode-like entry whose phase is ROOM_OPENED, or for a jam that is ONGOING or
   * OPENED.
   */
  val isRoomOpen: Boolean
    get() = isEpisodeRoomOpened || isJamOngoingOrOpened

  val isEpisodeRoomOpened: Boolean
    get() = (agendaType.isEpisodeLike() && episodePhase === EpisodeAgendaPhase.ROOM_OPENED)

  private val isJamOngoingOrOpened: Boolean
    get() = (agendaType === AgendaType.JAM
        && (jamPhase === JamAgendaPhase.ONGOING || jamPhase === JamAgendaPhase.OPENED))

  // 周作业及未知类型均视为已结束
  val isClassOver: Boolean
    get() {
      if (agendaType.isEpisodeLike()) {
        // FAILED counts as over for episodes, so a failed class leaves the not-over set too.
        return episodePhase === EpisodeAgendaPhase.COMPLETED || episodePhase === EpisodeAgendaPhase.FAILED
      } else if (agendaType === AgendaType.JAM) {
        return jamPhase === JamAgendaPhase.COMPLETED
      } else if (agendaType !== AgendaType.WEEKLY_HOMEWORK) {
        // An unknown type is passed to AssertUtil as a failed assertion, then still falls through
        // to return true.
        AssertUtil.assertTrue(false, "Unknown agenda type", null)
      }
      return true
    }

  // 周作业及未知类型均视为未开始
  val isNotStart: Boolean
    get() {
      if (agendaType.isEpisodeLike()) {
        return episodePhase === EpisodeAgendaPhase.NEW
      } else if (agendaType === AgendaType.JAM) {
        return jamPhase === JamAgendaPhase.NEW
      } else if (agendaType !== AgendaType.WEEKLY_HOMEWORK) {
        AssertUtil.assertTrue(false, "Unknown agenda type", null)
      }
      return true
    }

  val isEpisodeCompleted: Boolean
    get() =
      agendaType.isEpisodeLike() && episodePhase === EpisodeAgendaPhase.COMPLETED

  /**
   * This needs no type check, because jamPhase is UNKNOWN for non-jam entries.
   */
  val isJamCompleted: Boolean
    get() = jamPhase === JamAgendaPhase.COMPLETED

  /**
   * For example, startTime 36,000,000 with openMsBeforeStart 600,000 gives 35,400,000, ten minutes
   * earlier.
   */
  val roomOpenTime: Long
    get() = startTime - openMsBeforeStart

  /**
   * Integer division truncates, so 90,000 ms gives 1 minute.
   */
  val openMinBeforeStart: Long
    get() = openMsBeforeStart / (60 * 1000)

  /**
   * jam 是否为测试
   */
  val isJamStyleTest: Boolean
    get() = agendaType === AgendaType.JAM && JamStyle.fromString(jamStyle) === JamStyle.TEST

  /**
   * A null offlineCache gives a null state, which matches neither excluded state, so a ready
   * replay with no cache is downloadable.
   */
  val isDownloadable: Boolean
    get() = replayReady && offlineCache?.state != OfflineCacheState.INVALID && offlineCache?.state != OfflineCacheState.COMPLETE

  /**
   * 课后是否复习
   */
  fun hasRead(): Boolean {
    return !(labels != null && !labels!!.contains(LabelType.READ))
  }

  /**
   * 课后是否已考试
   */
  fun hasTakenExam(): Boolean {
    return !(labels != null && !labels!!.contains(LabelType.READ_JAM))
  }

  /**
   * Creates the list on first use and skips adding READ if it is already present, so the label is
   * never duplicated.
   */
  fun setReadLabel() {
    if (labels == null) {
      labels = ArrayList()
    }

    if (labels!!.contains(LabelType.READ)) {
      return
    }

    labels?.add(LabelType.READ)
  }

  fun jamDurationMinutes(): Long {
    // The stored duration is in milliseconds and is truncated to whole minutes.
    return jamDuration / (60 * 1000)
  }

  /**
   * Compares only startTime, so two different items with the same start compare as 0.
   */
  override fun compareTo(item: AgendaListItem): Int {
    return if (startTime == item.startTime) {
      0
    } else if (startTime > item.startTime) {
      1
    } else {
      -1
    }
  }


  companion object {
    private const val serialVersionUID = -1949222965084543928L
  }
}
