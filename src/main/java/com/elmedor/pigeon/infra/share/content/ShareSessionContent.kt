package com.elmedor.pigeon.infra.share.content

import android.graphics.Bitmap
import com.elmedor.pigeon.infra.model.user.User

/** A session report's honour picture ([body]) with the user it belongs to and its score. */
class ShareSessionContent(body: Bitmap, val shareData: Int, val user: User) : ShareImageContent(body)
