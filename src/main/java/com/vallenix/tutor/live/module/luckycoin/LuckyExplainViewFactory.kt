/*
 * Builds the view binding for the lucky explain dialog by hand. It inflates the layout with the
 * dialog's context, looks up each required child view in a fixed order, and wraps them all in a
 * CoinRewardBinding3. If any lookup returns null, it throws with the resource name of the first
 * missing id.
 */
package com.vallenix.tutor.live.module.luckycoin

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.databinding.CoinRewardBinding3
import com.vallenix.tutor.live.ui.CircleImageView

/**
 * Implements a function type, so callers invoke an instance like a lambda and get a newly inflated
 * binding on each call.
 */
class LuckyExplainViewFactory(private val dialog: LuckyCoinDialog) : () -> CoinRewardBinding3 {

    override fun invoke(): CoinRewardBinding3 {
        // Inflated with a null parent and attachToRoot false, so the returned view is the layout's
        // own root and is not attached to any hierarchy.
        val view = LayoutInflater.from(dialog.context)
            .inflate(R.layout.live_dialog_lucky_explain, null, false)
        // id is updated before each lookup, so when a lookup fails it still holds that view's id
        // for the error message below. The lookups stop at the first null.
        var id = R.id.avatarView
        val avatarView = ViewBindings.findChildViewById<CircleImageView>(view, id)
        if (avatarView != null) {
            id = R.id.backgroundView
            val backgroundView = ViewBindings.findChildViewById<ImageView>(view, id)
            if (backgroundView != null) {
                id = R.id.bottomContainer
                val bottomContainerView = ViewBindings.findChildViewById<LinearLayout>(view, id)
                if (bottomContainerView != null) {
                    id = R.id.bottomTextView
                    val bottomTextView = ViewBindings.findChildViewById<TextView>(view, id)
                    if (bottomTextView != null) {
                        id = R.id.coinContainer
                        val coinContainerView = ViewBindings.findChildViewById<LinearLayout>(view, id)
                        if (coinContainerView != null) {
                            id = R.id.coinContentView
                            val coinContentView = ViewBindings.findChildViewById<TextView>(view, id)
                            if (coinContentView != null) {
                                id = R.id.coinTitleView
                                val coinTitleView = ViewBindings.findChildViewById<TextView>(view, id)
                                if (coinTitleView != null) {
                                    id = R.id.ivClose
                                    val closeView = ViewBindings.findChildViewById<ImageView>(view, id)
                                    if (closeView != null) {
                                        id = R.id.nicknameView
                                        val nicknameView = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (nicknameView != null) {
                                            // The root is cast to ConstraintLayout, so a layout
                                            // whose root has another type fails here with a
                                            // ClassCastException rather than the error below.
                                            return CoinRewardBinding3(view as ConstraintLayout, avatarView,
                                                    backgroundView, bottomContainerView, bottomTextView,
                                                    coinContainerView, coinContentView, coinTitleView,
                                                    closeView, nicknameView)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. For example, if avatarView is found but
        // backgroundView is not, id is R.id.backgroundView and its resource name appears in the
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
