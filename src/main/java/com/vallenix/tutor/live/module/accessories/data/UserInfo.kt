/*
 * Basic user profile for rank entries, holding an avatar, a numeric id and a nickname.
 */
package com.vallenix.tutor.live.module.accessories.data

import com.elmedor.pigeon.common.model.IData

data class UserInfo(
    val avatar: String? = null,
    val id: Int = 0,
    val nickname: String = ""
) : IData
