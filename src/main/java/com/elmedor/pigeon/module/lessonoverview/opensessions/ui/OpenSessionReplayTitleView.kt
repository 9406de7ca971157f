package com.elmedor.pigeon.module.lessonoverview.opensessions.ui

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.bramenia.tutor.module.lessonoverview.R

/**
 * The title row above the replays of finished open sessions.
 */
class OpenSessionReplayTitleView(context: Context) : AppCompatTextView(context) {
    init {
        setText(R.string.tutor_open_session_replay_title)
    }
}
