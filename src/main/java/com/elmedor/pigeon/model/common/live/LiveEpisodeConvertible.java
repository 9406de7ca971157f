package com.elmedor.pigeon.model.common.live;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 可以被转换为 {@link LiveEpisode} 的类型.
 */
public interface LiveEpisodeConvertible {

    /**
     * @return {@link LiveEpisode}
     */
    @NotNull
    LiveEpisode toLiveEpisode();

    /**
     * May return null, so check before parsing the JSON.
     */
    @Nullable
    String followingConsequentEpisodesToJson();
}
