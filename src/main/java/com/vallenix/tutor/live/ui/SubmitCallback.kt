package com.vallenix.tutor.live.ui

/** Hands the picked options of the PTM poll question, in order, to [onSubmit]. */
class SubmitCallback(
    private val onSubmit: (List<Int>) -> Unit,
    private val questionView: PtmPollQuestionView,
) : Runnable {
    override fun run() {
        onSubmit(questionView.selectedIndexes.toList())
    }
}
