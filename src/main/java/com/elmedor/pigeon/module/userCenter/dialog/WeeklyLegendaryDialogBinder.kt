/*
 * Builds the binding for WeeklyLegendaryBadgeDialog by inflating its detail layout without a
 * parent and resolving sixteen required child views by id, with one nested check per view. Each
 * lookup first stores its id, so when a child is missing the chain stops there and the exception
 * names exactly that view. The class is a Function0, which lets it serve as a lazy initializer.
 * Every invoke uses only the owner's context and inflates a fresh tree, and the returned binding
 * holds the root plus all sixteen children.
 */
package com.elmedor.pigeon.module.userCenter.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.elmedor.android.common.widget.TutorProgressImageView
import com.elmedor.pigeon.R
import com.elmedor.pigeon.databinding.DialogWeeklyLegendaryBinding

class WeeklyLegendaryDialogBinder(private val owner: WeeklyLegendaryBadgeDialog) :
    Function0<DialogWeeklyLegendaryBinding> {
    override fun invoke(): DialogWeeklyLegendaryBinding {
        // With a null parent, the root's XML layout params are not resolved against any container;
        // attachToRoot false leaves the tree detached so the caller can attach it.
        val view = LayoutInflater.from(owner.context).inflate(
            R.layout.tutor_weekly_legendary_badge_detail_dialog,
            null, false
        )
        // The lookup order decides only which missing view is reported first, not whether the
        // binding succeeds.
        var id = R.id.badgeAnimView
        val badgeAnimView = ViewBindings.findChildViewById<LottieAnimationView>(view, id)
        if (badgeAnimView != null) {
            id = R.id.badgeIconContainer
            val badgeIconContainer = ViewBindings.findChildViewById<FrameLayout>(view, id)
            if (badgeIconContainer != null) {
                id = R.id.badgeIconView
                // Requested as TutorProgressImageView, so the binding field exposes that widget's
                // own type rather than a plain ImageView.
                val badgeIconView = ViewBindings.findChildViewById<TutorProgressImageView>(view, id)
                if (badgeIconView != null) {
                    id = R.id.bgView
                    val bgView = ViewBindings.findChildViewById<View>(view, id)
                    if (bgView != null) {
                        id = R.id.bottomLeftView
                        val bottomLeftView = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (bottomLeftView != null) {
                            // The completed views here and the uncompleted ones further down are
                            // all required, so the layout must include both groups for binding to
                            // succeed.
                            id = R.id.completeView
                            val completeView = ViewBindings.findChildViewById<TextView>(view, id)
                            if (completeView != null) {
                                id = R.id.completedFooter
                                val completedFooter = ViewBindings.findChildViewById<LinearLayout>(view, id)
                                if (completedFooter != null) {
                                    id = R.id.completedTitleView
                                    val completedTitleView = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (completedTitleView != null) {
                                        id = R.id.guideView
                                        val guideView = ViewBindings.findChildViewById<View>(view, id)
                                        if (guideView != null) {
                                            id = R.id.itemIconIndexView
                                            val itemIconIndexView = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (itemIconIndexView != null) {
                                                id = R.id.shareButton
                                                val shareButton = ViewBindings.findChildViewById<TextView>(view, id)
                                                if (shareButton != null) {
                                                    id = R.id.topRightView
                                                    val topRightView = ViewBindings.findChildViewById<ImageView>(view, id)
                                                    if (topRightView != null) {
                                                        // The last four lookups cover the uncompleted footer
                                                        // and its progress, target and title texts;
                                                        // uncompletedTitleView is the deepest check and the
                                                        // only path to a successful return.
                                                        id = R.id.uncompletedFooter
                                                        val uncompletedFooter = ViewBindings.findChildViewById<LinearLayout>(view, id)
                                                        if (uncompletedFooter != null) {
                                                            id = R.id.uncompletedProgressView
                                                            val uncompletedProgressView = ViewBindings.findChildViewById<TextView>(view, id)
                                                            if (uncompletedProgressView != null) {
                                                                id = R.id.uncompletedTargetView
                                                                val uncompletedTargetView = ViewBindings.findChildViewById<TextView>(view, id)
                                                                if (uncompletedTargetView != null) {
                                                                    id = R.id.uncompletedTitleView
                                                                    val uncompletedTitleView = ViewBindings.findChildViewById<TextView>(view, id)
                                                                    if (uncompletedTitleView != null) {
                                                                        // Arguments are positional and must track the
                                                                        // binding constructor's parameter order. Many share
                                                                        // the TextView, ImageView or LinearLayout type, so a
                                                                        // swap still compiles but wires the wrong view.
                                                                        // Casting the root fails if it is not a
                                                                        // ConstraintLayout.
                                                                        return DialogWeeklyLegendaryBinding(
                                                                            view as ConstraintLayout,
                                                                            badgeAnimView,
                                                                            badgeIconContainer,
                                                                            badgeIconView,
                                                                            bgView,
                                                                            bottomLeftView,
                                                                            completeView,
                                                                            completedFooter,
                                                                            completedTitleView,
                                                                            guideView,
                                                                            itemIconIndexView,
                                                                            shareButton,
                                                                            topRightView,
                                                                            uncompletedFooter,
                                                                            uncompletedProgressView,
                                                                            uncompletedTargetView,
                                                                            uncompletedTitleView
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName converts the saved id into
        // a readable resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
