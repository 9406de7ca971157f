/*
 * Holds screen recording settings for video crop and encoding, audio capture and encoding, the
 * output path, audio mixing, and frame detection. The constructor is private and there are no
 * setters, so a config is made only through Builder. To change one value of an existing config,
 * copy it with Builder(that), call a setter and build again. Neither the setters nor build check
 * any value.
 */
package com.vallenix.engine.sdk.api;

public class YLScreenRecordConfig {
    /**
     * Starts from the defaults below. build copies every field into a new object, so setters
     * called after build leave configs already built unchanged, and one builder may build many
     * configs.
     */
    public static class Builder {
        /**
         * No default, so it stays null unless set.
         */
        private String rootDir;

        /**
         * No default, so it stays null unless set.
         */
        private String videoOverlayImage;
        /**
         * The default crop is a 1280 by 720 region at offset 0,0, stored as floats.
         */
        private float cropXOffset = 0.0f;
        private float cropYOffset = 0.0f;
        private float cropWidth = 1280.0f;
        private float cropHeight = 720.0f;
        /**
         * Defaults to 0 and is not checked here, so a config may carry a frame rate of 0 or below.
         */
        private int videoEncFps = 0;
        /**
         * The default encode size is 720 wide by 1280 high, the transpose of the default 1280 by
         * 720 crop.
         */
        private int videoEncWidth = 720;
        private int videoEncHeight = 1280;
        /**
         * Defaults to 0; no value is derived for it here.
         */
        private int videoEncGop = 0;
        /**
         * Default video bitrate is 1000000.
         */
        private int videoEncBitrate = 1000000;
        /**
         * Audio defaults: echo cancellation on, 16000 Hz, one channel, 16-bit samples, bitrate
         * 32000.
         */
        private boolean enableAec = true;
        private int audioSamplerate = 16000;
        private int audioChannels = 1;
        private int audioEncBitrate = 32000;
        private int audioSampleBits = 16;
        /**
         * Unlike rootDir and videoOverlayImage, this starts as a non-null empty string.
         */
        private String recordFileSavePath = "";

        /**
         * Audio mixing is off unless set.
         */
        private boolean enableAudioMix = false;

        /**
         * Frame detection defaults: off, 3000 ms interval, accuracy 100, and no listener.
         */
        private boolean enableFrameDetector = false;
        private int frameDetectIntervalMs = 3000;
        private int frameDetectAccuracy = 100;
        private FrameDetectResultListener frameDetectResultListener;

        public Builder() {
        }

        /**
         * Copies every field, so Builder(cfg).setX(v).build() yields a config equal to cfg except
         * for X. The listener is copied by reference, so both configs share the same listener
         * object. A new field must be added here, in build and in the field list below, or copies
         * and builds will drop it.
         */
        public Builder(YLScreenRecordConfig that) {
            this.rootDir = that.rootDir;

            this.videoOverlayImage = that.videoOverlayImage;
            this.cropXOffset = that.cropXOffset;
            this.cropYOffset = that.cropYOffset;
            this.cropWidth = that.cropWidth;
            this.cropHeight = that.cropHeight;
            this.videoEncFps = that.videoEncFps;
            this.videoEncWidth = that.videoEncWidth;
            this.videoEncHeight = that.videoEncHeight;
            this.videoEncGop = that.videoEncGop;
            this.videoEncBitrate = that.videoEncBitrate;
            this.enableAec = that.enableAec;
            this.audioSamplerate = that.audioSamplerate;
            this.audioChannels = that.audioChannels;
            this.audioEncBitrate = that.audioEncBitrate;
            this.audioSampleBits = that.audioSampleBits;
            this.recordFileSavePath = that.recordFileSavePath;

            this.enableAudioMix = that.enableAudioMix;

            this.enableFrameDetector = that.enableFrameDetector;
            this.frameDetectIntervalMs = that.frameDetectIntervalMs;
            this.frameDetectAccuracy = that.frameDetectAccuracy;
            this.frameDetectResultListener = that.frameDetectResultListener;
        }

        /**
         * Creates a new config on each call and copies the fields one by one; it does no
         * validation.
         */
        public YLScreenRecordConfig build() {
            YLScreenRecordConfig cfg = new YLScreenRecordConfig();
            cfg.rootDir = this.rootDir;

            cfg.videoOverlayImage = this.videoOverlayImage;
            cfg.cropXOffset = this.cropXOffset;
            cfg.cropYOffset = this.cropYOffset;
            cfg.cropWidth = this.cropWidth;
            cfg.cropHeight = this.cropHeight;
            cfg.videoEncFps = this.videoEncFps;
            cfg.videoEncWidth = this.videoEncWidth;
            cfg.videoEncHeight = this.videoEncHeight;
            cfg.videoEncGop = this.videoEncGop;
            cfg.videoEncBitrate = this.videoEncBitrate;
            cfg.enableAec = this.enableAec;
            cfg.audioSamplerate = this.audioSamplerate;
            cfg.audioChannels = this.audioChannels;
            cfg.audioEncBitrate = this.audioEncBitrate;
            cfg.audioSampleBits = this.audioSampleBits;
            cfg.recordFileSavePath = this.recordFileSavePath;

            cfg.enableAudioMix = this.enableAudioMix;

            cfg.enableFrameDetector = this.enableFrameDetector;
            cfg.frameDetectIntervalMs = this.frameDetectIntervalMs;
            cfg.frameDetectAccuracy = this.frameDetectAccuracy;
            cfg.frameDetectResultListener = this.frameDetectResultListener;

            return cfg;
        }

