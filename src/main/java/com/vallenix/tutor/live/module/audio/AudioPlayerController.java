/*
 * Listens on an event bus for audio-play events and acts only when the event's episode id equals
 * targetEpisodeId. A matching event builds a player for an mp3 in the app assets and starts
 * preparing it. The player takes its context and options from the shared PlayerManager, and the
 * manager's error listener is attached. The player is added to the manager's player list before
 * its data source is set. The event's prepared and completion callbacks are wrapped in listeners
 * on that player.
 */
package com.vallenix.tutor.live.module.audio;


import com.vallenix.engine.playerv2.YLPlayer;
import com.vallenix.engine.playerv2.YLPlayerDataSource;
import com.vallenix.tutor.live.engine.player.CompletionListener;
import com.vallenix.tutor.live.engine.player.ErrorListener;
import com.vallenix.tutor.live.engine.player.PlayerManager;
import com.vallenix.tutor.live.engine.player.PreparedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

/**
 * Plays a bundled audio clip when an YLAudioPlayEvent arrives for the targeted episode.
 */
public final class AudioPlayerController {
    public int targetEpisodeId;

    public PlayerManager playerManager;

    @Subscribe
    public final void onYLAudioPlayEvent(@NotNull YLAudioPlayEvent event) {
        // Events for any other episode are ignored; while targetEpisodeId is left at its default
        // 0, only episode 0 matches.
        if (event.getEpisodeId() != this.targetEpisodeId) {
            return;
        }
        PlayerManager playerManager = this.playerManager;
        String audioName = event.getAudioName();
        Function0<Unit> onAudioCompleted = event.getOnAudioCompleted();
        Function0<Unit> onAudioPrepared = event.getOnAudioPrepared();
        // The audio is an mp3 bundled in the app's assets
        YLPlayerDataSource source = new YLPlayerDataSource();
        source.path = "asset:///mp3/" + audioName;
        source.presetMediaMine = 1;
        source.ioScheme = 0;
        YLPlayer player = new YLPlayer(playerManager.context);
        player.setOptions(playerManager.playerOptions.getValue());
        player.setPlayRate(1.0F);
        player.setOnErrorListener(new ErrorListener(playerManager));
        player.setOnPreparedListener(new PreparedListener(onAudioPrepared, player));
        playerManager.getPlayers().add(player);
        player.setOnCompletedListener(new CompletionListener(onAudioCompleted, playerManager));
        player.setDataSource(source, false);
        player.prepare();
    }
}
