package com.elmedor.pigeon.module.userCenter.account.delete

import android.graphics.Rect
import android.view.ViewTreeObserver

/** Keeps the confirm button above the keyboard: the part of the page it covers is [AccountDeleteConfirmFragment.topPadding]. */
class KeyboardLayoutListener(private val fragment: AccountDeleteConfirmFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val root = fragment.view ?: return
        val rect = Rect()
        root.getWindowVisibleDisplayFrame(rect)
        val covered = (root.height - rect.bottom).coerceAtLeast(0).toFloat()
        fragment.topPadding = covered
        fragment._binding.bottomBtn.translationY = -covered
    }
}
