/*
 * Immutable-from-outside connection settings for a live room, made only through the nested
 * Builder. The Builder collects room, team, user, network, tenant and business ids together with
 * cookies, signature, device strings and two byte buffers, then copies them into a new LiveConfig.
 * cloneFrom seeds a builder from an existing config so a variant can be built from it. The
 * scheduler host is not stored at all; it is read from EngineManager's current user config on
 * every call.
 */
package com.vallenix.engine.sdk.api;

import com.vallenix.engine.sdk.impl.EngineManager;

import java.nio.ByteBuffer;

public class LiveConfig {
    /**
     * Each setter returns the same builder, so calls chain. The builder stays usable after build,
     * and later builds start from whatever values it holds then.
     */
    public static class Builder {
        public Builder setRoomId(int roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder setTeamId(int teamId) {
            this.teamId = teamId;
            return this;
        }

        public Builder setUserId(int userId) {
            this.userId = userId;
            return this;
        }

        public Builder setUserType(int userType) {
            this.userType = userType;
            return this;
        }

        /**
         * Deprecated. The argument is not stored; the scheduler host comes from the user config
         * through getSchedulerHost instead.
         */
        @Deprecated
        public Builder setSchedulerHost(String schedulerHost) {
            return this;
        }

        public Builder setNetworkType(int networkType) {
            this.networkType = networkType;
            return this;
        }

        public Builder setPersistentCookie(String persistentCookie) {
            this.persistentCookie = persistentCookie;
            return this;
        }

        public Builder setSessionCookie(String sessionCookie) {
            this.sessionCookie = sessionCookie;
            return this;
        }

        public Builder setSignature(String signature) {
            this.signature = signature;
            return this;
        }

        public Builder setModel(String model) {
            this.model = model;
            return this;
        }

        public Builder setAndroidVersion(String androidVersion) {
            this.androidVersion = androidVersion;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setAuthExtension(ByteBuffer authExtension) {
            this.authExtension = authExtension;
            return this;
        }

        public Builder setFeatures(ByteBuffer features) {
            this.features = features;
            return this;
        }

        public Builder setTenantId(int tenantId) {
            this.tenantId = tenantId;
            return this;
        }

        public Builder setMultiDeviceBusinessId(int businessId) {
            this.multiDeviceBusinessId = businessId;
            return this;
        }

        public Builder setPlatform(String platform) {
            this.platform = platform;
            return this;
        }

        /**
         * Copies all sixteen fields from an existing config, overwriting anything already set on
         * this builder. The two ByteBuffers are shared by reference, not duplicated. A null
         * argument throws NullPointerException.
         */
        public Builder cloneFrom(LiveConfig liveConfig) {
            this.roomId = liveConfig.roomId;
            this.userId = liveConfig.userId;
            this.teamId = liveConfig.teamId;
            this.userType = liveConfig.userType;
            this.networkType = liveConfig.networkType;
            this.persistentCookie = liveConfig.persistentCookie;
            this.sessionCookie = liveConfig.sessionCookie;
            this.signature = liveConfig.signature;
            this.model = liveConfig.model;
            this.androidVersion = liveConfig.androidVersion;
            this.appVersion = liveConfig.appVersion;
            this.authExtension = liveConfig.authExtension;
            this.features = liveConfig.features;
            this.tenantId = liveConfig.tenantId;
            this.multiDeviceBusinessId = liveConfig.multiDeviceBusinessId;
            this.platform = liveConfig.platform;
            return this;
        }

        /**
         * Each call creates a new LiveConfig and copies the builder's current values into it.
         * Strings are immutable, but both ByteBuffers are the same objects held by the builder, so
         * changes to their contents show in every config built from it.
         */
        public LiveConfig build() {
            LiveConfig liveConfig = new LiveConfig();
            liveConfig.roomId = this.roomId;
            liveConfig.userId = this.userId;
            liveConfig.teamId = this.teamId;
            liveConfig.userType = this.userType;
            liveConfig.networkType = this.networkType;
            liveConfig.persistentCookie = this.persistentCookie;
            liveConfig.sessionCookie = this.sessionCookie;
            liveConfig.signature = this.signature;
            liveConfig.model = this.model;
            liveConfig.androidVersion = this.androidVersion;
            liveConfig.appVersion = this.appVersion;
            liveConfig.authExtension = this.authExtension;
            liveConfig.features = this.features;
            liveConfig.tenantId = this.tenantId;
            liveConfig.multiDeviceBusinessId = this.multiDeviceBusinessId;
            liveConfig.platform = this.platform;
            return liveConfig;
        }

        /**
         * Ints default to 0 and strings and buffers to null, so an unset field reaches the built
         * config as 0 or null.
         */
        private int roomId = 0;
        private int userId = 0;
        private int teamId = 0;
        private int userType = 0;
        private int networkType = 0;
        private int tenantId = 0;
        private int multiDeviceBusinessId = 0;
        private String persistentCookie;
        private String sessionCookie;
        private String signature;
        private String model;
        private String androidVersion;
        private String appVersion;
        private String platform;
        private ByteBuffer authExtension;
        private ByteBuffer features;
    }

    /**
     * Private, so only the nested Builder can create instances.
     */
    private LiveConfig() {
    }

    public int getRoomId() {
        return this.roomId;
    }
    public int getTeamId() {
        return this.teamId;
    }
    public int getUserId() {
        return this.userId;
    }
    public int getUserType() {
        return this.userType;
    }
    public int getNetworkType() {
        return this.networkType;
    }
    public int getTenantId() { return this.tenantId; }
    public final String getPersistentCookie() {
        return this.persistentCookie;
    }
    public final String getSessionCookie() {
        return this.sessionCookie;
    }
    public final String getSignature() {
        return this.signature;
    }
    public final String getModel() {
        return model;
    }
    public final String getAndroidVersion() {
        return this.androidVersion;
    }
    public final String getAppVersion() {
        return this.appVersion;
    }
    public String getPlatform() {
        return this.platform;
    }
    /**
     * Not a stored field. It is looked up from the EngineManager singleton's user config at call
     * time, so it reflects the latest setUserConfig.
     */
    public final String getSchedulerHost() {
        return EngineManager.getInstance().getUserConfig().getSchedulerHost();
    }
    // authExtension is different with signature, use signature if you are not
    // sure its purpose
    public ByteBuffer getAuthExtension() {
        return this.authExtension;
    }
    /**
     * ByteBuffer.array returns the whole backing array, ignoring position and limit. For example,
     * a 16-byte wrapped buffer with limit 8 still yields all 16 bytes. A direct buffer with no
     * accessible array throws UnsupportedOperationException, and a read-only buffer throws
     * ReadOnlyBufferException.
     */
    public byte[] getFeatures() {
        return features == null ? null : features.array();
    }
    public int getMultiDeviceBusinessId() { return multiDeviceBusinessId; }

    private int roomId;
    private int userId;
    private int teamId;
    private int userType;
    private int networkType;
    private int tenantId;
    private int multiDeviceBusinessId;
    private String persistentCookie;
    private String sessionCookie;
    private String signature;
    private String model;
    private String androidVersion;
    private String appVersion;
    private String platform;
    private ByteBuffer authExtension;
    private ByteBuffer features;
}
