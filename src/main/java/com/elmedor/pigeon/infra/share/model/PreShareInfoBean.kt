package com.elmedor.pigeon.infra.share.model

/** Share text a page sends ready-made (its shareInfo JSON). */
data class PreShareInfoBean(
    val title: String? = null,
    val description: String? = null,
    val url: String? = null,
)
