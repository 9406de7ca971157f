package com.elmedor.pigeon.module.lessonoverview.opensessions.ui

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.elmedor.pigeon.module.lessonoverview.opensessions.data.FreshUserTaskEntry

/** The fresh user task's entry above the sessions: its title and subtitle; a click opens the task. */
class FreshUserTaskItemView(context: Context) : LinearLayout(context) {

    private val titleView = TextView(context)

    private val subTitleView = TextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(subTitleView)
    }

    fun bind(entry: FreshUserTaskEntry, onClick: (FreshUserTaskEntry) -> Unit) {
        titleView.text = entry.title
        subTitleView.text = entry.subTitle
        setOnClickListener { onClick(entry) }
    }
}
