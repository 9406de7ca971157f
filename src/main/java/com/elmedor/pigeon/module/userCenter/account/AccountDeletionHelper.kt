/*
 * Decides whether the avatar and nickname change entrances should show, using the current user and
 * stored click flags, and asks the server whether an account deletion is pending.
 * launchDeleteAccountCheck starts a coroutine in the fragment's lifecycle scope that fetches the
 * deletion info. Without a usable record it calls onNonDelete; otherwise it shows a dialog whose
 * positive button runs AccountDeleteTask. The dialog is kept in currentDialog, so a new dialog
 * dismisses the old one and the fragment's destruction dismisses it too.
 */
package com.elmedor.pigeon.module.userCenter.account

import android.app.Dialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.elmedor.android.common.dialog.DialogBuilder
import com.elmedor.android.common.extension.showSafely
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.TimeUtils
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.R
import com.elmedor.pigeon.infra.api.helper.ApiErrorHelper
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.storage.pref.PrefStore
import com.elmedor.pigeon.module.base.user.helper.UserManager
import com.elmedor.pigeon.module.userCenter.account.api.ProfileApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.regex.Pattern

object AccountDeletionHelper {
    /**
     * Shared by every caller; holds only the most recently created dialog.
     */
    var currentDialog: Dialog? = null

    @JvmStatic
    fun shouldShowAvatarEntrance(): Boolean {
        val user = UserManager.getCurrentUser()
        // A null user also gives true here, since a null avatar counts as blank, unlike the
        // nickname check which returns false.
        return (user?.avatar.isNullOrBlank()) &&
                !getAccountPrefs().preferences
                    .getBoolean(KEY_HAS_CLICKED_MODIFY_AVATAR_ENTRANCE, false)
    }

    @JvmStatic
    fun shouldShowNicknameEntrance(): Boolean {
        val user = UserManager.getCurrentUser() ?: return false
        // Only a system-generated nickname can make the entrance appear.
        if (!user.isSystemGenNickname()) return false

        return !getAccountPrefs().preferences
            .getBoolean(KEY_HAS_CLICKED_MODIFY_NICKNAME_ENTRANCE, false)
    }

    fun launchDeleteAccountCheck(
        fragment: BaseFragment,
        onNonDelete: (() -> Unit)? = null
    ): Job {
        return fragment.lifecycleScope.launch {
            checkDeleteAccount(onNonDelete, fragment)
        }
    }

    private fun showDeleteAccountDialog(
        fragment: BaseFragment,
        recordId: Int,
        status: String
    ) {
        // Dismissing first keeps at most one deletion dialog visible across fragments.
        currentDialog?.dismiss()

        // One observer is added per dialog shown; each removes itself on destroy and clears the
        // shared dialog reference.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                fragment.lifecycle.removeObserver(this)
                currentDialog?.dismiss()
                currentDialog = null
            }
        })

        val displayFrog = FrogTracker.create()
        displayFrog.extra("status", status)
        displayFrog.extra("details", fragment::class.java.simpleName)
        displayFrog.log("/event/DeleteAccountDeadlineDialog/Display")

        val dialog = DialogBuilder(fragment.requireContext()).apply {
            setTitle(ResourceUtils.getString(R.string.tutor_cancel_account_delete_title))
            setMessage(ResourceUtils.formatString(R.string.tutor_cancel_account_delete_desc, status))
            setPositiveButton(ResourceUtils.getString(R.string.tutor_cancel_account_delete_ok)) { _, _ ->
                val clickFrog = FrogTracker.create()
                clickFrog.extra("status", status)
                clickFrog.extra("details", fragment::class.java.simpleName)
                clickFrog.log("/click/DeleteAccountDeadlineDialog/CancelButton")
                // Running in lifecycleScope ties the cancellation request to the fragment, so it
                // stops if the fragment is destroyed.
                fragment.lifecycleScope.launch { cancelDeleteAccountTask(fragment, recordId) }
            }
            setNegativeButton(ResourceUtils.getString(R.string.tutor_cancel_account_delete_cancel))
        }.create().also { currentDialog = it }

        dialog.showSafely()
    }

    private suspend fun checkDeleteAccount(onNonDelete: (() -> Unit)?, fragment: BaseFragment) {
        // A callback marks a caller-driven check, which shows loading and errors; checks without
        // one stay silent.
        if (onNonDelete != null) {
            fragment.showLoading("")
        }

        try {
            val deleteAccountInfo = profileApi.getDeleteAccountInfo()
            if (deleteAccountInfo.recordId <= 0) {// <= 0 means no delete record
                onNonDelete?.invoke()
                return // no delete record
            }

            // valid delete record
            if (deleteAccountInfo.cancelTime <= 0) {// invalid delete record
                onNonDelete?.invoke()
                return
            }

            // Now we have a delete record, show the dialog
            if (fragment.lifecycle.currentState >= Lifecycle.State.STARTED) {
                showDeleteAccountDialog(fragment, deleteAccountInfo.recordId, TimeUtils.formatDate(deleteAccountInfo.cancelTime))
            }
        } catch (e: TutorApiException) {
            if (onNonDelete != null) {
                ApiErrorHelper.showDefaultError()
            }
        } finally {
            // The finally block pairs with the showLoading above, so loading hides on success, on
            // early return and on error.
            if (onNonDelete != null) {
                fragment.hideLoading()
            }
        }
    }

    private suspend fun cancelDeleteAccountTask(fragment: BaseFragment, recordId: Int) {
        AccountDeleteTask(fragment, recordId).run()
    }

    fun getAccountPrefs(): PrefStore {
        return accountPrefStore
    }

    private const val KEY_PREFS_ACCOUNT = "account_red_point"
    private const val KEY_HAS_CLICKED_MODIFY_AVATAR_ENTRANCE = "key_has_clicked_modify_avatar_entrance"
    private const val KEY_HAS_CLICKED_MODIFY_NICKNAME_ENTRANCE = "key_has_clicked_modify_nickname_entrance"

    /**
     * Created on first access, so no preference store is opened until a check or entrance query
     * needs it.
     */
    private val accountPrefStore by lazy { PrefStore(KEY_PREFS_ACCOUNT) }

    private val accountPasswordRegex = Pattern.compile("[a-zA-Z0-9_\\- ]*")

    val profileApi by lazy { ProfileApi() }

}
