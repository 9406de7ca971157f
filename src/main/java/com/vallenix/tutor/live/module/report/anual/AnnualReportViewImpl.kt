/*
 * Shows a collapsible annual-report entry in a live room. The entry is inflated lazily from a
 * stub, and it fades and slides in when a report URL arrives. Tapping it opens that URL, and
 * pressing its collapse button shrinks it to its icon. The lazy binding is the shared state:
 * showAnnualReport, EntryFadeListener and EntryWidthAnimator all read it through the binding
 * property, so whichever touches it first triggers the inflation. Links open through the
 * LiveAndroid delegate with the host activity.
 */
package com.vallenix.tutor.live.module.report.anual

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import com.elmedor.android.common.util.AppContext
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.LiveCollapseDescBinding

class AnnualReportViewImpl(val activity: FragmentActivity, val rootView: View,
                        val presenter: AnnualReportEntranceListener) : AnnualReportView {
    companion object {
        /**
         * Collapsed width is 46 dp converted to pixels and truncated; at density 2.0 that is 92
         * px. It is read once from the app context's display metrics.
         */
        val entrySizePx = (46 * AppContext.context.resources.displayMetrics.density).toInt()
    }

    private val bindingLazy = lazy {
        // Inflate the stub on first use; if it was already inflated, fall back to the container
        val entryView = (rootView.findViewById<View>(ViewIds.annualReportEntryViewStub) as? ViewStub)?.inflate()
            ?: rootView.findViewById<View>(ViewIds.annualReportEntryContainer)
        // missingId is moved forward before each lookup, so the exception below names the first
        // child that could not be found.
        var missingId = ViewIds.collapseView
        val collapse = ViewBindings.findChildViewById<ImageView>(entryView, missingId)
        if (collapse != null) {
            missingId = ViewIds.descView
            val desc = ViewBindings.findChildViewById<TextView>(entryView, missingId)
            if (desc != null) {
                missingId = ViewIds.iconView
                val icon = ViewBindings.findChildViewById<ImageView>(entryView, missingId)
                if (icon != null) {
                    val binding = LiveCollapseDescBinding(entryView as LinearLayout, collapse, desc, icon)
                    // The entry starts fully transparent; EntryFadeListener raises its alpha to 1
                    // once showAnnualReport runs.
                    binding.root.alpha = 0f
                    // The collapse button shrinks the entry to its icon.
                    binding.collapseView.setOnClickListener {
                        // The animation runs from the current width to entrySizePx; a width of 300
                        // with entrySizePx 92 gives a delta of -208 and ends at 92 px.
                        val beforeWidth = binding.root.width
                        ValueAnimator.ofFloat(0f, 1f).apply {
                            addUpdateListener(EntryWidthAnimator(this@AnnualReportViewImpl, beforeWidth, entrySizePx - beforeWidth))
                            duration = 300
                            start()
                        }
                    }
                    return@lazy binding
                }
            }
        }
        // Reached only when the inflated entry lacks one of the collapse, description or icon
        // children.
        throw NullPointerException("Missing required view with ID: " + entryView.resources.getResourceName(missingId))
    }

    val binding: LiveCollapseDescBinding
        get() = bindingLazy.value

    override fun showAnnualReport(url: String) {
        binding.root.setOnClickListener {
            openUrl(url)
        }
        // The fade uses the root width for its slide, so it starts now only when a current layout
        // exists; otherwise it waits for the next layout pass so the width is not zero.
        if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
            ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener(EntryFadeListener(this@AnnualReportViewImpl))
                duration = 300
                start()
            }
        } else {
            binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // The listener removes itself first so the fade runs once, not on every later
                    // layout change.
                    v.removeOnLayoutChangeListener(this)
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        addUpdateListener(EntryFadeListener(this@AnnualReportViewImpl))
                        duration = 300
                        start()
                    }
                }
            })
        }
    }

    override fun openUrl(url: String) {
        LiveAndroid.getDelegate().openLink(activity, url)
    }

    class EntryFadeListener(val presenter: AnnualReportViewImpl) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
            presenter.apply {
                val value = valueAnimator.animatedValue as Float
                // The entry slides in from the left: at value 0 it sits one full width to the
                // left, and at 1 it rests at zero. With width 200 and value 0.25, the offset is
                // -150.
                binding.root.translationX = (value - 1) * binding.root.width
                binding.root.alpha = value
            }
        }
    }
}
