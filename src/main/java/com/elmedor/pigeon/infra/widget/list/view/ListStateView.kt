/*
 * Shows a list's loading, empty or failed state in one frame holding a spinner, a message column
 * (icon, text, retry button) and an optional skeleton view. Each public show method makes the
 * frame visible and then sets which of those children show. hide only makes the frame gone and
 * leaves the children as they were. The skeleton is inflated on the first showLoading after
 * skeletonLayoutId is set and is reused after that, so a later change of skeletonLayoutId doesn't
 * replace an existing skeleton.
 */
package com.elmedor.pigeon.infra.widget.list.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.elmedor.pigeon.R

/**
 * The state of a list or page while it has no content to show: loading (a spinner, or the skeleton
 * layout when one is set), empty (icon and text) or failed (text and a retry button). Hidden while
 * there is content.
 */
class ListStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** Layout shown while loading instead of the spinner; 0 for none. */
    var skeletonLayoutId: Int = 0

    private val progress = ProgressBar(context)
    private val message = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }
    private val icon = ImageView(context)
    private val text = TextView(context).apply { gravity = Gravity.CENTER }
    private val retryButton = Button(context).apply { setText(R.string.infra_list_retry) }
    private var skeleton: View? = null

    init {
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        message.addView(icon)
        message.addView(text)
        message.addView(retryButton)
        addView(message, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Starts hidden; the children keep their default visibility until a show method sets them.
        hide()
    }

    fun showLoading() {
        show()
        message.visibility = GONE
        if (skeletonLayoutId != 0) {
            if (skeleton == null) {
                // The skeleton is inflated against this frame for its layout params but not
                // attached by inflate; addView puts it above the spinner and message.
                skeleton = LayoutInflater.from(context).inflate(skeletonLayoutId, this, false).also { addView(it) }
            }
            skeleton?.visibility = VISIBLE
            progress.visibility = GONE
        } else {
            progress.visibility = VISIBLE
        }
    }

    fun showEmpty(iconRes: Int, emptyText: String?) {
        // A null emptyText falls back to the default empty-list string.
        showMessage(iconRes, emptyText ?: context.getString(R.string.infra_list_empty), null)
    }

    fun showError(retry: (() -> Unit)?) {
        // No icon is shown; the retry button shows only when retry is non-null.
        showMessage(0, context.getString(R.string.infra_list_load_failed), retry)
    }

    fun hide() {
        visibility = GONE
    }

    private fun showMessage(iconRes: Int, messageText: String, retry: (() -> Unit)?) {
        show()
        progress.visibility = GONE
        skeleton?.visibility = GONE
        message.visibility = VISIBLE
        // An iconRes of 0 hides the icon without clearing its old image.
        icon.visibility = if (iconRes != 0) VISIBLE else GONE
        if (iconRes != 0) icon.setImageResource(iconRes)
        text.text = messageText
        retryButton.visibility = if (retry != null) VISIBLE else GONE
        // The listener is replaced on each call, so the button runs only the latest retry.
        retryButton.setOnClickListener { retry?.invoke() }
    }

    private fun show() {
        visibility = VISIBLE
    }
}
