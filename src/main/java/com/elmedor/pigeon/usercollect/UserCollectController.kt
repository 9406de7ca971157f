package com.elmedor.pigeon.usercollect

import androidx.lifecycle.lifecycleScope
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.api.helper.ApiErrorHelper
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.module.base.user.helper.UserManager
import com.elmedor.pigeon.module.usercollect.StringResources
import com.elmedor.pigeon.module.userCenter.account.api.ProfileApi
import com.elmedor.pigeon.usercollect.model.UserInfoType
import kotlinx.coroutines.launch

/**
 * Submits what the user-info collection dialog collects for [fragment]'s page and keeps the stored
 * user up to date.
 */
class UserCollectController(val fragment: BaseFragment) {

    companion object {
        private val profileApi by lazy { ProfileApi() }

        /**
         * Submits [value] for [type]; [completion] gets "" once the profile holds it, else the
         * message to show.
         */
        @JvmStatic
        fun collectUserInfo(controller: UserCollectController, type: UserInfoType, value: String, completion: (String) -> Unit) {
            controller.fragment.lifecycleScope.launch {
                val message = try {
                    when (type) {
                        UserInfoType.NICKNAME -> {
                            if (value.length > 20) {
                                throw IllegalArgumentException(ResourceUtils.getString(StringResources.user_info_collect_nickname_more_than_20_tips))
                            }
                            profileApi.updateNickname(value)
                            UserManager.refreshUser(false)
                            ""
                        }
                        else -> {
                            profileApi.updateProfile(type.value, value)
                            UserManager.refreshUser(false)
                            ""
                        }
                    }
                } catch (e: TutorApiException) {
                    ApiErrorHelper.getErrorMessage(e)
                } catch (e: IllegalArgumentException) {
                    e.message.orEmpty()
                }
                completion(message)
            }
        }

        /** The value as the profile shows it; an unset value shows nothing. */
        @JvmStatic
        fun formatValue(type: UserInfoType, value: String?): String? = value?.takeIf { it.isNotBlank() }
    }
}
