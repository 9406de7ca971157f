package com.vallenix.tutor.live.ui

import android.view.View
import com.vallenix.tutor.live.databinding.TitleTextBinding

/**
 * The quiz submit button of a fill-in-the-blank question (type 0): submits the text of the blank.
 */
class SubmitClickListener(
    private val onSubmit: (String) -> Unit,
    private val blankBinding: TitleTextBinding,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> onSubmit(blankBinding.rootView.text.toString())
        }
    }
}
