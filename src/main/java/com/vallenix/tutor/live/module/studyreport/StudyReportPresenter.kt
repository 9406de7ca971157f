/*
 * Presents the study report from room user data. RoomConfig supplies the report URL, with the team
 * id added to it. RoomInfo and WidgetState supply the report state. When that state is SENT, the
 * view gets the user's name, avatar and lesson, and the report expands by itself the first time
 * only. Click handlers log an event through FrogLogger tagged with the episode id and then forward
 * to the view. teamId is copied in attach, so a RoomConfig handled before attach builds the URL
 * with teamId 0.
 */
package com.vallenix.tutor.live.module.studyreport

import android.net.Uri
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.StringResourceIds
import com.vallenix.tutor.live.common.mvp.BaseP
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.widget.WidgetState
import com.vallenix.tutor.live.engine.widget.config.StudyReportConfigWidgetData
import com.vallenix.tutor.live.engine.widget.state.StudyReportStateWidgetData
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomConfig
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo
import com.vallenix.tutor.live.highschool.module.frog.FrogLogger
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.common.log.Logger2

class StudyReportPresenter : BaseP<StudyReportView>(), CornerstoneListener {
    companion object {
        private const val TAG = "StudyReportPresenter"
    }

    /**
     * Set on the first SENT state so later SENT states call showError directly instead of
     * reopening the report.
     */
    private var hasAutoExpandedStudyReport = false
    /**
     * Stays null until a RoomConfig with a study report config arrives; until then envelope and
     * retry clicks load nothing.
     */
    private var studyReportUrl: String? = null
    private var teamId: Int = 0
    private var episodeId: Int = 0
    private var lessonName: String? = null

    private fun logByFrog(key: String) {
        // The episode id is sent under the lessonId key before every logged event.
        FrogLogger.addParam("lessonId", episodeId)
        FrogLogger.log(key)
    }

    override fun getViewClass(): Class<StudyReportView> {
        return StudyReportView::class.java
    }

    override fun attach(view: StudyReportView) {
        super.attach(view)
        teamId = roomInterface.roomConfig.teamId
        episodeId = roomInterface.roomConfig.episodeId
        lessonName = roomInterface.roomConfig.episode?.lessonName
    }

    override fun detach() {
        v?.release()
        super.detach()
    }

    private fun onWidgetState(stateWidget: StudyReportStateWidgetData?) {
        stateWidget ?: return
        // A null state and every state other than SENT are ignored.
        if (stateWidget.state() == StudyReportStateWidgetData.State.SENT) {
            val user = LiveAndroid.getUser()
            // The nickname is used only when a user exists and the nickname was not
            // system-generated; otherwise the default string resource is shown, and the avatar is
            // null without a user.
            val name = if (user != null && !user.systemGenNickname) user.nickname
                else ResourceUtils.getString(StringResourceIds.live_study_report_default_nick_name_desc)
            v?.showResultInfo(name, user?.avatarId, lessonName)
            if (!hasAutoExpandedStudyReport) {
                hasAutoExpandedStudyReport = true
                // The view decides when to run this callback, which switches it to the error
                // state.
                v?.showReportView {
                    v?.showError()
                }
            } else {
                v?.showError()
            }
        }
    }

    fun onStudyReportShow() {
        logByFrog("/event/Classroom/StudyReport/Display")
    }

    fun onClickEntrance() {
        logByFrog("/click/Classroom/StudyReport/Entrance")
        // A manual open passes no callback, unlike the automatic expansion.
        v?.showReportView(null)
    }

    fun onClickEnvelop() {
        logByFrog("/click/Classroom/StudyReport/Envelope")
        v?.hideLoading()
        studyReportUrl?.let { v?.loadReportUrl(it) }
    }

    fun onClickStudyReportBlankArea() {
        v?.showLoading()
    }

    fun onClickRetryBtn() {
        studyReportUrl?.let { v?.loadReportUrl(it) }
    }

    fun onClickSaveBtn() {
        logByFrog("/click/Classroom/StudyReport/SaveButton")
        v?.showEmptyView()
    }

    fun onClickCollapseBtn() {
        v?.showLoading()
    }

    override fun onUserData(data: IUserData) {
        when (data) {
            is RoomInfo -> {
                // Takes the first global widget whose data is study report state; when none
                // exists, null is passed on and ignored.
                val stateWidget =
                    data.globalWidgetStates.firstOrNull { it.getWidgetData() is StudyReportStateWidgetData }?.getWidgetData() as? StudyReportStateWidgetData
                onWidgetState(stateWidget)
            }
            is WidgetState<*> -> {
                // Widget states of other types cast to null and are ignored.
                val widgetState = data.getWidgetData() as? StudyReportStateWidgetData
                onWidgetState(widgetState)
            }
            is RoomConfig -> {
                // Returns early when there is no study report config or its jumpUrl is null, which
                // keeps any earlier studyReportUrl.
                var jumpUrl =
                    data.globalWidgetConfigs.firstOrNull { it.getWidgetData() is StudyReportConfigWidgetData }?.getWidgetData()?.let {
                        it as StudyReportConfigWidgetData
                    }?.jumpUrl ?: return
                // Append the team id to the report url when it is not blank
                if (jumpUrl.isBlank()) {
                    Logger2.tag("UriHelper")
                    Logger2.debug("addParamForUrlIfNeed with empty url")
                } else {
                    try {
                        // With teamId 42, "report?a=1" becomes "report?a=1&teamId=42".
                        jumpUrl = Uri.parse(jumpUrl).buildUpon()
                            .appendQueryParameter("teamId", teamId.toString()).build().toString()
                    } catch (e: UnsupportedOperationException) {
                        Logger2.tag("UriHelper")
                        Logger2.error(e, "originUrl=$jumpUrl")
                    }
                }
                // A blank URL is still stored, replacing any earlier one.
                studyReportUrl = jumpUrl
            }
        }
    }
}
