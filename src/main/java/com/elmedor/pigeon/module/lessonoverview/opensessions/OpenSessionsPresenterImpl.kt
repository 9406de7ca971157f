/*
 * Loads a grade's sessions through the API on every attach and rebuilds one flat list in items:
 * the fresh user task first (only for logged-in users and only when valid), then the coming
 * sessions, then a replay title and the finished sessions when there are any. Once the list is
 * shown, the bottom recommendation loads separately, so its failure never touches the list. Clicks
 * go to login, live room, replay, a replay error or booking, depending on the item's state.
 * pendingCount tracks bookings in flight, and loaded gates the resume check until one load has
 * succeeded.
 */
package com.elmedor.pigeon.module.lessonoverview.opensessions

import com.elmedor.android.mediator.Mediator
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.api.helper.ApiErrorHelper
import com.elmedor.pigeon.model.common.episode.agenda.EpisodeAgendaPhase
import com.elmedor.pigeon.model.common.lesson.OpenSessionRecommendBCInfo
import com.elmedor.pigeon.model.common.product.Product
import com.elmedor.pigeon.module.lessonoverview.api.OpenSessionsApi
import com.elmedor.pigeon.module.lessonoverview.opensessions.data.FreshUserTaskEntry
import com.elmedor.pigeon.module.lessonoverview.opensessions.data.OpenSessionItem
import com.elmedor.pigeon.module.lessonoverview.opensessions.data.OpenSessionReplayTitle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The open sessions page's work: loads a grade's coming sessions (the first one counts down) and
 * its finished ones under the replay title, the fresh user task above them and the recommended
 * class at the bottom; books a coming session, enters a live one, plays a finished one's replay.
 */
