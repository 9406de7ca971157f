/*
 * Inflates the card layout into itself and collects its children by id into the binding. bind
 * fills the texts from an item and hands the item and listener to the status view, which is the
 * only part that receives the listener.
 */
package com.elmedor.pigeon.module.lessonoverview.opensessions.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bramenia.tutor.module.lessonoverview.R
import com.bramenia.tutor.module.lessonoverview.databinding.OpenSessionItemBinding
import com.elmedor.android.common.util.TimeUtils
import com.elmedor.pigeon.module.lessonoverview.opensessions.data.OpenSessionItem

/** An open session's card: its name, subject and teacher, time, viewers and its status area. */
class OpenSessionItemView(context: Context) : ConstraintLayout(context) {

    val binding: OpenSessionItemBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.tutor_view_open_session_item, this)
        // Arguments must follow the binding constructor's parameter order; the root comes first.
        binding = OpenSessionItemBinding(
            this,
            findViewById(R.id.dividerView),
            findViewById(R.id.statusView),
            findViewById<FrameLayout>(R.id.avatarContainer),
            findViewById(R.id.avatarView),
            findViewById(R.id.contentView),
            findViewById(R.id.titleView),
            findViewById(R.id.subtitleView),
            findViewById(R.id.countView),
            findViewById(R.id.detailView)
        )
    }

    fun bind(item: OpenSessionItem, listener: ItemActionListener?) {
        binding.titleView.text = item.name
        // Null or blank parts are dropped: subject "Math" with a blank nickname gives "Math", and
        // both present give "Math | Teacher".
        binding.subtitleView.text = listOfNotNull(item.subject?.name, item.teacherDetail?.nickname)
            .filter { it.isNotBlank() }
            .joinToString(" | ")
        binding.detailView.text = TimeUtils.formatTimeRange(item.startTime, item.endTime)
        binding.countView.text = item.watchCount.toString()
        // The count text is still set when hidden; zero or less hides it.
        binding.countView.visibility = if (item.watchCount > 0) View.VISIBLE else View.GONE
        binding.dividerView.visibility = if (item.showBottomDivider) View.VISIBLE else View.GONE
        binding.statusView.bind(item, listener)
    }
}
