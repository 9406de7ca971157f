/*
 * True only for exactly ten characters. Spaces count, so "12345 67890" (eleven characters) fails.
 */
package com.elmedor.pigeon.module.userStart.login.ui

object PhoneNumberLengthCheck : (CharSequence) -> Boolean {
    override fun invoke(phoneNumber: CharSequence): Boolean {
        return phoneNumber.length == 10
    }
}
