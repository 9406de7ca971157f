/*
 * Settings for a TV session, held in private fields that have getters and no setters, and filled
 * only through the nested Builder because the constructor is private. The Builder keeps its own
 * copy of every field, and build() copies all ten into a fresh TvConfig. It carries both the
 * playback fields of TvPlayerConfig and the room and audio fields of TvRsConfig.
 */
package com.vallenix.engine.sdk.api;

public class TvConfig {
    private int audioManagerMode;
    private int audioManagerStream;
    private boolean enableSdkRecording;
    private boolean handleAudioDevice;
    /**
     * Defaults are loop off, maxBytes -1 and rsReconnectCount -1. Every other field starts at
     * Java's zero value or null.
     */
    private boolean loop = false;
    private long maxBytes = -1;
    /**
     * Held by reference: build() hands over the same LiveConfig object, so later changes to that
     * object show through getRoomConfig().
     */
    private LiveConfig roomConfig;
    private long startTimeMs;
    private int rsReconnectCount = -1;
    private int toleranceMs;

    public int getAudioManagerMode() {
        return this.audioManagerMode;
    }

    public int getAudioManagerStream() {
        return this.audioManagerStream;
    }

    public boolean getEnableSdkRecording() {
        return this.enableSdkRecording;
    }

    public boolean getHandleAudioDevice() {
        return this.handleAudioDevice;
    }

    public final boolean getLoop() {
        return this.loop;
    }

    public final long getMaxBytes() {
        return this.maxBytes;
    }

    public final LiveConfig getRoomConfig() {
        return this.roomConfig;
    }

    public final int getRsReconnectCount() {
        return this.rsReconnectCount;
    }

    public long getStartTimeMs() {
        return this.startTimeMs;
    }

    public int getToleranceMs() {
        return this.toleranceMs;
    }

    public static class Builder {
        private int audioManagerMode;
        private int audioManagerStream;
        private boolean enableSdkRecording;
        private boolean handleAudioDevice;
        /**
         * These initializers decide what an unset field ends up as, because build() overwrites
         * every outer field. A Builder with no setter calls yields loop false, maxBytes -1 and
         * rsReconnectCount -1.
         */
        private boolean loop = false;
        private long maxBytes = -1;
        private LiveConfig roomConfig;
        private long startTimeMs;
        private int rsReconnectCount = -1;
        private int toleranceMs;

        /**
         * Makes a new TvConfig on each call, so setter calls made on this Builder afterwards leave
         * configs already built unchanged.
         */
        public TvConfig build() {
            TvConfig config = new TvConfig();
            config.startTimeMs = this.startTimeMs;
            config.toleranceMs = this.toleranceMs;
            config.enableSdkRecording = this.enableSdkRecording;
            config.handleAudioDevice = this.handleAudioDevice;
            config.audioManagerMode = this.audioManagerMode;
            config.audioManagerStream = this.audioManagerStream;
            config.roomConfig = this.roomConfig;
            config.loop = this.loop;
            config.maxBytes = this.maxBytes;
            config.rsReconnectCount = this.rsReconnectCount;
            return config;
        }

        /**
         * Each setter stores its value without checking it and returns this Builder, so calls
         * chain in any order before build().
         */
        public Builder setAudioManagerMode(int audioManagerMode) {
            this.audioManagerMode = audioManagerMode;
            return this;
        }

        public Builder setAudioManagerStream(int audioManagerStream) {
            this.audioManagerStream = audioManagerStream;
            return this;
        }

        public Builder setEnableSdkRecording(boolean enableSdkRecording) {
            this.enableSdkRecording = enableSdkRecording;
            return this;
        }

        public Builder setHandleAudioDevice(boolean handleAudioDevice) {
            this.handleAudioDevice = handleAudioDevice;
            return this;
        }

        public Builder setLoop(boolean loop) {
            this.loop = loop;
            return this;
        }

        public Builder setMaxBytes(long maxBytes) {
            this.maxBytes = maxBytes;
            return this;
        }

        public Builder setRoomConfig(LiveConfig roomConfig) {
            this.roomConfig = roomConfig;
            return this;
        }

        public Builder setRsReconnectCount(int rsReconnectCount) {
            this.rsReconnectCount = rsReconnectCount;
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

    /**
     * Private, so Builder.build() is the only way to get an instance.
     */
    private TvConfig() {
    }
}
