package com.elmedor.pigeon.infra.image

/** Tag on an image request naming where the image shows (keyfrom) and for what (activityId); read by the image load log. */
data class CoilImageExtra(val keyfrom: String?, val activityId: String?)
