/*
 * Data holder with a status flag that defaults to false and an optional LoginUser.
 */
package com.elmedor.pigeon.module.userStart.login.data

import com.elmedor.pigeon.common.model.IData

data class BindTrialAccountResult(
    val status: Boolean = false,
    val user: LoginUser? = null
) : IData
