/*
 * One plain TextView per agenda, filled with the agenda's title and its time range. A null agenda
 * list shows no rows.
 */
package com.elmedor.pigeon.module.lessonoverview.outline

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmedor.android.common.util.TimeUtils
import com.elmedor.pigeon.model.common.lesson.EpisodeAgenda

/** A lesson's outline as rows: each agenda's title and time. */
class CommonOutlineAdapter(private val agendas: List<EpisodeAgenda>?) : RecyclerView.Adapter<CommonOutlineAdapter.Holder>() {

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /**
     * A null list counts as zero rows, so the non-null assertion in onBindViewHolder never runs on
     * null.
     */
    override fun getItemCount(): Int = agendas?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val agenda = agendas!![position]
        // Title and time range are joined by a newline into one text.
        holder.textView.text = agenda.title + "\n" + TimeUtils.formatTimeRange(agenda.startTime, agenda.endTime)
    }
}
