package com.elmedor.pigeon.module.lessonhome.episode

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.mvp.view.MvpView
import com.elmedor.pigeon.module.lessonhome.episode.api.EpisodeDetailsApi
import com.elmedor.pigeon.module.lessonhome.episode.data.EpisodeDetail
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EpisodeDetailPresenter(private val episodeId: Int, private val lessonId:Int) : EpisodePresenter {

    private var view: EpisodeView? = null

    private var episode: EpisodeDetail? = null

    private val api: EpisodeDetailsApi by lazy { EpisodeDetailsApi() }

    override lateinit var job: Job

    override fun onAttach(view: MvpView) {
        super.onAttach(view as EpisodeView)
        loadEpisode(true)
    }

    override fun attachView(view: MvpView) {
        this.view = view as EpisodeView
    }

    override fun getView(): MvpView? = view

    private fun loadEpisode(showLoading: Boolean) = launch {
        if (showLoading) {
            view?.showLoading()
        }
        try {
            val response = api.fetchEpisodeDetail(episodeId, lessonId)
            // Kept for showTeacher, openReport and openHomework; stays null until the first
            // successful load.
            episode = response

            view?.onEpisodeLoaded()
            view?.showEpisodeDetail(response)

        } catch (error: TutorApiException) {
            // A failed first load offers a retry that shows the spinner again. A failed silent
            // refresh only restores the existing content.
            if (showLoading) {
                view?.showError(message = null) { loadEpisode(showLoading = true) }
            } else {
                view?.showContentReady()
            }
        }
    }

    override fun showHeader() {
        view?.showPlaybackPosition(0, lessonId)
    }

    override fun refresh() {
        // The load is launched, not awaited, so onRefresh runs before the new episode arrives.
        loadEpisode(showLoading = false)
        view?.onRefresh(episodeId)
    }

    override fun showNotes() {
       view?.updateProgress(episodeId, lessonId)
    }

    override fun showTeacher() {
        // Falls back to 0 before the episode loads or when it has no teacher.
        view?.showCount(episode?.teacher?.id ?: 0)
    }

    override fun openReport() {
        view?.showDate(episode?.episodeReportUrl.orEmpty())
    }

    override fun loadHomeworkList() {
        launch {
            view?.showRetry()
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

    override fun openHomework(){
        // Does nothing until an episode with homework has loaded.
        val homework = episode?.homework ?: return
        view?.showMessage(homework.homeworkEntryUrl.orEmpty())
    }
}
