/*
 * Hands a phone number back to the hosting activity as its result, then closes the fragment.
 */
package com.elmedor.pigeon.module.userStart.login

import android.content.Intent
import com.elmedor.pigeon.infra.fragment.BaseFragment

class PhoneNumberResultSender(
    private val fragment: BaseFragment
) : (String) -> Unit {
    override fun invoke(phoneNumber: String) {
        // Result code 1002 with the "phone_number" extra; if the fragment has no activity, no
        // result is set, but finish() still runs.
        fragment.activity?.setResult(
            1002,
            Intent().putExtra("phone_number", phoneNumber)
        )
        fragment.finish()
    }
}
