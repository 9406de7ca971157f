package com.elmedor.pigeon.infra.share

import android.app.Activity
import com.elmedor.pigeon.infra.share.model.PreShareInfoBean
import com.elmedor.pigeon.infra.share.model.ShareContentType

/** One share request: the activity it starts from, what it is about, and the page's ready-made share text. */
class ShareParams(val activity: Activity?, val contentType: ShareContentType, val id: Int) {
    var preShareInfo: PreShareInfoBean? = null
}
