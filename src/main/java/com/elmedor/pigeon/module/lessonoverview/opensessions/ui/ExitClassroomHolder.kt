/*
 * Lazily builds a view binding for the exit-classroom overlay, either from a ViewStub or from a
 * container that is already inflated, and wires its controls. On the first read of binding, the
 * stub is inflated if it is still present. Each required child is then looked up in a fixed order
 * and the binding is assembled. The back image is hooked to onExit, and two views get rounded
 * corners. inflatedBinding mirrors the binding once it exists, so callers can check it without
 * triggering inflation.
 */
package com.elmedor.pigeon.module.lessonoverview.opensessions.ui

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.elmedor.android.common.util.AppContext
import com.bramenia.tutor.module.lessonoverview.LessonOverviewIds
import com.bramenia.tutor.module.lessonoverview.databinding.LessonOverviewExitClassroomBinding
import com.elmedor.android.common.extension.setCornerRadius
import com.elmedor.android.common.util.WindowUtils

/**
 * onExit is invoked on every tap of the back image; the holder itself hides nothing.
 */
class ExitClassroomHolder(
    rootView: View,
    private val onExit: () -> Unit
) {

    /**
     * Null until binding has been read successfully once; reading this field never inflates the
     * stub, unlike reading binding.
     */
    var inflatedBinding: LessonOverviewExitClassroomBinding? = null

    var exitShown: Boolean = false

    // inflates the view stub on first access, or reuses the already inflated container
    val binding: LessonOverviewExitClassroomBinding by lazy {
        // Once a ViewStub inflates, it removes itself from the hierarchy, so a later lookup finds
        // no stub and falls back to the container ID instead.
        val exitClassRoomView = rootView.findViewById<ViewStub>(LessonOverviewIds.exitClassRoomViewStub)?.inflate()
            ?: rootView.findViewById<View>(LessonOverviewIds.exitClassRoomContainer)
        // missingId always holds the ID currently being checked, so when a lookup fails the
        // exception below names exactly that child; the lookups stop at the first missing one.
        var missingId = LessonOverviewIds.backImage
        val backImage = ViewBindings.findChildViewById<ImageView>(exitClassRoomView, missingId)
        if (backImage != null) {
            missingId = LessonOverviewIds.enrollBtn
            val enrollBtn = ViewBindings.findChildViewById<TextView>(exitClassRoomView, missingId)
            if (enrollBtn != null) {
                missingId = LessonOverviewIds.exitClassRoomBcItemView
                val exitClassRoomBcItemView = ViewBindings.findChildViewById<ExitClassroomBcItemView>(exitClassRoomView, missingId)
                if (exitClassRoomBcItemView != null) {
                    missingId = LessonOverviewIds.guideView1
                    val guideView1 = ViewBindings.findChildViewById<View>(exitClassRoomView, missingId)
                    if (guideView1 != null) {
                        missingId = LessonOverviewIds.guideView2
                        val guideView2 = ViewBindings.findChildViewById<View>(exitClassRoomView, missingId)
                        if (guideView2 != null) {
                            missingId = LessonOverviewIds.guideView3
                            val guideView3 = ViewBindings.findChildViewById<View>(exitClassRoomView, missingId)
                            if (guideView3 != null) {
                                missingId = LessonOverviewIds.guideView4
                                val guideView4 = ViewBindings.findChildViewById<View>(exitClassRoomView, missingId)
                                if (guideView4 != null) {
                                    missingId = LessonOverviewIds.guideView5
                                    val guideView5 = ViewBindings.findChildViewById<View>(exitClassRoomView, missingId)
                                    if (guideView5 != null) {
                                        missingId = LessonOverviewIds.osListEntryView
                                        val osListEntryView = ViewBindings.findChildViewById<TextView>(exitClassRoomView, missingId)
                                        if (osListEntryView != null) {
                                            missingId = LessonOverviewIds.status_bar_padding_view
                                            val statusBarPaddingView = ViewBindings.findChildViewById<View>(exitClassRoomView, missingId)
                                            if (statusBarPaddingView != null) {
                                                missingId = LessonOverviewIds.statusView
                                                val statusView = ViewBindings.findChildViewById<TextView>(exitClassRoomView, missingId)
                                                if (statusView != null) {
                                                    // The root is cast to ConstraintLayout, so a layout
                                                    // with another root type fails here with a
                                                    // ClassCastException rather than the
                                                    // NullPointerException below.
                                                    val exitBinding = LessonOverviewExitClassroomBinding(
                                                        exitClassRoomView as ConstraintLayout, backImage, enrollBtn,
                                                        exitClassRoomBcItemView, guideView1, guideView2, guideView3,
                                                        guideView4, guideView5, osListEntryView, statusBarPaddingView,
                                                        statusView
                                                    )
                                                    WindowUtils.setStatusBarPaddingViewHeight(statusBarPaddingView)
                                                    backImage.setOnClickListener { onExit() }
                                                    // Radii are given in dp and scaled by screen
                                                    // density; on a density-3.0 screen this gives 28 ×
                                                    // 3.0 = 84 px here and 16 × 3.0 = 48 px for the item
                                                    // view.
                                                    enrollBtn.setCornerRadius(AppContext.getApplicationContext().resources.displayMetrics.density * 28.0f)
                                                    exitClassRoomBcItemView.setCornerRadius(AppContext.getApplicationContext().resources.displayMetrics.density * 16.0f)
                                                    // Set only after every child was found and
                                                    // configured, so inflatedBinding is never a
                                                    // partially wired binding.
                                                    inflatedBinding = exitBinding
                                                    return@lazy exitBinding
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. Because lazy does not cache an exception,
        // the next read of binding runs the whole lookup again.
        throw NullPointerException(
            "Missing required view with ID: " + exitClassRoomView.resources.getResourceName(missingId)
        )
    }
}
