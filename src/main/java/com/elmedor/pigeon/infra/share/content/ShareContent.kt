package com.elmedor.pigeon.infra.share.content

/** A generated image's share: the original and generated image ids and the text to go with them. */
data class ShareContent(val orgImageId: String?, val genImageId: String?, val text: String?)
