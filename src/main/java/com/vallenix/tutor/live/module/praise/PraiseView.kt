package com.vallenix.tutor.live.module.praise

import com.vallenix.tutor.live.common.mvp.MvpView

/**
 * Shows one praised student at a time; the view calls PraisePresenter.onPraiseViewHide when the
 * praise is gone.
 */
interface PraiseView : MvpView {
    fun showStudent(student: PraiseStudent)

    fun release()
}
