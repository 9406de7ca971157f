/*
 * Builds the view binding for ExplorerBadgeDialog by inflating its layout without a parent and
 * resolving each required child view by id. The class is a Function0, so it can serve directly as
 * a lazy initializer, and each invoke call inflates a fresh view tree using only the owner's
 * context. The children are looked up in a fixed order, and `id` always holds the one being
 * searched. As a result, the first missing view ends the chain and is the one named in the thrown
 * exception.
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
import com.elmedor.pigeon.databinding.DialogExplorerBadgeBinding

class ExplorerBadgeDialogBinder(private val owner: ExplorerBadgeDialog) :
    Function0<DialogExplorerBadgeBinding> {
    override fun invoke(): DialogExplorerBadgeBinding {
        val view = LayoutInflater.from(owner.context).inflate(
            R.layout.tutor_explorer_badge_detail_dialog,
            null, false
        )
        var id = R.id.bgView
        val bgView = ViewBindings.findChildViewById<View>(view, id)
        if (bgView != null) {
            id = R.id.descView
            val descView = ViewBindings.findChildViewById<TextView>(view, id)
            if (descView != null) {
                id = R.id.explorerAnimView
                val explorerAnimView = ViewBindings.findChildViewById<LottieAnimationView>(view, id)
                if (explorerAnimView != null) {
                    id = R.id.grayExplorerIconView
                    val grayExplorerIconView = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (grayExplorerIconView != null) {
                        id = R.id.guideView
                        val guideView = ViewBindings.findChildViewById<View>(view, id)
                        if (guideView != null) {
                            id = R.id.showOffBtn
                            val showOffBtn = ViewBindings.findChildViewById<ImageView>(view, id)
                            if (showOffBtn != null) {
                                id = R.id.titleView
                                val titleView = ViewBindings.findChildViewById<TextView>(view, id)
                                if (titleView != null) {
                                    // Arguments are positional and must follow the binding
                                    // constructor's parameter order; several share a type, so a
                                    // swap would still compile. The root cast fails if the
                                    // layout's root is not a ConstraintLayout.
                                    return DialogExplorerBadgeBinding(
                                        view as ConstraintLayout,
                                        bgView,
                                        descView,
                                        explorerAnimView,
                                        grayExplorerIconView,
                                        guideView,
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

        // Reached only when some lookup returned null; getResourceName turns the stored id into
        // its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
