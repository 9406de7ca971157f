/*
 * Shows one episode's details (title, time range, teacher, replay, homework, report, materials and
 * comment entries) and turns taps on them into presenter calls. The presenter is built from the
 * lesson and episode ids in the arguments and pushes an EpisodeDetail into showEpisodeDetail,
 * which fills each row and sets its click handling. The presenter then calls view methods such as
 * showCount, showMaterials, showDate or updatePadding-free routing methods to open other pages.
 * Loading, content and error states all go through one LoadingStateView that wraps the binding's
 * load-state view.
 */
package com.elmedor.pigeon.module.lessonhome.episode

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.elmedor.android.common.extension.LazyBinding
import com.elmedor.android.common.extension.RouteBuilder
import com.elmedor.android.common.extension.updatePadding
import com.elmedor.android.common.text.util.SpannableBuilder
import com.elmedor.android.common.util.AssertUtil
import com.elmedor.android.common.util.DisplayUtils
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.TimeUtils
import com.elmedor.android.common.util.WindowUtils
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.live.LiveService
import com.elmedor.android.mediator.live.LiveUriBuilder
import com.elmedor.android.mediator.teacher.TeacherUris
import com.elmedor.pigeon.infra.api.helper.ApiErrorHelper
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.image.ImageExtensions
import com.elmedor.pigeon.infra.image.toOssUrlOrDefault
import com.elmedor.pigeon.infra.mvp.fragment.BaseMVPFragment
import com.elmedor.pigeon.infra.mvp.view.LoadingStateView
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.model.common.episode.EpisodeMaterial
import com.elmedor.pigeon.model.common.episode.homework.HomeworkStatus
import com.elmedor.pigeon.module.lesson.feedback.fault.ui.FaultFeedbackKeyFrom
import com.elmedor.pigeon.module.lesson.feedback.helper.FaultFeedbackHelper
import com.elmedor.pigeon.module.lessonhome.R
import com.elmedor.pigeon.module.lessonhome.databinding.TutorFragmentEpisodeDetailsBinding
import com.elmedor.pigeon.module.lessonhome.episode.data.EpisodeDetail
import com.elmedor.pigeon.module.material.MaterialListFragment

class EpisodeDetailsFragment : BaseMVPFragment<EpisodeView, EpisodePresenter>(), EpisodeView {

    companion object {
        const val ARG_LESSON_ID = "EpisodeDetailsFragment.arg_lesson_id"
        const val ARG_EPISODE_ID = "EpisodeDetailsFragment.arg_episode_id"
        /**
         * Tags the web-view pages started by showDate and showMessage, so onActivityResult can
         * tell when one of them returns.
         */
        private const val REQUEST_CODE = 1001
        /**
         * Compared in onActivityResult against the request code, not the result code. On a match,
         * a live fragment is created.
         */
        private const val RESULT_CODE_ENTER_LIVE = 211
    }

    /**
     * Binds to the fragment's existing root view on first access. Reading it before the view
     * exists makes requireView throw.
     */
    val _binding by LazyBinding { fragment: Fragment ->
        TutorFragmentEpisodeDetailsBinding.bind(fragment.requireView())
    }
    /**
     * A missing argument, or one that isn't an Int, gives 0. The same id is sent under the
     * "lessonId" key in tracking events.
     */
    val episodeId by lazy { arguments?.get(ARG_EPISODE_ID) as? Int ?: 0 }
    override fun createPresenter(): EpisodePresenter {
        // Lesson id falls back to 0 the same way as episodeId, and both ids are handed to
        // EpisodeDetailPresenter.
        val lessonId = arguments?.get(ARG_LESSON_ID) as? Int ?: 0
        return EpisodeDetailPresenter(lessonId, episodeId)
    }

    /**
     * Created only when showError(code) first asks for fault feedback.
     */
    private val feedbackHelper by lazy {
        FaultFeedbackHelper(this)
    }

    override fun getLayoutId(): Int = R.layout.tutor_fragment_episode_details

    /**
     * Lazy because it needs _binding, which in turn needs the fragment's view.
     */
    private val loadingView by lazy {
        LoadingStateView(_binding.loadStateView)
    }

