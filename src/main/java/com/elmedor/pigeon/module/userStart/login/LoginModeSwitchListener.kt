package com.elmedor.pigeon.module.userStart.login

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.pigeon.R
import kotlin.jvm.internal.Ref

/**
 * The login screen's mode button (debug builds): toggles between the OTP form and the password
 * form. The same job as the login branch (kind 1) of the merged LiveBoatClickListener.
 */
class LoginModeSwitchListener(
    private val isSmsState: Ref.BooleanRef,
    private val loginFragment: LoginFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        isSmsState.element = !isSmsState.element
        val passwordView = loginFragment.passwordLoginView!!
        val fetchView = loginFragment.getFetchView()
        val currentView: ConstraintLayout = if (isSmsState.element) passwordView else fetchView
        val nextView: ConstraintLayout = if (isSmsState.element) fetchView else passwordView
        val phone = if (isSmsState.element) fetchView.getPhoneNumber() else passwordView.getPhoneNumber()
        loginFragment.switchView(currentView, nextView, phone ?: "", isSmsState.element)
        loginFragment._binding.loginModeSwitchBtn.text = ResourceUtils.getString(
            if (isSmsState.element) R.string.login_with_sms_code else R.string.login_with_password
        )
    }
}
