package com.elmedor.pigeon.infra.share

import com.elmedor.pigeon.infra.share.model.ShareListener

/** Passes a share's outcome on to a [ShareListener]. */
class ShareListenerAdapter(private val listener: ShareListener) : ClickEvent(null) {
    override fun onResult(sent: Boolean) = if (sent) listener.onShareFinished() else listener.onShareFailed()

    override fun onCancel() = listener.onShareCancelled()
}
