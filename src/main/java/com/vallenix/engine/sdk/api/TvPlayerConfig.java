/*
 * Playback settings passed to TvEngine.prepareAsync, built only through the nested Builder because
 * the constructor is private. build() copies the four Builder fields into a new instance on each
 * call.
 */
package com.vallenix.engine.sdk.api;

public class TvPlayerConfig {
    private boolean loop = false;
    /**
     * Defaults are loop off and maxBytes -1; startTimeMs and toleranceMs start at 0. The Builder's
     * initializers are the ones that count, since build() overwrites all four fields.
     */
    private long maxBytes = -1;
    private long startTimeMs;
    private int toleranceMs;

    public final boolean getLoop() {
        return this.loop;
    }

    public final long getMaxBytes() {
        return this.maxBytes;
    }

    public long getStartTimeMs() {
        return this.startTimeMs;
    }

    public int getToleranceMs() {
        return this.toleranceMs;
    }

    public static class Builder {
        private boolean loop = false;
        private long maxBytes = -1;
        private long startTimeMs;
        private int toleranceMs;

        public TvPlayerConfig build() {
            TvPlayerConfig config = new TvPlayerConfig();
            config.startTimeMs = this.startTimeMs;
            config.toleranceMs = this.toleranceMs;
            config.loop = this.loop;
            config.maxBytes = this.maxBytes;
            return config;
        }

        public Builder setLoop(boolean loop) {
            this.loop = loop;
            return this;
        }

        public Builder setMaxBytes(long maxBytes) {
            this.maxBytes = maxBytes;
            return this;
        }

        public Builder setStartTimeMs(long startTimeMs) {
            this.startTimeMs = startTimeMs;
            return this;
        }

        public Builder setToleranceMs(int toleranceMs) {
            this.toleranceMs = toleranceMs;
            return this;
        }
    }

    private TvPlayerConfig() {
    }
}
