package com.elmedor.pigeon.module.lessonoverview.outline

import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter
import com.elmedor.pigeon.infra.mvp.view.MvpView

/** Loads the lesson whose outline the outline page shows. */
interface LessonOutlinePresenter : MvpPresenter<LessonDetailView> {
    fun refresh()

    fun setView(view: MvpView?)

    fun getView(): MvpView?
}