    override fun getPageName(): String = "episodeOverview"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs the display event once per fragment creation, so a recreated fragment logs it
        // again.
        val frog = FrogTracker.create()
        frog.extra("lessonId", episodeId)
        frog.log("/event/EpisodeDetail/Display")
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the transparent status bar comes back after returning from other
        // pages.
        WindowUtils.setStatusBarColor(requireActivity().window, Color.TRANSPARENT)
    }

    override fun showEpisodeDetail(detail: EpisodeDetail) {
        // Pads the title bar by the status bar height so it clears the transparent status bar set
        // in onResume.
        _binding.titleNavigation.updatePadding(top = DisplayUtils.getStatusBarHeight())
        _binding.verticalMarginView1.layoutParams.height = 0
        _binding.titleView.text = detail.name
        _binding.subtitleView.text = TimeUtils.formatRange(detail.startTime, detail.endTime)
        ImageExtensions.loadImage(_binding.teacherAvatarView,
                detail.teacher?.avatar?.toOssUrlOrDefault(),
                R.drawable.tutor_teacher_avatar_default
        )
        _binding.teacherNicknameView.text = detail.teacher?.nickname

        _binding.teacherArea.setOnClickListener {
            // 跳转老师个人主页
            presenter.onClickTeacher()
        }

        // When replay is ready, the button and the row both go through reportReplayClick.
        // Otherwise both are disabled.
        if (detail.replayReady) {
            _binding.replayBtn.isEnabled = true
            _binding.replayBtn.setOnClickListener {
                reportReplayClick()
            }
            _binding.replayItemArea.isEnabled = true
            _binding.replayItemArea.setOnClickListener {
                // 查看回放
                reportReplayClick()
            }
        } else {
            _binding.replayItemArea.isEnabled = false
            _binding.replayBtn.isEnabled = false
        }

        // A null homework, or status NO_HOMEWORK_NOW, falls through to the "not exist" text, which
        // is not clickable.
        val homework = detail.homework
        val title = ResourceUtils.getString(R.string.tutor_homework)
        if (homework != null && homework.homeworkStatus != HomeworkStatus.NO_HOMEWORK_NOW) {
            // Each branch yields a pair of coloured text and a clickable flag. For example,
            // HOMEWORK_FINISHED gives the under-review text with false, so no listener is set.
            // Every other listed status gives true.
            val content = when (homework.homeworkStatus) {
                HomeworkStatus.HOMEWORK_NOT_FINISHED -> {
                    ResourceUtils.getString(R.string.tutor_homework_deadline, TimeUtils.formatDate(homework.deadline))
                            .let {
                                SpannableBuilder(it).apply {
                                    setColor(Color.parseColor("#FF5959"))
                                }.build()
                            } to true
                }
                HomeworkStatus.HOMEWORK_GRADED -> {
                    ResourceUtils.getString(R.string.tutor_homework_completed)
                            .let {
                                SpannableBuilder(it).apply {
                                    setColor(Color.parseColor("#28C492"))
                                }.build()
                            } to true
                }
                HomeworkStatus.HOMEWORK_FINISHED -> {
                    ResourceUtils.getString(R.string.tutor_homework_under_review)
                            .let {
                                SpannableBuilder(it).apply {
                                    setColor(ResourceUtils.getColor(R.color.tutor_color_std_C007))
                                }.build()
                            } to false

                }
                HomeworkStatus.HOMEWORK_EXPIRED -> {
                    ResourceUtils.getString(R.string.tutor_homework_overdue)
                            .let {
                                SpannableBuilder(it).apply {
                                    setColor(ResourceUtils.getColor(R.color.tutor_color_std_C002))
                                }.build()
                            } to true
                }
                HomeworkStatus.HOMEWORK_GRADE_EXPIRED -> {
                    ResourceUtils.getString(R.string.tutor_homework_grade_expired)
                            .let {
                                SpannableBuilder(it).apply {
                                    setColor(ResourceUtils.getColor(R.color.tutor_color_std_C002))
                                }.build()
                            } to true
                }
                else -> {
                    // An unlisted status is reported through AssertUtil and falls back to empty,
                    // non-clickable text.
                    AssertUtil.check(false, "unknown homework status", null)
                    "" to false
                }
            }
            // The pair's second value goes both to bindData and to the check below. A listener is
            // attached only when it is true.
            _binding.homeworkSettingItemView.bindData(title, content.first, content.second)
            if (content.second) {
                _binding.homeworkSettingItemView.setOnClickListener {
                    presenter.onClickHomework()
                }
            }
        } else {
            _binding.homeworkSettingItemView.bindData(title, ResourceUtils.getString(R.string.tutor_homework_not_exist), false)
        }

        // A null or blank report URL shows the "not generated" text with no click handling. Any
        // other URL shows an empty, clickable row that calls presenter.onClickReport.
        detail.episodeReportUrl.let {
            val reportTitle = getString(R.string.tutor_report)
            if (it.isNullOrBlank()) {
                _binding.reportSettingItemView.bindData(reportTitle, ResourceUtils.getString(R.string.tutor_report_not_generated), false)
            } else {
                _binding.reportSettingItemView.bindData(reportTitle, "", true)
                _binding.reportSettingItemView.setOnClickListener {
                    presenter.onClickReport()
                }
            }
        }

        // Materials is clickable for every episode, whatever the detail holds.
        _binding.materialSettingItemView.bindData(ResourceUtils.getString(R.string.tutor_materials), "", true)
        _binding.materialSettingItemView.setOnClickListener {
            presenter.onClickMaterials()
        }

        // The comment row opens comments only when showCommentEntrance is set. Otherwise it shows
        // the "cannot comment" text, not clickable.
        if (detail.showCommentEntrance) {
            _binding.commentSettingItemView.bindData(ResourceUtils.getString(R.string.tutor_comment), "", true)
            _binding.commentSettingItemView.setOnClickListener {
                // 评价
                presenter.onClickComment()
            }
        } else {
            _binding.commentSettingItemView.bindData(ResourceUtils.getString(R.string.tutor_comment), ResourceUtils.getString(R.string.tutor_comment_cannot_comment), false)
        }
    }

    /**
     * Logs the replay click, then asks LiveService whether live may be entered for the
     * "sessionDetailReplay" scene. presenter.playEpisode runs only when that returns true.
     */
    fun reportReplayClick() {
        val frog = FrogTracker.create()
        frog.extra("lessonId", episodeId)
        frog.log("/click/EpisodeDetail/Replay")
        if (Mediator.get(LiveService::class.java).tryEnterLive("sessionDetailReplay", requireActivity(), null)) {
            presenter.playEpisode()
        }
    }

    override fun showRetry() {
        // Shows the loading state, the same as showLoading.
        loadingView.showLoading()
    }

    override fun showLoading() {
        loadingView.showLoading()
    }

    override fun onEpisodeLoaded() {
        loadingView.showContent()
    }

    override fun showError(message: String?, retry: () -> Unit) {
        // Only the retry callback reaches the load-state view; the message is not shown.
        loadingView.showError(retry)
    }

    override fun showContentReady() {
        loadingView.showContent()
    }

    override fun hideLoading() {
        // hideLoading, onEpisodeLoaded and showContentReady all switch the load-state view to
        // content.
        loadingView.showContent()
    }

    override fun onRefresh(episodeId: Int) {
    }

    override fun closePage() {
        finish()
    }

    override fun showNetworkError() {
        // Network errors use the default API error display, not the load-state view.
        ApiErrorHelper.showDefaultError()
    }

    override fun updateProgress(teacherId: Int, lessonId: Int) {
        // Routes to a live-entry URI built from the teacher and lesson ids, with the remaining
        // arguments fixed.
        UriRouterRegistry.route(this, LiveUriBuilder.buildEnterLiveUri(teacherId, lessonId, 0, "", "", true, 28), null)
    }

    override fun showError(code: Int) {
        // The code is passed as the questionnaire id, with the homework source key.
        feedbackHelper.fetchFaultFeedback(questionnaireId = code, from = FaultFeedbackKeyFrom.KEY_FROM_HOMEWORK)
    }

    override fun showCount(campCountId: Int) {
        // Opens the teacher detail page built from the given id.
        UriRouterRegistry.route(this, TeacherUris.buildDetailUri(campCountId), null)
    }

    override fun showPlaybackPosition(lessonId: Int, episodeId: Int) {
        // Both ids go into the query string. For example, lessonId 5 and episodeId 9 route to
        // "pigeon/episode/comment?lessonId=5&episodeId=9".
        UriRouterRegistry.route(this, RouteBuilder.toUri("pigeon/episode/comment?lessonId=$lessonId&episodeId=$episodeId"), null)
    }

    override fun showMaterials(campEpisodeId: Int, materials: List<EpisodeMaterial>) {
        // Builds the material list arguments from the id and the list, then starts that fragment
        // with them.
        MaterialListFragment.newArguments(campEpisodeId, materials, false).also {
            startFragment(MaterialListFragment::class.java, it)
        }
    }

    override fun showDate(url: String) {
        // Opens the web-view fragment for the url under REQUEST_CODE, so its return reaches
        // onActivityResult.
        startFragmentForResult(Mediator.webViewSpec().fragmentClass, Mediator.webViewSpec().createArguments(url, false), REQUEST_CODE)
    }

    override fun showMessage(message: String) {
        // Passes the message string where showDate passes its url, under the same request code.
        startFragmentForResult(Mediator.webViewSpec().fragmentClass, Mediator.webViewSpec().createArguments(message, false), REQUEST_CODE)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Dispatches on requestCode alone. Codes other than the two constants go to the superclass
        // unchanged.
        when (requestCode) {
            RESULT_CODE_ENTER_LIVE -> {
                // createLiveFragment may return null, in which case nothing is started.
                val live = Mediator.get(LiveService::class.java).createLiveFragment(this, 0)
                live?.startLive(data, true)
            }
            REQUEST_CODE -> {
                // Runs when a web-view page opened by showDate or showMessage returns, whatever
                // its result code.
                presenter.onDestroy()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
