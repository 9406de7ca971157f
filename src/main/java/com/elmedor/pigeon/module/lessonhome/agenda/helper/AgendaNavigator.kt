/*
 * Carries out the navigation requests of LessonHomeView for one fragment and lesson by turning
 * each request into a route or a helper call. Web links go through the web view arguments and the
 * URI router with a request code added. Live rooms and episode details are routed by URIs built
 * from their ids. Fault feedback and live replay use helpers that are created lazily on first use
 * and are bound to the fragment and lessonId.
 */
package com.elmedor.pigeon.module.lessonhome.agenda.helper

import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.live.LiveService
import com.elmedor.android.mediator.lessonhome.LessonHomeRouter
import com.elmedor.android.mediator.live.LiveNavigator
import com.elmedor.android.mediator.live.LiveUriBuilder
import com.elmedor.android.mediator.webview.WebViewUris
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.module.lesson.feedback.fault.ui.FaultFeedbackKeyFrom
import com.elmedor.pigeon.module.lesson.feedback.helper.FaultFeedbackHelper
import com.elmedor.pigeon.module.lessonhome.agenda.LessonHomeView

class AgendaNavigator(
        private val fragment: BaseFragment,
        private val lessonId: Int
) : LessonHomeView {

    /**
     * Created on the first sendLiveEvent; if createLiveFragment returns null, every replay request
     * is silently dropped.
     */
    private val liveRouter: LiveNavigator? by lazy {
        val liveService = Mediator.get(LiveService::class.java)
        liveService.createLiveFragment(fragment, lessonId)
    }
    /**
     * Created only when fault feedback is first requested.
     */
    private val feedbackHelper: FaultFeedbackHelper by lazy {
        FaultFeedbackHelper(fragment)
    }

    override fun showFaultFeedback(episodeId: Int, from: FaultFeedbackKeyFrom) {
        feedbackHelper.fetchFaultFeedback(episodeId, from)
    }

    override fun sendLiveEvent(type: Int, delay: Int) {
        liveRouter?.openReplay(type, delay)
    }

    /**
     * A null or blank link does nothing; otherwise the web view opens with request code 1004
     * stored under the router's request-code key.
     */
    override fun openLinkWithRequest1004(link: String?) {
        if (!link.isNullOrBlank()) {
            val args = Mediator.webViewSpec().buildArguments(
                link!!,
                false
            )
            args.putInt("com.elmedor.android.common.router.REQUEST_CODE", 1004)
            UriRouterRegistry.route(fragment, WebViewUris.BASE_URI, args)
        }
    }

    /**
     * Same as openLinkWithRequest1004 except that the request code is 1005.
     */
    override fun openLinkWithRequest1005(link: String?) {
        if (!link.isNullOrBlank()) {
            val args = Mediator.webViewSpec().buildArguments(
                link!!,
                false
            )
            args.putInt("com.elmedor.android.common.router.REQUEST_CODE", 1005)
            UriRouterRegistry.route(fragment, WebViewUris.BASE_URI, args)
        }
    }

    /**
     * The route is taken with no extra arguments; both ids go into the URI.
     */
    override fun openLiveRoom(liveId: Int, keFuTaId: Int) {
        UriRouterRegistry.route(fragment,
                LiveUriBuilder.buildEnterLiveUri(liveId, keFuTaId),
                null
        )
    }

    /**
     * Builds exactly the same arguments as openLinkWithRequest1004, including request code 1004.
     */
    override fun openLinkForResult(link: String?) {
        if (!link.isNullOrBlank()) {
            val args = Mediator.webViewSpec().buildArguments(
                link!!,
                false
            )
            args.putInt("com.elmedor.android.common.router.REQUEST_CODE", 1004)
            UriRouterRegistry.route(fragment, WebViewUris.BASE_URI, args)
        }
    }

    /**
     * Combines the constructor's lessonId with the given episodeId, so the detail page is always
     * within this navigator's lesson.
     */
    override fun openLessonHome(episodeId: Int) {
        UriRouterRegistry.route(fragment,
                LessonHomeRouter.buildEpisodeDetailUri(lessonId, episodeId), null)
    }

}
