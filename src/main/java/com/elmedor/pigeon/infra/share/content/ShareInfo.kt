package com.elmedor.pigeon.infra.share.content

/** What a text share sends: the text, the link (Facebook shares only the link) and Facebook's own text. */
class ShareInfo(
    @JvmField val text: String?,
    @JvmField val link: ShareContent2?,
    @JvmField val facebookText: String?
)
