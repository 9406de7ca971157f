/*
 * Holds a nullable list of scholarYears values, null by default.
 */
package com.elmedor.pigeon.module.userCenter.model

import com.elmedor.pigeon.common.model.IData

data class ScholarDetail(
    val scholarYears: List<Long>? = null
) : IData
