/*
 * Data holder with a single optional user type string, which is null by default.
 */
package com.elmedor.pigeon.module.userStart.login.data

import com.elmedor.pigeon.common.model.IData

data class CurrentUserInfo(
    val userType: String? = null,
) : IData
