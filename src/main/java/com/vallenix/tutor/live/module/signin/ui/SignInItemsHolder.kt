/*
 * Manages the regular sign-in panel. Its binding is taken from an already inflated view, or a
 * ViewStub is inflated the first time the binding is read. itemList and scrollToCenter work on
 * that binding's RecyclerView, so using either of them forces the lookup. scrollToCenter also uses
 * adapter's item count to limit how far it scrolls toward the end. The root view is hidden as soon
 * as the holder is built.
 */
package com.vallenix.tutor.live.module.signin.ui

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.SignInBinding
import com.elmedor.android.common.widget.pressable.PressableTextView
import kotlin.math.max
import kotlin.math.min

internal class SignInItemsHolder(private val rootView: View, private val host: SignInViewCallback) {

    /**
     * Each required child is checked in order and id keeps the last one tried, so when a child is
     * missing the NullPointerException names it. Unlike BcSignInView.mainBinding, no listeners or
     * adapters are attached here.
     */
    val binding: SignInBinding by lazy {
        val view = rootView.findViewById<View>(ViewIds.liveSignInView) ?: rootView.findViewById<ViewStub>(ViewIds.normalSignInContainer).inflate()
        var id = ViewIds.closeBtn
        val closeBtn = ViewBindings.findChildViewById<ImageView>(view, id)
        if (closeBtn != null) {
            id = ViewIds.guideView
            val guideView = ViewBindings.findChildViewById<View>(view, id)
            if (guideView != null) {
                id = ViewIds.leftIcon
                val leftIcon = ViewBindings.findChildViewById<ImageView>(view, id)
                if (leftIcon != null) {
                    id = ViewIds.rightIcon
                    val rightIcon = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (rightIcon != null) {
                        id = ViewIds.signInBtn
                        val signInBtn = ViewBindings.findChildViewById<PressableTextView>(view, id)
                        if (signInBtn != null) {
                            id = ViewIds.signInItemListView
                            val signInItemListView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                            if (signInItemListView != null) {
                                id = ViewIds.signInItemsContainer
                                val signInItemsContainer = ViewBindings.findChildViewById<FrameLayout>(view, id)
                                if (signInItemsContainer != null) {
                                    id = ViewIds.signInTitleView
                                    val signInTitleView = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (signInTitleView != null) {
                                        id = ViewIds.signedInTextView
                                        val signedInTextView = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (signedInTextView != null) {
                                            return@lazy SignInBinding(
                                                view as ConstraintLayout, closeBtn, guideView, leftIcon, rightIcon,
                                                signInBtn, signInItemListView, signInItemsContainer, signInTitleView, signedInTextView
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Created with no arguments the first time it is read. scrollToCenter uses its itemCount as
     * the upper limit for the target position.
     */
    val adapter by lazy { SignInItemAdapter() }

    /**
     * Reading this forces binding, which inflates the stub if needed.
     */
    val itemList: RecyclerView by lazy { binding.signInItemList }

    // Scrolls by about half of the visible range towards the start or the end of the list.
    fun scrollToCenter(toStart: Boolean) {
        // Returns without scrolling if the layout manager is null or is not a LinearLayoutManager.
        val manager = itemList.layoutManager as? LinearLayoutManager ?: return
        val endVisible = manager.findLastCompletelyVisibleItemPosition()
        val startVisible = manager.findFirstCompletelyVisibleItemPosition()
        // This is one less than the number of fully visible items. For example, positions 4 to 8
        // give 4.
        val visibleCount = endVisible - startVisible
        val targetIndex = if (toStart) {
            // With start 4 and a count of 4 the target is 4 - 2 = 2. The max keeps the target from
            // going below position 0.
            max(0, startVisible - visibleCount / 2)
        } else {
            // With 20 items, end 8 and a count of 4 this gives min(19, 10) - 4 = 6. With end 18 it
            // gives min(19, 20) - 4 = 15.
            min(adapter.itemCount - 1, endVisible + visibleCount / 2) - visibleCount
        }
        // smoothScrollToPosition only animates until targetIndex is on screen, so how far the list
        // moves depends on where that position lies.
        manager.smoothScrollToPosition(itemList, RecyclerView.State(), targetIndex)
    }

    init {
        // Only the root is hidden here. The panel itself is looked up or inflated only when
        // binding is first read.
        rootView.visibility = View.GONE
    }
}
