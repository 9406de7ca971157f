/*
 * Wraps a nullable user type string as an IData value.
 */
package com.elmedor.pigeon.module.base.user.models

import com.elmedor.pigeon.common.model.IData

data class UserPaidInfo(val userType: String?) : IData
