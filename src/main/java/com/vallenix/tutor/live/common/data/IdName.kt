/*
 * Mutable id and name pair on BaseData; defaults are 0 and null.
 */
package com.vallenix.tutor.live.common.data

import com.elmedor.pigeon.common.model.BaseData

data class IdName(
        var id: Int = 0,
        var name: String? = null)
    : BaseData()
