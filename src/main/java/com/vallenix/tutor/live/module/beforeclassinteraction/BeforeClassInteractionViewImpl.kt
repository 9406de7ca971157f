/*
 * Shows the before-class interaction as a countdown entrance and a web page layer that slides over
 * the room. Both bindings are lazy, so their stubs inflate only on first use, and each falls back
 * to its container id when the stub is no longer found. The presenter drives showEntrance,
 * showCountdown and loadWebPage, and a tap on the entrance goes back to it. release stops the
 * pending hide, the slide and the browser, and should run before the root view goes away.
 */
package com.vallenix.tutor.live.module.beforeclassinteraction

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.databinding.InteractionWebBinding
import com.vallenix.tutor.live.databinding.LiveBeforeClassCountdownBinding
import com.vallenix.tutor.live.ui.h5.LiveBrowserView

/** The before-class interaction in the room: its entrance (with a countdown) and its web page layer. */
class BeforeClassInteractionViewImpl(
    private val rootView: View,
    @JvmField val listener: LiveBeforeClassInteractionPresenter
) : BeforeClassInteractionView {

    /**
     * The stub inflates on first access, and if it is not found, the already inflated entrance
     * container is used. Every tap on the entrance goes to the presenter.
     */
    val countdownBinding: LiveBeforeClassCountdownBinding by lazy {
        val view = (rootView.findViewById<View>(R.id.beforeClassInteractionEntranceViewStub) as? ViewStub)?.inflate()
            ?: rootView.findViewById(R.id.beforeClassInteractionEntranceContainer)
        LiveBeforeClassCountdownBinding.bind(view).apply {
            root.setOnClickListener { listener.onClickEntrance() }
        }
    }

    val binding: InteractionWebBinding by lazy {
        val view = (rootView.findViewById<View>(R.id.beforeClassInteractionViewStub) as? ViewStub)?.inflate()
            ?: rootView.findViewById(R.id.beforeClassInteractionContainer)
        bind(view)
    }

    private val hideCountdown = HideEntranceRunnable(this)
    private var slideAnimator: Animator? = null
    private var url: String? = null

    /**
     * Binds the web layer by hand. Each required child is looked up in turn, and id always holds
     * the child being sought, so a missing one leaves the loop and the exception names exactly
     * that id.
     */
    private fun bind(view: View): InteractionWebBinding {
        var id = R.id.collapseBtn
        // This is a one-pass labelled loop: break@missing jumps past the return to the throw.
        missing@ do {
            val collapseBtn = ViewBindings.findChildViewById<ImageView>(view, id) ?: break@missing
            id = R.id.contentBgView
            val contentBgView = ViewBindings.findChildViewById<View>(view, id) ?: break@missing
            id = R.id.errorDescView
            val errorDescView = ViewBindings.findChildViewById<TextView>(view, id) ?: break@missing
            id = R.id.errorIconView
            val errorIconView = ViewBindings.findChildViewById<ImageView>(view, id) ?: break@missing
            id = R.id.interactionBrowserView
            val browserView = ViewBindings.findChildViewById<LiveBrowserView>(view, id) ?: break@missing
            id = R.id.interactionContentContainer
            val contentContainer = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: break@missing
            id = R.id.loadingView
            val loadingView = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: break@missing
            id = R.id.retryView
            val retryView = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: break@missing
            // Wires the buttons before returning. Collapse slides the layer out, and retry reloads
            // the last URL that loadWebPage stored, doing nothing before the first load.
            browserView.webViewClient = InteractionWebViewClient(this)
            collapseBtn.setOnClickListener { slide(false) }
            retryView.setOnClickListener { url?.let { loadWebPage(it) } }
            return InteractionWebBinding(view as FrameLayout, collapseBtn, contentBgView, errorDescView, errorIconView,
                browserView, contentContainer, loadingView, retryView)
        } while (false)
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun showCountdown(text: String, hideDelayMillis: Long) {
        countdownBinding.countdownTextView.text = text
        countdownBinding.countdownLayout.visibility = View.VISIBLE
        countdownBinding.root.visibility = View.VISIBLE
        // Removing the pending hide first makes repeated calls restart the delay instead of
        // stacking. For example, calls at 0 and 2000 ms with a 5000 ms delay leave only one hide,
        // at 7000 ms.
        rootView.removeCallbacks(hideCountdown)
        rootView.postDelayed(hideCountdown, hideDelayMillis)
    }

    override fun showEntrance() {
        countdownBinding.root.visibility = View.VISIBLE
    }

    override fun loadWebPage(pageUrl: String) {
        // The URL is stored first so that retry can reload it. Retry is hidden and loading shown
        // until the web client reports back.
        url = pageUrl
        binding.retryView.visibility = View.GONE
        binding.loadingView.visibility = View.VISIBLE
        binding.interactionBrowserView.loadUrl(pageUrl)
        slide(true)
    }

    /** Slides the page in from the left (1 to 0 of its width) or out again, then hides the layer. */
    private fun slide(show: Boolean) {
        // Listeners are dropped before cancelling, because cancel fires onAnimationEnd. The old
        // direction's end listener would otherwise hide or show the layer under the new slide.
        slideAnimator?.removeAllListeners()
        slideAnimator?.cancel()
        // Showing runs the value from 1f to 0f, and hiding runs it from 0f to 1f. The container
        // width is read once here, when the slide starts.
        val begin = if (show) 1f else 0f
        slideAnimator = ValueAnimator.ofFloat(begin, 1 - begin).apply {
            addUpdateListener(SlideAnimatorListener(this@BeforeClassInteractionViewImpl, binding.interactionContentContainer.width.toFloat()))
            duration = 300
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // The layer becomes visible at the start in both directions, so a slide out
                    // stays visible while it moves. Only the end of a hide sets it to GONE.
                    binding.root.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.root.visibility = if (show) View.VISIBLE else View.GONE
                }
            })
            start()
        }
    }

    override fun release() {
        rootView.removeCallbacks(hideCountdown)
        slideAnimator?.cancel()
        // Reading binding here inflates the web layer if it was never shown, so that it can be
        // destroyed.
        binding.interactionBrowserView.destroy()
    }
}
