/*
 * Creates a new KeyboardLayoutListener for the owning NicknameDialog on each invocation.
 */
package com.vallenix.tutor.live.module.nickname.ui

class NicknameViewFactory(private val owner: NicknameDialog) : () -> KeyboardLayoutListener {

    override fun invoke(): KeyboardLayoutListener {
        return KeyboardLayoutListener(owner)
    }
}
