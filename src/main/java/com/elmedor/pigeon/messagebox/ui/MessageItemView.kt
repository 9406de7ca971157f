/*
 * Builds the card shared by every message row from one layout and holds its text views for the
 * subclasses. Each subclass's bind calls bindCommon first, which resets every part that varies. It
 * then fills in the content and statuses of its own message type.
 */
package com.elmedor.pigeon.messagebox.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.elmedor.android.common.util.TimeUtils
import com.elmedor.pigeon.R
import com.elmedor.pigeon.messagebox.MessageBoxPresenter
import com.elmedor.pigeon.messagebox.model.BaseMessageItem

/**
 * A row of the message box: the day time above the first message of a day, then a card with the
 * title, the content and a status; a tap hands the message to the presenter.
 */
abstract class MessageItemView(context: Context) : FrameLayout(context) {
    protected val topTimeTv: TextView
    protected val titleTv: TextView
    protected val contentTv: TextView
    protected val statusTv: TextView
    protected val bottomStatusTv: TextView
    private val card: View

    init {
        // The layout is inflated into this view itself, so every lookup below must come after it.
        LayoutInflater.from(context).inflate(R.layout.tutor_view_message_item, this, true)
        topTimeTv = findViewById(R.id.topTimeTv)
        titleTv = findViewById(R.id.messageTitleTv)
        contentTv = findViewById(R.id.messageContentTv)
        statusTv = findViewById(R.id.messageStatusTv)
        bottomStatusTv = findViewById(R.id.messageBottomStatusTv)
        card = findViewById(R.id.cardContainer)
    }

    /**
     * Content and both statuses are cleared here, so a view reused for another message keeps none
     * of the previous one's text. With a null presenter, a tap does nothing.
     */
    protected fun bindCommon(item: BaseMessageItem, presenter: MessageBoxPresenter?) {
        topTimeTv.visibility = if (item.showDayTime) View.VISIBLE else View.GONE
        topTimeTv.text = TimeUtils.formatDateTime(item.messageTime)
        titleTv.text = item.title.orEmpty()
        contentTv.text = ""
        showStatus(statusTv, null)
        showStatus(bottomStatusTv, null)
        card.setOnClickListener { presenter?.onItemClick(item) }
    }

    /**
     * Null or empty text hides the view; any other text shows it.
     */
    protected fun showStatus(view: TextView, text: String?) {
        view.text = text.orEmpty()
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    protected fun range(start: Long, end: Long): String = TimeUtils.formatDateTimeRange(start, end)
}
