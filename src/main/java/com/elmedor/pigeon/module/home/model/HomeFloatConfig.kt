/*
 * Carries an image id and jump URL; each is nullable but defaults to empty.
 */
package com.elmedor.pigeon.module.home.model

import com.elmedor.pigeon.common.model.BaseData

class HomeFloatConfig(
    val imgId: String? = "",
    val jumpUrl: String? = ""
) : BaseData()
