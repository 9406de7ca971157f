/*
 * Toggles the video mic panel's sticker entry button. The click is logged with the button's state
 * before the toggle, the panel's callback is told the new state, and then the button's selected
 * flag is updated to match.
 */
package com.vallenix.tutor.live.module.mic.videomic.ui;

import android.view.View;

import com.vallenix.tutor.live.databinding.LiveMicPanelBinding;
import com.vallenix.tutor.live.highschool.module.frog.FrogLogger;
import com.vallenix.tutor.live.module.mic.videomic.VideoMicCallback;

public final class StickerEntryClickListener implements android.view.View.OnClickListener {
    public final LiveMicPanelBinding binding;
    public final VideoMicPanelView panel;

    public StickerEntryClickListener(VideoMicPanelView videoMicPanelView, LiveMicPanelBinding liveMicPanelBinding) {
        this.panel = videoMicPanelView;
        this.binding = liveMicPanelBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        VideoMicPanelView videoMicPanelView = this.panel;
        LiveMicPanelBinding liveMicPanelBinding = this.binding;
        // selected is the state before the click, and that is what gets logged.
        boolean selected = liveMicPanelBinding.stickerEntryBtn.isSelected();
        int toggleMargin = VideoMicPanelView.Companion.getToggleTopRightMargin();
        videoMicPanelView.logStickerEntry("/click/LiveVideoMic/StickerEntry", selected);
        FrogLogger frogLogger = FrogLogger.INSTANCE;
        // z is the state after this click. The callback receives it before the button is updated,
        // so isSelected still returns the old value during the callback.
        boolean z = !liveMicPanelBinding.stickerEntryBtn.isSelected();
        VideoMicCallback videoMicCallback = videoMicPanelView.listener;
        if (videoMicCallback != null) {
            videoMicCallback.onClickStickerEntry(z);
        }
        // Set even when no callback is registered, so the button keeps toggling on its own.
        liveMicPanelBinding.stickerEntryBtn.setSelected(z);
    }
}
