/*
 * A centered text row showing the footer string.
 */
package com.elmedor.pigeon.module.lessonoverview.opensessions.ui

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.bramenia.tutor.module.lessonoverview.R

/** The row under the last session. */
class OpenSessionsFooterView(context: Context) : AppCompatTextView(context) {
    init {
        gravity = Gravity.CENTER
        setText(R.string.tutor_open_session_footer)
    }
}
