/*
 * Holds a box's id, title, subtitle and image id, each defaulted.
 */
package com.elmedor.pigeon.module.home.model

import com.elmedor.pigeon.common.model.IData

data class Box(
    val id: Int = 0,
    val title: String? = null,
    val subtitle: String? = null,
    val descriptionImageId: String? = null
) : IData
