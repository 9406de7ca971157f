/*
 * Keeps a list of status tips sorted by type and shows the first one in a tip bar that is inflated
 * lazily, with all updates running on the main looper. addStatusTip inserts a tip in sorted
 * position. A loading tip then redraws the bar after 200 ms. A closing tip is shown at once
 * without the spinner and taken out again after 5 s. removeStatusTip deletes a tip by type and
 * redraws after 200 ms, and showFirst hides the bar when the list is empty. onDestroy cancels
 * every pending post.
 */
package com.vallenix.tutor.live.module.statustip

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.LiveLoadingTipBinding
import com.vallenix.tutor.live.module.statustip.model.ClosingStatusTip
import com.vallenix.tutor.live.module.statustip.model.LoadingStatusTip
import com.vallenix.tutor.live.module.statustip.model.StatusTip
import java.util.LinkedList

class StatusTipController(view: View) : StatusTipView {
    private val items: MutableList<StatusTip> by lazy {
        LinkedList<StatusTip>()
    }
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    private val binding: LiveLoadingTipBinding by lazy {
        // Inflate the stub on first use, or reuse the container once it has been inflated
        val itemView = view.findViewById<ViewStub>(ViewIds.statusTipViewStub)?.inflate()
            ?: view.findViewById(ViewIds.statusTipContainer)
        // missingId names the lookup that failed, so the exception reports it; it moves on to the
        // tip view only after the progress bar is found.
        var missingId = ViewIds.loadingView
        val loading = ViewBindings.findChildViewById<ProgressBar>(itemView, missingId)
        if (loading != null) {
            missingId = ViewIds.tipView
            val tip = ViewBindings.findChildViewById<TextView>(itemView, missingId)
            if (tip != null) {
                // The inflated root has to be a LinearLayout, or this cast throws.
                return@lazy LiveLoadingTipBinding(itemView as LinearLayout, loading, tip)
            }
        }
        throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
    }

    /**
     * Matches by type, not by identity, so it removes the first tip of that type; the result tells
     * callers whether a redraw is needed.
     */
    private fun removeTip(tip: StatusTip): Boolean {
        val iter = items.listIterator()
        while (iter.hasNext()) {
            val item = iter.next()
            if (item.type == tip.type) {
                iter.remove()
                return true
            }
        }
        return false
    }

    private fun showFirst() {
        val first = items.firstOrNull()
        if (first == null) {
            binding.root.visibility = View.GONE
        } else {
            // The spinner is turned back on here because a closing tip hides it.
            binding.loadingView.visibility = View.VISIBLE
            binding.tipView.text = first.text
            binding.root.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        // Passing null clears every runnable on this handler, so no delayed redraw or removal
        // touches the views after destroy.
        handler.removeCallbacksAndMessages(null)
    }

    override fun removeStatusTip(tip: StatusTip) {
        if (removeTip(tip)) {
            handler.postDelayed({
                showFirst()
            }, 200)
        }
    }

    override fun addStatusTip(tip: StatusTip) {
        // The check uses equality, so a different tip with the same type is still inserted.
        if (items.contains(tip)) {
            return
        }

        // Keep the tips ordered by type
        val index = items.indexOfFirst {
            // For types [1, 3], a tip of type 2 gets index 1, giving [1, 2, 3]; type 5 finds no
            // match (-1) and is appended, and an equal type goes before the existing ones.
            it.type >= tip.type
        }
        if (index < 0) {
            items.add(tip)
        } else {
            items.add(index, tip)
        }

        if (tip is LoadingStatusTip) {
            handler.postDelayed({
                showFirst()
            }, 200)
        } else if (tip is ClosingStatusTip) {
            // The closing tip is drawn straight away, whatever its place in the sorted list.
            binding.loadingView.visibility = View.GONE
            binding.tipView.text = tip.text
            binding.root.visibility = View.VISIBLE
            handler.postDelayed({
                removeTip(tip)
                showFirst()
            }, 5000)
        }
    }
}
