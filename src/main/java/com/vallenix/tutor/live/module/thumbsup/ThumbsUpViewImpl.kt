package com.vallenix.tutor.live.module.thumbsup

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import com.vallenix.tutor.live.ViewIds

/**
 * The live room's thumbs-up entrance: an icon that the student taps and the room's total count.
 * The entrance is inflated from its stub on first use; a tap goes to [listener].
 */
class ThumbsUpViewImpl(private val rootView: View, private val listener: ThumbsUpEntranceListener) : ThumbsUpView {

    private val entrance: View by lazy {
        val stub = rootView.findViewById<View>(ViewIds.liveThumbsUpViewStub) as? ViewStub
        val view = stub?.inflate() ?: rootView.findViewById(ViewIds.liveThumbsUpContainer)
        view.findViewById<View>(ViewIds.thumbsUpIconView).setOnClickListener {
            listener.onClickThumbsUpEntrance()
            pop(it)
        }
        view
    }

    private val iconView: ImageView
        get() = entrance.findViewById(ViewIds.thumbsUpIconView)

    private val countView: TextView
        get() = entrance.findViewById(ViewIds.thumbsUpCountView)

    private fun pop(view: View) {
        view.animate().cancel()
        view.scaleX = 1.2f
        view.scaleY = 1.2f
        view.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
    }

    override fun hideEntrance() {
        entrance.visibility = View.GONE
    }

    override fun showEntrance() {
        entrance.visibility = View.VISIBLE
    }

    override fun setEntranceEnabled(enabled: Boolean) {
        iconView.isEnabled = enabled
        entrance.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /** Shows the count [from] that the change reaches; [to] is the part of it still to come. */
    override fun showThumbsUpAnimation(from: Int, to: Int) {
        countView.text = from.toString()
        pop(countView)
    }

    override fun refreshThumbsUp() {
        pop(iconView)
    }

    override fun updateCount(count: Int) {
        countView.text = count.toString()
    }
}