class OpenSessionsPresenterImpl(
    private val gradeId: Int,
    private var selectedId: Int
) : OpenSessionsPresenter {

    /**
     * lateinit: reading it before something assigns it throws instead of yielding null.
     */
    override lateinit var job: Job

    /**
     * Nullable so that coroutines finishing after detach drop their view calls through the safe
     * calls.
     */
    private var view: OpenSessionsView? = null

    private val api by lazy { OpenSessionsApi() }

    /**
     * The same list instance is handed to the view on each load and again after a booking, once
     * the booked item has been changed in place.
     */
    private val items = ArrayList<Any>()

    private var freshUserTask: FreshUserTaskEntry? = null

    private var recommendInfo: OpenSessionRecommendBCInfo? = null

    private var loaded = false

    /**
     * Raised before a booking's coroutine starts and lowered in its finally block, so it returns
     * to its old value whether the booking succeeds, returns false or throws TutorApiException.
     */
    override var pendingCount: Int = 0
        private set

    /**
     * Follows selectedId, which onTabSelected and handleSelectedId overwrite.
     */
    override val currentEpisodeId: Int get() = selectedId

    override fun attach(view: OpenSessionsView) {
        super.attach(view)
        this.view = view
        loadData()
    }

    override fun detach(view: OpenSessionsView) {
        // Identity check: detaching a stale view leaves a newer attached view in place.
        if (this.view === view) this.view = null
        super.detach(view)
    }

    override fun loadData() {
        view?.showLoading()
        launch { loadSessions(true) }
    }

    /**
     * showErrors is true for user-started loads and false for the silent reload from
     * refreshPending; a silent failure leaves the old list and view as they were.
     */
    private suspend fun loadSessions(showErrors: Boolean) {
        try {
            val sessions = api.getOpenSessions2(gradeId)
            // A logged-out user gets no task, and a failed or invalid task becomes null, so the
            // sessions still show.
            freshUserTask = if (!Mediator.userService().isLoggedIn()) null else try {
                api.fetchFreshUserTaskEntry().takeIf { it.isValid() }
            } catch (e: TutorApiException) {
                null
            }
            items.clear()
            freshUserTask?.let { items.add(it) }
            // Only the first coming session is flagged. For three coming sessions the flags are
            // true, false, false; an empty list flags none.
            sessions.comingList.forEachIndexed { index, item -> item.showCountdownIfNotLiving = index == 0 }
            items.addAll(sessions.comingList)
            // With no finished sessions, the replay title is left out too.
            if (sessions.completedList.isNotEmpty()) {
                items.add(OpenSessionReplayTitle())
                items.addAll(sessions.completedList)
            }
            loaded = true
            view?.hideLoading()
            // Empty only when there is no task, no coming session and no finished one.
            if (items.isEmpty()) view?.showEmpty() else view?.showContent()
            view?.showSessions(items)
            // Runs inside the same try block, but loadRecommendation catches its own
            // TutorApiException, so a failure there never reaches the showError branch.
            loadRecommendation()
        } catch (e: TutorApiException) {
            // Loading is not hidden on this path; the view's error state offers a retry that calls
            // loadData again.
            if (showErrors) view?.showError(e) { loadData() }
        }
    }

    private suspend fun loadRecommendation() {
        try {
            onRecommendationLoaded(api.getRecommendBCInfo2(gradeId, "bottom"))
        } catch (e: TutorApiException) {
            view?.setBottomEntryVisible(false)
        }
    }

    /**
     * The stored info is later reused by handleProduct and by the back and exit handlers. The
     * entry's visibility follows shouldShowBcRecommend, yet its content is bound either way.
     */
    override fun onRecommendationLoaded(param1: OpenSessionRecommendBCInfo) {
        recommendInfo = param1
        view?.setBottomEntryVisible(param1.shouldShowBcRecommend)
        view?.showBottomBcEntry(param1)
    }

    override fun onOpenSessionClicked(item: OpenSessionItem) {
        if (!Mediator.userService().isLoggedIn()) {
            view?.toLogin()
            return
        }
        when {
            item.isLiveOngoing -> view?.enterLiveRoom(0, item.episodeId)
            item.episodePhase === EpisodeAgendaPhase.COMPLETED -> view?.enterReplay(0, item.episodeId)
            item.episodePhase === EpisodeAgendaPhase.FAILED -> view?.showReplayError()
            !item.booked -> book(item)
        }
    }

    private fun book(item: OpenSessionItem) {
        // Counted before launch, so a pending check that runs right after the click already sees
        // this booking.
        pendingCount++
        launch {
            try {
                // A false answer changes nothing and shows nothing; only true marks the item
                // booked and re-sends the list so its card redraws.
                if (api.bookSession(gradeId, item.episodeId)) {
                    item.booked = true
                    view?.showBookSuccess()
                    view?.showSessions(items)
                    view?.showCalendarDialog(item.toCalenderEvent())
                }
            } catch (e: TutorApiException) {
                view?.showToast(ApiErrorHelper.getErrorMessage(e))
            } finally {
                pendingCount--
            }
        }
    }

    override fun refreshPending(pending: Boolean) {
        // Only a true flag triggers a reload, and that reload is silent.
        if (pending) launch { loadSessions(false) }
    }

    override fun refreshSessions() {
        launch { RefreshSessionsCoroutine(this@OpenSessionsPresenterImpl).run() }
    }

    override fun handleProduct(product: Product) {
        // Does nothing until a recommendation has loaded.
        recommendInfo?.let { jumpToRecommendClass(it) }
    }

    override fun onPageShown() {
        val task = freshUserTask ?: return
        task.jumpUrl?.takeIf { it.isNotBlank() }?.let { view?.openUrl(it) }
    }

    override fun onResume() = onPageResume()

    override fun onPageResume() {
        // Before the first successful load, resuming starts no check.
        if (loaded) launch { PendingCountCheckCoroutine(this@OpenSessionsPresenterImpl).run() }
    }

    override fun refresh() = loadData()

    override fun onRetryClick() = loadData()

    override fun onListScrolled() {}

    override fun onTabSelected(param1: Int) {
        // Only stores the id; handleSelectedId also refreshes the sessions.
        selectedId = param1
    }

    override fun handleSelectedId(episodeId: Int) {
        selectedId = episodeId
        refreshSessions()
    }

    override fun onBackPressed() {
        // recommendInfo is null until a recommendation loads, and it is passed on as is.
        view?.hideRecommendation(recommendInfo)
    }

    override fun onUserLoggedIn() = loadData()

    override fun onPaySuccess() = loadData()

    override fun exitClassroom() {
        view?.hideRecommendation(recommendInfo)
    }

    override fun refreshUpgradeItem() {
        // Reloads only the bottom recommendation; the session list stays as it is.
        launch { loadRecommendation() }
    }

    override fun onExitRecommendButtonClick(info: OpenSessionRecommendBCInfo) {
        view?.hideRecommendation(info)
    }

    override fun jumpToRecommendClass(info: OpenSessionRecommendBCInfo) {
        // A missing lesson or a blank nativeUrl opens nothing.
        info.lesson?.nativeUrl?.takeIf { it.isNotBlank() }?.let { view?.openUrl(it) }
    }

    override fun onBottomBcEntryClick(info: OpenSessionRecommendBCInfo) {
        jumpToRecommendClass(info)
    }
}
