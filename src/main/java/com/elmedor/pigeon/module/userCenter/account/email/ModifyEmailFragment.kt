/*
 * ModifyEmailFragment fills the field with the stored email, and the title bar's right button
 * saves the trimmed text. A save checks the format locally first. Then, in a coroutine tied to the
 * fragment's lifecycle, it updates the server, the stored user and the activity result in that
 * order, and closes the page.
 */
package com.elmedor.pigeon.module.userCenter.account.email

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.R
import com.elmedor.pigeon.infra.api.helper.ApiErrorHelper
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.infra.navigation.TitleNavigation
import com.elmedor.pigeon.module.base.user.helper.UserManager
import com.elmedor.pigeon.module.userCenter.account.api.ProfileApi
import kotlinx.coroutines.launch

/**
 * The email editor of the account page: saves the typed email to the profile and hands it back
 * as the "email" extra of an OK result.
 */
class ModifyEmailFragment : BaseFragment() {
    private val profileApi by lazy { ProfileApi() }

    override fun getLayoutId(): Int = R.layout.tutor_fragment_modify_email

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val input = view.findViewById<EditText>(R.id.emailInput)
        // With no stored user or no email the field starts empty.
        input.setText(UserManager.getCurrentUser()?.email.orEmpty())
        val navigation = view.findViewById<TitleNavigation>(R.id.navigation)
        navigation.setTitle(R.string.tutor_modify_email_title)
        navigation.setRightText(R.string.tutor_modify_email_save)
        navigation.setOnRightClickListener { save(input.text.toString().trim()) }
    }

    private fun save(email: String) {
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            ToastUtils.show(getString(R.string.tutor_modify_email_invalid))
            return
        }
        lifecycleScope.launch {
            showLoading(null)
            try {
                profileApi.updateEmail(email)
                // The stored user changes only after the server accepts the email; with no stored
                // user only the result is set.
                UserManager.getCurrentUser()?.let {
                    it.email = email
                    UserManager.saveCurrentUser(it)
                }
                activity?.setResult(Activity.RESULT_OK, Intent().putExtra("email", email))
                finish()
            } catch (e: TutorApiException) {
                // On an API error the page stays open for another try, and finally hides the
                // loading on both paths.
                ApiErrorHelper.showError(e)
            } finally {
                hideLoading()
            }
        }
    }
}
