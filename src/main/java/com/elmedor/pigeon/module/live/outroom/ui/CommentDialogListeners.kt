package com.elmedor.pigeon.module.live.outroom.ui

import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText

/** Keeps the end of the comment in sight while it is typed. */
class CommentTextWatcher(val inputField: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        inputField.setSelection(inputField.text.length)
    }
}

/** A cancelled comment dialog still lets the after-class flow go on. */
class CancelListener(val dialog: EpisodeCommentDialog) : DialogInterface.OnCancelListener {
    override fun onCancel(d: DialogInterface?) {
        dialog.notifyCallback()
    }
}

/** Records the tallest the dialog has been, in maxDialogHeight. */
class GlobalLayoutListener(val dialog: EpisodeCommentDialog) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val height = dialog.getDialogContainer().height.toFloat()
        if (height > dialog.maxDialogHeight) {
            dialog.maxDialogHeight = height
        }
    }
}

/** On dismiss, takes [layoutListener] off the dialog's container. */
class DialogDismissListener(
    val dialog: EpisodeCommentDialog,
    val layoutListener: ViewTreeObserver.OnGlobalLayoutListener,
    val mode: Int
) : DialogInterface.OnDismissListener {
    override fun onDismiss(d: DialogInterface?) {
        dialog.getDialogContainer().viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}

/** The first rating's slide-in once the grown dialog is laid out: from its growth back to where it stands. */
class LayoutChangeListener(val dialog: EpisodeCommentDialog, val originalHeight: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)
        val finalY = v.translationY
        v.translationY = (v.height + finalY) - originalHeight
        ObjectAnimator.ofFloat(v, View.TRANSLATION_Y, v.translationY, finalY).apply {
            duration = 300L
        }.start()
    }
}
