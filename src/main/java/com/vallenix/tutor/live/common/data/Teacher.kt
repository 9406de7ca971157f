/*
 * Immutable teacher record on BaseData; id is exposed as a plain JVM field.
 */
package com.vallenix.tutor.live.common.data

import com.elmedor.pigeon.common.model.BaseData

data class Teacher(
        @JvmField val id: Int = 0,
        val nickname: String? = null,
        val avatar: String? = null)
    : BaseData()
