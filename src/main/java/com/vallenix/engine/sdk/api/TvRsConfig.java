/*
 * Room and audio settings for a TV session: the fields of TvConfig without the playback ones.
 * Instances come only from the nested Builder. build() copies all six fields into a fresh
 * TvRsConfig, so one Builder can be reused without changing configs it already made.
 */
package com.vallenix.engine.sdk.api;

public class TvRsConfig {
    private int audioManagerMode;
    private int audioManagerStream;
    private boolean enableSdkRecording;
    private boolean handleAudioDevice;
    private LiveConfig roomConfig;
    /**
     * -1 by default, both here and in the Builder; all other fields start at Java's zero value or
     * null.
     */
    private int rsReconnectCount = -1;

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

    public final LiveConfig getRoomConfig() {
        return this.roomConfig;
    }

    public final int getRsReconnectCount() {
        return this.rsReconnectCount;
    }

    public static class Builder {
        private int audioManagerMode;
        private int audioManagerStream;
        private boolean enableSdkRecording;
        private boolean handleAudioDevice;
        /**
         * Stored by reference: the built config shares this LiveConfig object and does not get a
         * copy.
         */
        private LiveConfig roomConfig;
        private int rsReconnectCount = -1;

        public TvRsConfig build() {
            TvRsConfig config = new TvRsConfig();
            config.roomConfig = this.roomConfig;
            config.rsReconnectCount = this.rsReconnectCount;
            config.enableSdkRecording = this.enableSdkRecording;
            config.handleAudioDevice = this.handleAudioDevice;
            config.audioManagerMode = this.audioManagerMode;
            config.audioManagerStream = this.audioManagerStream;
            return config;
        }

        /**
         * Setters store values unchecked and return this Builder, so calls chain and can come in
         * any order before build().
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

        public Builder setRoomConfig(LiveConfig roomConfig) {
            this.roomConfig = roomConfig;
            return this;
        }

        public Builder setRsReconnectCount(int rsReconnectCount) {
            this.rsReconnectCount = rsReconnectCount;
            return this;
        }
    }

    /**
     * Private, leaving Builder.build() as the only way to create an instance.
     */
    private TvRsConfig() {
    }
}
