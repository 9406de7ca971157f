/*
 * Accepts input of six or more characters: five fails, while six passes.
 */
package com.elmedor.pigeon.module.userStart.login

object NewPasswordMinLengthValidator : (CharSequence) -> Boolean {
    override fun invoke(value: CharSequence): Boolean = value.length >= 6
}
