/*
 * Accepts input of exactly ten characters after toString(); nine or eleven fail, and digits are
 * not checked.
 */
package com.elmedor.pigeon.module.userStart.login

object PhoneLengthValidator : (CharSequence) -> Boolean {
    override fun invoke(value: CharSequence): Boolean = value.toString().length == 10
}
