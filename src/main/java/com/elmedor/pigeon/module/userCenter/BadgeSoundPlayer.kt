package com.elmedor.pigeon.module.userCenter

import android.media.MediaPlayer
import com.elmedor.pigeon.R

/**
 * Extension functions for UserCenterFragment
 */

// Plays the badge detail sound, reusing the fragment's MediaPlayer.
internal fun UserCenterFragment.playBadgeDetailSound() {
    try {
        // With no context, nothing plays.
        val descriptor = context?.resources?.openRawResourceFd(R.raw.tutor_badge_detail) ?: return
        var player = mediaPlayer
        if (player == null) {
            player = MediaPlayer()
            mediaPlayer = player
        }
        // reset returns a reused player to the idle state; setDataSource is only allowed from
        // idle.
        player.reset()
        player.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
        descriptor.close()
        player.prepare()
        player.start()
    } catch (e: Exception) {
        // Playback failures are ignored.
    }
}
