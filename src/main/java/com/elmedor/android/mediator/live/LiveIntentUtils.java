/*
 * Reads the ended episode id from an Intent.
 */
package com.elmedor.android.mediator.live;

import android.content.Intent;

import org.jetbrains.annotations.NotNull;

public final class LiveIntentUtils {
    /*region 解析直播结束的 episode_id*/
    public static final int getEndedEpisodeId(@NotNull Intent intent) {
        final String endedEpisodeId = "live_session_ended_episode_id_key";
        // getIntExtra returns 0 when the extra is absent, so 0 stands for no id.
        return intent.getIntExtra(endedEpisodeId, 0);
    }
    /*endregion*/
}
