package com.elmedor.pigeon.module.lessonhome.agenda.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.elmedor.pigeon.R

/**
 * The offline download state of an agenda's replay, as AgendaDownloadStatusRefreshHelper polls it:
 * hidden without a download, else a word for the state.
 */
class EpisodeDownloadStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    enum class State { GONE, PENDING, PAUSED, DOWNLOADING, COMPLETED }

    fun setDownloadState(state: State) {
        visibility = if (state == State.GONE) GONE else VISIBLE
        text = when (state) {
            State.GONE -> ""
            State.PENDING -> context.getString(R.string.tutor_download_pending)
            State.PAUSED -> context.getString(R.string.tutor_download_paused)
            State.DOWNLOADING -> context.getString(R.string.tutor_downloading)
            State.COMPLETED -> context.getString(R.string.tutor_download_complete)
        }
    }
}
