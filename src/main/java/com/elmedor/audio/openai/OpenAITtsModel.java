/*
 * Lists the two speech model choices; getDesc returns the identifier string each constant carries,
 * such as "tts-1-hd" for HD.
 */
package com.elmedor.audio.openai;

import org.jetbrains.annotations.NotNull;

public enum OpenAITtsModel {
    NORMAL("tts-1"),
    HD("tts-1-hd"),;

    @NotNull
    private final String desc;

    OpenAITtsModel(String desc) {
        this.desc = desc;
    }

    @NotNull
    public final String getDesc() {
        return this.desc;
    }
}
