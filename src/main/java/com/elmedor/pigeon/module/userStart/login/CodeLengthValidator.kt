/*
 * Accepts input of exactly six characters: "12345" fails, while "123456" passes.
 */
package com.elmedor.pigeon.module.userStart.login

object CodeLengthValidator : (CharSequence) -> Boolean {
    override fun invoke(value: CharSequence): Boolean = value.length == 6
}
