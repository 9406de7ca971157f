/*
 * Wraps the H5 jump URL; empty by default, yet nullable.
 */
package com.elmedor.pigeon.module.live.outroom.data

import com.elmedor.pigeon.common.model.BaseData

data class RedirectH5Action(
    val jumpUrl: String? = ""
) : BaseData()
