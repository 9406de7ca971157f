/*
 * Holds an optional list of tag statistics that defaults to null.
 */
package com.elmedor.pigeon.module.payment.model

import com.elmedor.pigeon.common.model.BaseData

data class ExitPayRetainDialogConfig(
    val tags: List<TagStatData>? = null
) : BaseData()
