/*
 * Builds the LottieLayoutBinding that ScholarDetailDialog's bindingLazy exposes, by inflating the
 * scholar detail layout without a parent and resolving each required child by id. Lookups run in a
 * fixed order, with `id` tracking the current one, so the first absent child stops the chain and
 * is the one reported. Only the owner's context is used, and every invoke inflates a new view
 * tree.
 */
package com.elmedor.pigeon.module.userCenter.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.elmedor.pigeon.R
import com.elmedor.pigeon.databinding.LottieLayoutBinding

class ScholarDetailDialogBinder(private val owner: ScholarDetailDialog) :
    Function0<LottieLayoutBinding> {
    override fun invoke(): LottieLayoutBinding {
        val view = LayoutInflater.from(owner.context).inflate(
            R.layout.tutor_scholar_detail_dialog,
            null, false
        )
        // Because of the nesting, a later lookup runs only after all earlier ones have succeeded.
        var id = R.id.bgView
        val bgView = ViewBindings.findChildViewById<View>(view, id)
        if (bgView != null) {
            id = R.id.descView
            val descView = ViewBindings.findChildViewById<TextView>(view, id)
            if (descView != null) {
                id = R.id.grayScholarIconView
                val grayScholarIconView = ViewBindings.findChildViewById<ImageView>(view, id)
                if (grayScholarIconView != null) {
                    id = R.id.guideView
                    val guideView = ViewBindings.findChildViewById<View>(view, id)
                    if (guideView != null) {
                        id = R.id.scholarAnimView
                        val scholarAnimView = ViewBindings.findChildViewById<LottieAnimationView>(view, id)
                        if (scholarAnimView != null) {
                            id = R.id.scholarYearsView
                            val scholarYearsView = ViewBindings.findChildViewById<TextView>(view, id)
                            if (scholarYearsView != null) {
                                id = R.id.showOffBtn
                                val showOffBtn = ViewBindings.findChildViewById<ImageView>(view, id)
                                if (showOffBtn != null) {
                                    id = R.id.titleView
                                    val titleView = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (titleView != null) {
                                        // Arguments are matched by position to the binding
                                        // constructor. Several are TextViews or ImageViews, so a
                                        // reordering still compiles but binds the wrong views. The
                                        // root cast throws if the layout's root is not a
                                        // ConstraintLayout.
                                        return LottieLayoutBinding(
                                            view as ConstraintLayout,
                                            bgView,
                                            descView,
                                            grayScholarIconView,
                                            guideView,
                                            scholarAnimView,
                                            scholarYearsView,
                                            showOffBtn,
                                            titleView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; the message names that child through
        // getResourceName on the stored id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
