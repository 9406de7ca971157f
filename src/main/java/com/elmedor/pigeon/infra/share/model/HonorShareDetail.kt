package com.elmedor.pigeon.infra.share.model

/** A page's honour to share: how many answers were correct and the honour picture's image id. */
class HonorShareDetail(
    @JvmField val shareData: Int,
    @JvmField val imageUrl: String?,
)
