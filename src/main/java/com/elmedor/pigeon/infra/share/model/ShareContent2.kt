package com.elmedor.pigeon.infra.share.model

/**
 * An image share asked for by a page: the image [url] (else [fallbackUrl], a local path), the
 * [copy] text going with it, and either one share [method] or the [items] (methods) to offer.
 */
class ShareContent2(
    val url: String?,
    val fallbackUrl: String?,
    val copy: String?,
    val method: String?,
    val items: List<String>?,
)
