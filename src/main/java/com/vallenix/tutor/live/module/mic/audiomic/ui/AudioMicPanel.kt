package com.vallenix.tutor.live.module.mic.audiomic.ui

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.MicUserInfoBinding

/**
 * The room's audio mic panel. Its views are inflated from the room layout's stub on first use,
 * or taken from the container when the stub was already inflated.
 */
class AudioMicPanel(val rootView: View) {

    val binding: MicUserInfoBinding by lazy {
        val stub: ViewStub? = rootView.findViewById(ViewIds.audioMicViewStub)
        val root = (stub?.inflate() ?: rootView.findViewById(ViewIds.audioMicContainer)) as FrameLayout
        MicUserInfoBinding(
            root,
            root.findViewById(ViewIds.avatarView),
            root.findViewById(ViewIds.micApplyBtn),
            root.findViewById(ViewIds.micContentContainer),
            root.findViewById(ViewIds.audioMicStatusView),
            root.findViewById(ViewIds.micUserInfoGroup),
            root.findViewById(ViewIds.micWaitTipView),
            root.findViewById(ViewIds.nickNameView),
            root.findViewById(ViewIds.onMicTipView),
            root.findViewById(ViewIds.toggleBtn),
            root.findViewById(ViewIds.volumeBar)
        )
    }
}
