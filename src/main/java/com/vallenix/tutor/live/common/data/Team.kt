/*
 * Immutable team id and name on BaseData, defaulting to 0 and null.
 */
package com.vallenix.tutor.live.common.data

import com.elmedor.pigeon.common.model.BaseData

data class Team(val id: Int = 0, val name: String? = null) : BaseData()
