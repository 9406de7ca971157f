/*
 * Describes one banner with optional image and link strings, keeping its raw style string private.
 */
package com.elmedor.pigeon.module.home.model

import com.elmedor.pigeon.common.model.BaseData

data class BannerItem(
    val imageUrl: String? = null,
    val link: String? = null,
    val id: Int = 0,
    private val style: String? = null
) : BaseData() {

    /**
     * A null or unrecognised style maps to BannerStyle.NONE.
     */
    fun getBannerStyle(): BannerStyle = BannerStyle.fromValue(style)

}
