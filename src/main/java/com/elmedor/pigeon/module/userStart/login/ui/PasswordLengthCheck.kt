/*
 * True for six or more characters, so empty text gives false.
 */
package com.elmedor.pigeon.module.userStart.login.ui

object PasswordLengthCheck : (CharSequence) -> Boolean {
    override fun invoke(s: CharSequence): Boolean {
        return s.length >= 6
    }
}
