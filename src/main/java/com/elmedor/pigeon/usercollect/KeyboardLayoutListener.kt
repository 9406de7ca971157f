/*
 * Grows the dialog's content container when the soft keyboard covers the bottom of the dialog. On
 * each global layout pass it measures how much of the root lies below the window's visible frame.
 * It unregisters itself after the first pass that sees the keyboard shown.
 */
package com.elmedor.pigeon.usercollect

import android.graphics.Rect
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.updateLayoutParams
import com.elmedor.common.log.Logger

class KeyboardLayoutListener(
    private val dialog: UserInfoCollectDialog,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        with(dialog) {
            if (!binding.root.isLaidOut) {
                return
            }

            val rootHeight = binding.root.height
            val rect = Rect()
            binding.root.getWindowVisibleDisplayFrame(rect)
            // This is the height of the root hidden below the visible frame; for example, a root
            // of 2000 px with a visible bottom of 1200 px gives 800.
            val coverHeight = rootHeight - rect.bottom
            val paddingBottom = binding.contentContainer.paddingBottom
            // A cover less than 100 px beyond the existing bottom padding counts as no keyboard,
            // and the listener stays registered for a later pass.
            if (coverHeight - paddingBottom < 100) {
                Logger.tag("UserInfoCollectDialog")
                Logger.d("on soft keyboard hide")
                return
            }

            val suggestHeight = UserInfoCollectDialog.SheetHeightPx + coverHeight
            Logger.tag("UserInfoCollectDialog")
            Logger.d("on soft keyboard show content=${suggestHeight}, cover=${coverHeight}")

            if (binding.contentContainer.height < suggestHeight) {
                binding.contentContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = suggestHeight
                }
            }

            // After removal, later keyboard changes no longer resize the container.
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this@KeyboardLayoutListener)
        }
    }

}
