package com.vallenix.tutor.live.ui

import android.view.View

/** A tap on the option at [index] of the PTM poll question. */
class OptionClickListener(private val questionView: PtmPollQuestionView, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        questionView.toggle(index, v)
    }
}