        public Builder setRootDir(String rootDir) {
            this.rootDir = rootDir;
            return this;
        }

        public Builder setVideoOverlayImage(String videoOverlayImage) {
            this.videoOverlayImage = videoOverlayImage;
            return this;
        }

        public Builder setCropXOffset(float cropXOffset) {
            this.cropXOffset = cropXOffset;
            return this;
        }

        public Builder setCropYOffset(float cropYOffset) {
            this.cropYOffset = cropYOffset;
            return this;
        }

        public Builder setCropWidth(float cropWidth) {
            this.cropWidth = cropWidth;
            return this;
        }

        public Builder setCropHeight(float cropHeight) {
            this.cropHeight = cropHeight;
            return this;
        }

        public Builder setVideoEncFps(int videoEncFps) {
            this.videoEncFps = videoEncFps;
            return this;
        }

        public Builder setVideoEncWidth(int videoEncWidth) {
            this.videoEncWidth = videoEncWidth;
            return this;
        }

        public Builder setVideoEncHeight(int videoEncHeight) { this.videoEncHeight = videoEncHeight; return this;}

        public Builder setVideoEncGop(int videoEncGop) {
            this.videoEncGop = videoEncGop;
            return this;
        }

        public Builder setVideoEncBitrate(int videoEncBitrate) {
            this.videoEncBitrate = videoEncBitrate;
            return this;
        }

        public Builder setEnableAec(boolean enableAec) {
            this.enableAec = enableAec;
            return this;
        }

        public Builder setAudioSamplerate(int audioSamplerate) {
            this.audioSamplerate = audioSamplerate;
            return this;
        }

        public Builder setAudioChannels(int audioChannels) {
            this.audioChannels = audioChannels;
            return this;
        }

        public Builder setAudioEncBitrate(int audioEncBitrate) {
            this.audioEncBitrate = audioEncBitrate;
            return this;
        }

        public Builder setAudioSampleBits(int audioSampleBits) {
            this.audioSampleBits = audioSampleBits;
            return this;
        }

        public Builder setRecordFileSavePath(String recordFileSavePath) {
            this.recordFileSavePath = recordFileSavePath;
            return this;
        }

        public Builder setEnableAudioMix(boolean enableAudioMix) { this.enableAudioMix = enableAudioMix; return this; }

        public Builder setEnableFrameDetector(boolean enableFrameDetector) { this.enableFrameDetector = enableFrameDetector; return this;}

        public Builder setFrameDetectIntervalMs(int frameDetectIntervalMs) { this.frameDetectIntervalMs = frameDetectIntervalMs; return this; }

        public Builder setFrameDetectAccuracy(int frameDetectAccuracy) {
            this.frameDetectAccuracy = frameDetectAccuracy;
            return this;
        }

        public Builder setFrameDetectResultListener(FrameDetectResultListener frameDetectResultListener) {
            this.frameDetectResultListener = frameDetectResultListener;
            return this;
        }
    }

    public String getRootDir() {
        return this.rootDir;
    }

    public String getVideoOverlayImage() {
        return this.videoOverlayImage;
    }

    public float getCropXOffset() {
        return this.cropXOffset;
    }

    public float getCropYOffset() {
        return this.cropYOffset;
    }

    public float getCropWidth() {
        return this.cropWidth;
    }

    public float getCropHeight() {
        return this.cropHeight;
    }

    public int getVideoEncFps() {
        return this.videoEncFps;
    }

    public int getVideoEncWidth() {
        return this.videoEncWidth;
    }

    public int getVideoEncHeight() {
        return this.videoEncHeight;
    }

    public int getVideoEncGop() {
        return this.videoEncGop;
    }

    public int getVideoEncBitrate() {
        return this.videoEncBitrate;
    }

    public boolean getEnableAec() {
        return this.enableAec;
    }

    public int getAudioSamplerate() {
        return this.audioSamplerate;
    }

    public int getAudioChannels() {
        return this.audioChannels;
    }

    public int getAudioEncBitrate() {
        return this.audioEncBitrate;
    }

    public int getAudioSampleBits() {
        return this.audioSampleBits;
    }

    public String getRecordFileSavePath() {
        return this.recordFileSavePath;
    }

    public boolean getEnableAudioMix() {
        return this.enableAudioMix;
    }

    public boolean isEnableFrameDetector() { return this.enableFrameDetector; }

    public int getFrameDetectIntervalMs() { return this.frameDetectIntervalMs; }

    public int getFrameDetectAccuracy() { return this.frameDetectAccuracy; }

    public FrameDetectResultListener getFrameDetectResultListener() {
        return frameDetectResultListener;
    }

    /**
     * Private, so Builder.build is the only way to get an instance.
     */
    private YLScreenRecordConfig() { }

    /**
     * These fields get no defaults of their own; every value comes from the builder's fields in
     * build.
     */
    private String rootDir;

    private String videoOverlayImage;
    private float cropXOffset;
    private float cropYOffset;
    private float cropWidth;
    private float cropHeight;
    private int videoEncFps;
    private int videoEncWidth;
    private int videoEncHeight;
    private int videoEncGop;
    private int videoEncBitrate;
    private boolean enableAec;
    private int audioSamplerate;
    private int audioChannels;
    private int audioEncBitrate;
    private int audioSampleBits;
    private String recordFileSavePath;

    private boolean enableAudioMix;

    private boolean enableFrameDetector;
    private int frameDetectIntervalMs;
    private int frameDetectAccuracy;
    private FrameDetectResultListener frameDetectResultListener;
}
