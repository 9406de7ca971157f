/*
 * Loads one episode's details through EpisodeDetailsApi in a coroutine once a view attaches, keeps
 * the result and pushes it to the view. Click handlers forward the two constructor ids or fields
 * of the stored episode to view callbacks; materials are fetched on each click.
 */
package com.elmedor.pigeon.module.lessonhome.episode

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.mvp.view.MvpView
import com.elmedor.pigeon.module.lessonhome.episode.api.EpisodeDetailsApi
import com.elmedor.pigeon.module.lessonhome.episode.data.EpisodeDetail
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EpisodeDetailPresenter(private val episodeId: Int, private val lessonId:Int) : EpisodePresenter {

    private var view: EpisodeView? = null

    /**
     * Null until a fetch succeeds, so the teacher, report and homework handlers fall back to 0, an
     * empty string or doing nothing.
     */
    private var episode: EpisodeDetail? = null

    private val api: EpisodeDetailsApi by lazy { EpisodeDetailsApi() }

    override lateinit var job: Job

    override fun attach(view: EpisodeView) {
        super.attach(view)
        attachView(view)
        loadEpisode(true)
    }

    fun attachView(view: MvpView) {
        // Callers must pass an EpisodeView; any other MvpView makes this cast throw.
        this.view = view as EpisodeView
    }

    fun getView(): MvpView? = view

    /**
     * A true flag shows a retryable error on TutorApiException; false, as used on destroy, only
     * restores ready content.
     */
    private fun loadEpisode(showLoading: Boolean): Job = launch {
        if (showLoading) {
            view?.showLoading()
        }
        try {
            val response = api.fetchEpisodeDetail(episodeId, lessonId)
            episode = response

            view?.onEpisodeLoaded()
            view?.showEpisodeDetail(response)

        } catch (error: TutorApiException) {
            if (showLoading) {
                view?.showError(null) { loadEpisode(showLoading = true) }
            } else {
                view?.showContentReady()
            }
        }
    }

    override fun onClickComment() {
        // The fragment creates this presenter with (lessonId, episodeId), so episodeId holds the
        // lesson's id and lessonId the episode's, the order the view's showPlaybackPosition reads.
        view?.showPlaybackPosition(episodeId, lessonId)
    }

    override fun onDestroy() {
        // launch returns at once, so onRefresh runs before this reload finishes.
        loadEpisode(showLoading = false)
        view?.onRefresh(episodeId)
    }

    override fun playEpisode() {
       view?.updateProgress(episodeId, lessonId)
    }

    override fun onClickTeacher() {
        view?.showCount(episode?.teacher?.id ?: 0)
    }

    override fun onClickReport() {
        view?.showDate(episode?.episodeReportUrl.orEmpty())
    }

    override fun onClickMaterials() {
        launch {
            view?.showRetry()
            // The finally hides loading after success, an API error or any other exception.
            try{
                try {
                    val response = api.fetchEpisodeMaterials(lessonId)
                    view?.showMaterials(episodeId, response)
                } catch (error: TutorApiException) {
                    view?.showContentReady()
                }
            }finally {
                view?.hideLoading()
            }
        }
    }

    override fun onClickHomework(){
        // Returns without calling the view when no episode or homework is loaded.
        val homework = episode?.homework ?: return
        view?.showMessage(homework.homeworkEntryUrl.orEmpty())
    }
}
