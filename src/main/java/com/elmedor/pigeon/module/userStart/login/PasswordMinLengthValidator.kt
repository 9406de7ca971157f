/*
 * Accepts input of six or more characters: "abcde" fails, while "abcdef" passes.
 */
package com.elmedor.pigeon.module.userStart.login

object PasswordMinLengthValidator : (CharSequence) -> Boolean {
    override fun invoke(value: CharSequence): Boolean = value.length >= 6
}
