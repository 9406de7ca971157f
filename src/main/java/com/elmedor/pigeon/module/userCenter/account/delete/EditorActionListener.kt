/*
 * Only IME_ACTION_DONE is consumed, by calling the fragment's confirmDeletion and returning true.
 * Any other action returns false and is left to the text view's default handling.
 */
package com.elmedor.pigeon.module.userCenter.account.delete

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/** The keyboard's done key confirms as the button does. */
class EditorActionListener(private val fragment: AccountDeleteConfirmFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false
        }
        fragment.confirmDeletion()
        return true
    }
}
