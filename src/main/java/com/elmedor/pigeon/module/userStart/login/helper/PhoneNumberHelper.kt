package com.elmedor.pigeon.module.userStart.login.helper

/** Phone numbers in the form the login uses: the 10 digits of an Indian mobile number. */
object PhoneNumberHelper {
    /** Drops everything but digits and a leading country code 91 (or 0) from a 10-digit number. */
    @JvmStatic
    fun format(phone: String): String {
        val digits = phone.filter { it.isDigit() }
        return when {
            digits.length == 12 && digits.startsWith("91") -> digits.substring(2)
            digits.length == 11 && digits.startsWith("0") -> digits.substring(1)
            else -> digits
        }
    }

    /** [format] of a number from the phone's hint, or null when there is none. */
    @JvmStatic
    fun normalize(phone: String?): String? = phone?.let { format(it) }
}
