package com.vallenix.tutor.live.engine.player

import android.content.Context
import com.vallenix.engine.playerv2.YLPlayer
import com.vallenix.engine.playerv2.YLPlayerOptions
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The room's sound players: the context they are built on, the options each gets (sound only,
 * started by the prepared listener) and the players still playing, released with the room.
 */
class PlayerManager(@JvmField val context: Context) {

    @JvmField
    val playerOptions: Lazy<YLPlayerOptions> = lazy {
        YLPlayerOptions().apply { videoDisable = true }
    }

    val players: MutableList<YLPlayer> = CopyOnWriteArrayList()

    /** Drops a player that ended or failed. */
    fun remove(player: YLPlayer) {
        if (players.remove(player)) {
            player.destroy()
        }
    }

    fun release() {
        players.forEach { it.destroy() }
        players.clear()
    }
}

/** Starts the prepared sound and tells the event's sender. */
class PreparedListener(
    private val onAudioPrepared: (() -> Unit)?,
    private val player: YLPlayer
) : YLPlayer.OnPreparedListener {
    override fun onPrepared(player: YLPlayer) {
        this.player.play()
        onAudioPrepared?.invoke()
    }
}

/** Tells the event's sender that the sound ended and drops its player. */
class CompletionListener(
    private val onAudioCompleted: (() -> Unit)?,
    private val playerManager: PlayerManager
) : YLPlayer.OnCompletedListener {
    override fun OnCompleted(player: YLPlayer) {
        onAudioCompleted?.invoke()
        playerManager.remove(player)
    }
}

/** Drops a player whose sound can't be played. */
class ErrorListener(private val playerManager: PlayerManager) : YLPlayer.OnErrorListener {
    override fun OnError(player: YLPlayer, what: Int, extra: Int) {
        playerManager.remove(player)
    }
}
