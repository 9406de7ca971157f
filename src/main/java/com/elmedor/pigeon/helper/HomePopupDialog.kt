/*
 * A cancelable full-screen dialog that shows one image and a close icon. Tapping the image calls
 * onDismissListener, routes imageUrl through UriRouterRegistry and then dismisses; the close icon
 * only dismisses. The init block inflates and binds the layout and dismisses the dialog when the
 * owning activity is destroyed. Callers must set imageDrawable, imageUrl and onDismissListener
 * before the dialog is first shown, because onCreate applies them through setContentView.
 */
package com.elmedor.pigeon.helper

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import com.elmedor.android.common.util.AppContext
import com.elmedor.android.common.extension.ImageViewExtensions
import com.elmedor.android.common.util.DisplayUtils
import com.elmedor.android.common.util.WindowUtils
import com.elmedor.pigeon.R
import com.elmedor.pigeon.databinding.PigeonHomePopupDialogBinding
import com.elmedor.pigeon.infra.activity.BaseActivity
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import kotlin.math.min

class HomePopupDialog(val activity: BaseActivity, themeResId: Int = android.R.style.Theme_Translucent_NoTitleBar) :
    Dialog(activity, themeResId) {

    val binding: PigeonHomePopupDialogBinding

    var onDismissListener: (() -> Unit)? = null
    var imageUrl: String? = null
    var imageDrawable: Drawable? = null

    init {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        WindowUtils.initDialogWindow(window)
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                dismiss()
            }
        })
        // Bind the popup layout's views, failing when a required one is missing
        val view = LayoutInflater.from(context).inflate(R.layout.pigeon_home_popup_dialog, null, false)
        // missingId starts as closeIcon and switches to contentView only after closeIcon is found,
        // so the exception names the first view that is absent.
        var missingId = R.id.closeIcon
        val closeIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.closeIcon)
        val contentView = if (closeIcon != null) {
            missingId = R.id.contentView
            ViewBindings.findChildViewById<ImageView>(view, R.id.contentView)
        } else null
        if (closeIcon == null || contentView == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // Casting assumes the root of the layout is a RelativeLayout.
        binding = PigeonHomePopupDialogBinding(view as RelativeLayout, closeIcon, contentView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        imageDrawable?.let { drawable ->
            val width = drawable.intrinsicWidth / 3 * AppContext.getApplicationContext().resources.displayMetrics.density
            val maxWidth = min(width.toInt(), MAX_WIDTH)
            binding.contentView.layoutParams = binding.contentView.layoutParams.apply{ this.width = maxWidth}
            ImageViewExtensions.setImage(binding.contentView, drawable)
        }
        binding.closeIcon.setOnClickListener {
            this.dismiss()
        }
        binding.contentView.setOnClickListener {
            // onDismissListener runs only on an image tap, not on the close icon, a back press or
            // an outside touch.
            onDismissListener?.invoke()
            imageUrl?.let { UriRouterRegistry.route(activity, Uri.parse(it), null) }
            dismiss()
        }
    }

    companion object {
        @JvmField
        val MAX_WIDTH: Int = DisplayUtils.getScreenWidth() - (35 * AppContext.getApplicationContext().resources.displayMetrics.density).toInt() * 2
    }
}
