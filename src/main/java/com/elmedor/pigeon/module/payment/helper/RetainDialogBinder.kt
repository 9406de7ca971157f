/*
 * Binds the exit-pay retain dialog's inflated view: it finds the required child views, fills the
 * tag list from the config, wires both buttons, sets the title by source and records the dialog on
 * the helper. Lookups run in a fixed order, and the first missing view aborts binding with a
 * NullPointerException naming its resource. The source decides the title, the second button's
 * listener and the logged display event, while the first button always gets an
 * ExitPayClickListener. After binding, the helper is marked showing, a display event is logged and
 * a dismiss listener is attached.
 */
package com.elmedor.pigeon.module.payment.helper

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.viewbinding.ViewBindings
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.widget.pressable.PressableTextView
import com.elmedor.pigeon.module.payment.PaymentLayouts
import com.elmedor.pigeon.module.payment.PaymentResourceIds
import com.elmedor.pigeon.module.payment.PaymentStrings2
import com.elmedor.pigeon.module.payment.TutorColorIds
import com.elmedor.pigeon.module.payment.databinding.UserCommentTagBinding
import com.elmedor.pigeon.module.payment.model.ExitPayRetainDialogConfig
import com.elmedor.pigeon.module.payment.ui.UserCommentTagStatContainer

class RetainDialogBinder(
    val config: ExitPayRetainDialogConfig,
    val source: ExitPaySource,
    val host: ExitCardDialogHelper,
    val onRetainAction: () -> Unit,
    val onCancelAction: () -> Unit,
) : Function2<View, Dialog, Unit> {
    override fun invoke(view: View, dialog: Dialog) {
        // Each required view is looked up in turn; the first one missing is reported below.
        var missingId = PaymentResourceIds.cancelBtn
        val cancelBtn = ViewBindings.findChildViewById<PressableTextView>(view, missingId)
        if (cancelBtn != null) {
            missingId = PaymentResourceIds.confirmBtn
            val confirmBtn = ViewBindings.findChildViewById<PressableTextView>(view, missingId)
            if (confirmBtn != null) {
                missingId = PaymentResourceIds.tagStatContainer
                val tagStatContainer = ViewBindings.findChildViewById<UserCommentTagStatContainer>(view, missingId)
                if (tagStatContainer != null) {
                    missingId = PaymentResourceIds.tagStatTitleView
                    val tagStatTitleView = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (tagStatTitleView != null) {
                        missingId = PaymentResourceIds.titleView
                        val titleView = ViewBindings.findChildViewById<TextView>(view, missingId)
                        if (titleView != null) {
                            // The root is cast to FrameLayout, so a root of another type throws
                            // ClassCastException here.
                            val binding = UserCommentTagBinding(
                                view as FrameLayout,
                                cancelBtn,
                                confirmBtn,
                                tagStatContainer,
                                tagStatTitleView,
                                titleView,
                            )
                            // Null tags leave the container as it is; an empty list clears it and
                            // adds nothing.
                            val tagStatList = config.tags
                            if (tagStatList != null) {
                                // Clearing first keeps repeated binds from stacking duplicate tag
                                // rows.
                                tagStatContainer.removeAllViews()
                                tagStatList.forEach {
                                    // Each row is inflated unattached, so its layout params come
                                    // from the container, and it is added only after all its views
                                    // are found.
                                    val individual = LayoutInflater
                                        .from(tagStatContainer.context)
                                        .inflate(PaymentLayouts.tutor_user_comment_tag_stat_item, tagStatContainer, false)
                                    // Each row repeats the missing-view check; itemMissingId
                                    // tracks the view currently being looked up.
                                    var itemMissingId = PaymentResourceIds.avatarView
                                    if (ViewBindings.findChildViewById<ImageView>(individual, itemMissingId) != null) {
                                        itemMissingId = PaymentResourceIds.commentCountView
                                        val commentCountView = ViewBindings.findChildViewById<TextView>(individual, itemMissingId)
                                        if (commentCountView != null) {
                                            itemMissingId = PaymentResourceIds.tagItemView
                                            val tagItemView = ViewBindings.findChildViewById<TextView>(individual, itemMissingId)
                                            if (tagItemView != null) {
                                                val layout = individual as ConstraintLayout
                                                // Only a background that is present gets tinted with
                                                // the green pressed colour.
                                                val drawable = tagItemView.background
                                                if (drawable != null) {
                                                    DrawableCompat.setTint(
                                                        drawable,
                                                        ResourceUtils.getColor(TutorColorIds.tutor_color_app_green_pressed),
                                                    )
                                                }
                                                commentCountView.text = it.choseCount.toString()
                                                tagItemView.text = it.tag
                                                tagStatContainer.addView(layout)
                                                // Moves on to the next tag, so the throw below runs
                                                // only for an incomplete row.
                                                return@forEach
                                            }
                                        }
                                    }
                                    // Reached when the avatar, comment count or tag view is absent
                                    // from a row.
                                    val resourceName = individual.resources.getResourceName(itemMissingId)
                                    throw NullPointerException("Missing required view with ID: $resourceName")
                                }
                            }

                            // This listener is set whatever the source; only the second button and
                            // the title vary below.
                            binding.firstTagButton.setOnClickListener(ExitPayClickListener(source, host, onRetainAction))

                            // Only CANCEL_CLICKED gets the cancel title and the cancel listener.
                            // Every other source gets the default title and the exit card's exit
                            // action.
                            if (source == ExitPaySource.CANCEL_CLICKED) {
                                binding.countText.text = ResourceUtils.getString(PaymentStrings2.tutor_cancel_pay_retain_dialog_title)
                                binding.secondTagButton.setOnClickListener(CancelCardClickListener(host, onCancelAction))
                            } else {
                                binding.countText.text = ResourceUtils.getString(PaymentStrings2.tutor_exit_pay_retain_default_dialog_title)
                                // The lambda ignores the clicked view and passes this dialog to
                                // the exit action, which logs, dismisses and finishes the
                                // fragment.
                                binding.secondTagButton.setOnClickListener { ExitCardExitClickAction(host).invoke(dialog) }
                            }
                            val eventName = when (source) {
                                ExitPaySource.CANCEL_CLICKED -> "/event/OrderConfirm/CancelCardDisplay"
                                else -> "/event/OrderConfirm/ExitCardDisplay"
                            }
                            // The helper is marked showing before logging; the event's second
                            // argument is 1 here, while the click actions pass 0.
                            host.showing = true
                            host.logEvent(eventName, 1)
                            dialog.setOnDismissListener(ConfirmDialogDismissListener(host))
                            // The dialog is recorded on the helper, which each click action hands
                            // to ExitCardDialogHelper.dismissDialog.
                            host.dialog = dialog
                            // Returning here skips the missing-view throw below.
                            return
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId holds the id last tried, so the
        // message names that view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
