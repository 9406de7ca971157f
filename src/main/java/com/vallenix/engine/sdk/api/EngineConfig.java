/*
 * Chooses the audio encoder from one engine parameter: when the check on the OPUS2 16K flag
 * succeeds it returns OPUS, and in every other case ISAC, logging the choice either way.
 */
package com.vallenix.engine.sdk.api;

import com.vallenix.engine.common.EngineParametersGetter;
import com.vallenix.engine.common.Logger;

public class EngineConfig {
    private static final String kTag = "EngineConfigJava";

    public enum AudioEncoderType {
        OPUS,
        ISAC
    }

    public static AudioEncoderType getAudioEncoderType() {
        if (EngineParametersGetter.isEnableAndTryLock("ENABLE_AUDIO_ENCODER_OPUS2_16K")) {
            Logger.i(kTag, "getAudioEncoderType ENABLE_AUDIO_ENCODER_OPUS2_16K: opus");
            return AudioEncoderType.OPUS;
        }

        Logger.i(kTag, "getAudioEncoderType ENABLE_AUDIO_ENCODER_OPUS2_16K: isac");
        return AudioEncoderType.ISAC;
    }
}
