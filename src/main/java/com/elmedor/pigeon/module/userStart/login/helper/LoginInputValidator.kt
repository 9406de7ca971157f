package com.elmedor.pigeon.module.userStart.login.helper

import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.pigeon.R
import com.elmedor.pigeon.module.userStart.login.PasswordMinLengthValidator
import com.elmedor.pigeon.module.userStart.login.PhoneLengthValidator

/** Checks of the login form; each returns the error to show, or null when the input is fine. */
object LoginInputValidator {
    /** A phone number is 10 digits. */
    @JvmStatic
    fun validatePhone(phone: String): String? =
        if (PhoneLengthValidator(phone) && phone.all { it.isDigit() }) null
        else ResourceUtils.getString(R.string.tutor_phone_number_invalid)

    /** A password has at least 6 characters; a new one must equal its repetition. */
    @JvmStatic
    fun validatePassword(password: String, repeated: String, isLogin: Boolean): String? = when {
        !PasswordMinLengthValidator(password) ->
            ResourceUtils.getString(if (isLogin) R.string.tutor_tip_account_password_wrong else R.string.modify_password_fail)
        !isLogin && password != repeated -> ResourceUtils.getString(R.string.modify_password_fail)
        else -> null
    }
}
