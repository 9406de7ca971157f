/*
 * Stacks a full-size FrameLayout for the video under a name label pinned to the bottom. The
 * handler's show type, name, mute and speaking state are applied to these two views.
 */
package com.vallenix.tutor.live.module.mic.videomic.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.vallenix.tutor.live.module.mic.videomic.data.VideoMicViewShowType

/** The on-mic user's video with the name over it; the engine renders into [videoView]. */
class VideoMicView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), VideoMicView2 {
    private val video = FrameLayout(context)
    private val nameView = TextView(context)
    private var showType = VideoMicViewShowType.NORMAL

    init {
        addView(video, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(nameView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM))
    }

    override fun setShowType(type: VideoMicViewShowType) {
        showType = type
        // Only the slim replay type hides the name; every other type shows it.
        nameView.visibility = if (type == VideoMicViewShowType.REPLAY_SLIM_VERSION) View.GONE else View.VISIBLE
    }

    override fun setUserName(userName: String?) {
        nameView.text = userName ?: ""
    }

    override fun setVolume(volume: Float) {
    }

    override fun setMuted(mute: Boolean) {
        // Muting dims the video to half opacity rather than hiding it.
        video.alpha = if (mute) 0.5f else 1f
    }

    override fun setSpeakingVisible(visible: Boolean) {
        // Speaking is shown through the label's selected state.
        nameView.isSelected = visible
    }

    override fun getVideoView(): View = video
}
