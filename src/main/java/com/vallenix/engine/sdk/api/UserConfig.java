/*
 * Describes the user, device and app to the engine, plus the server host to contact, and is built
 * only through the nested Builder. build() copies each Builder field unchanged except
 * schedulerHost. For that one, a non-empty host set through setServerHost is kept; otherwise one
 * of two fixed hosts is picked by isTestEnvironment. The built object offers getters and a
 * toString that writes each field as a label followed by its value.
 */
package com.vallenix.engine.sdk.api;

import android.text.TextUtils;

public class UserConfig {
    private String UDID;
    private String appVersion;
    private String deviceId;
    /**
     * Deprecated, but build() still copies it, getIsDowngradeMode returns it and toString prints
     * it.
     */
    @Deprecated
    private boolean isDowngradeMode = false;
    private boolean isTestEnvironment = false;
    private String larkHost;
    private String manufacturer;
    private String model;
    /**
     * build() always overwrites this with the Builder's value, so a config built without
     * setMultiDeviceBusinessId holds 0, not -1.
     */
    private int multiDeviceBusinessId = -1;
    private int networkType;
    private String operator;
    private String platform;
    private int productId;
    private String schedulerHost;
    private int tenantId = 0;
    private int userId;
    private int userType;

    public static class Builder {
        private String UDID;
        private String appVersion;
        private String deviceId;
        private boolean isDowngradeMode = false;
        /**
         * No initializer, so it is false unless setIsTestEnvironment is called. It also decides
         * which fallback host build() picks.
         */
        private boolean isTestEnvironment;
        private String larkHost;
        private String manufacturer;
        private String model;
        private int multiDeviceBusinessId = 0;
        private int networkType;
        private String operator;
        private String platform;
        private int productId;
        /**
         * Filled only by setServerHost; setSchedulerHost leaves it untouched.
         */
        private String schedulerHost;
        private int tenantId = 0;
        private int userId;
        private int userType;

        /**
         * Creates a new UserConfig on each call. Strings are copied as references, and no field is
         * validated or required, so string fields never set stay null (except schedulerHost).
         */
        public UserConfig build() {
            UserConfig config = new UserConfig();
            config.userType = this.userType;
            config.UDID = this.UDID;
            config.platform = this.platform;
            config.model = this.model;
            config.networkType = this.networkType;
            config.productId = this.productId;
            config.appVersion = this.appVersion;
            // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to a
            // fixed host. With setServerHost never called and setIsTestEnvironment(true), the test
            // host string is used. Any non-empty value, even one made of spaces, is kept as given.
            if (TextUtils.isEmpty(this.schedulerHost)) {
                config.schedulerHost = this.isTestEnvironment ? "scheduler-test.example" : "scheduler.example";
            } else {
                config.schedulerHost = this.schedulerHost;
            }
            config.larkHost = this.larkHost;
            config.isTestEnvironment = this.isTestEnvironment;
            config.userId = this.userId;
            config.deviceId = this.deviceId;
            config.operator = this.operator;
            config.manufacturer = this.manufacturer;
            config.isDowngradeMode = this.isDowngradeMode;
            config.tenantId = this.tenantId;
            config.multiDeviceBusinessId = this.multiDeviceBusinessId;
            return config;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setDowngradeMode(boolean downgradeMode) {
            this.isDowngradeMode = downgradeMode;
            return this;
        }

        public Builder setIsTestEnvironment(boolean isTestEnvironment) {
            this.isTestEnvironment = isTestEnvironment;
            return this;
        }

        public Builder setLarkHost(String larkHost) {
            this.larkHost = larkHost;
            return this;
        }

        public Builder setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        public Builder setModel(String model) {
            this.model = model;
            return this;
        }

        public Builder setMultiDeviceBusinessId(int multiDeviceBusinessId) {
            this.multiDeviceBusinessId = multiDeviceBusinessId;
            return this;
        }

        public Builder setNetworkType(int networkType) {
            this.networkType = networkType;
            return this;
        }

        public Builder setOperator(String operator) {
            this.operator = operator;
            return this;
        }

        public Builder setPlatform(String platform) {
            this.platform = platform;
            return this;
        }

        public Builder setProductId(int productId) {
            this.productId = productId;
            return this;
        }

        /**
         * Deprecated and ignores its argument, so a host passed here has no effect; setServerHost
         * is the setter that fills schedulerHost.
         */
        @Deprecated
        public Builder setSchedulerHost(String schedulerHost) {
            return this;
        }

        /**
         * Sets the value that build() checks; passing null or "" leaves the host to the
         * isTestEnvironment fallback.
         */
        public Builder setServerHost(String serverHost) {
            this.schedulerHost = serverHost;
            return this;
        }

        public Builder setTenantId(int tenantId) {
            this.tenantId = tenantId;
            return this;
        }

        public Builder setUDID(String UDID) {
            this.UDID = UDID;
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
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    @Deprecated
    public boolean getIsDowngradeMode() {
        return this.isDowngradeMode;
    }

    public boolean getIsTestEnvironment() {
        return this.isTestEnvironment;
    }

    public String getLarkHost() {
        return this.larkHost;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public String getModel() {
        return this.model;
    }

    public int getMultiDeviceBusinessId() {
        return this.multiDeviceBusinessId;
    }

    public int getNetworkType() {
        return this.networkType;
    }

    public String getOperator() {
        return this.operator;
    }

    public String getPlatform() {
        return this.platform;
    }

    public int getProductId() {
        return this.productId;
    }

    /**
     * Never null or empty on a built config, because build() puts a fixed host in its place in
     * that case.
     */
    public String getSchedulerHost() {
        return this.schedulerHost;
    }

    public int getTenantId() {
        return this.tenantId;
    }

    public String getUDID() {
        return this.UDID;
    }

    public int getUserId() {
        return this.userId;
    }

    public int getUserType() {
        return this.userType;
    }

    /**
     * Writes the fields in a fixed order. Null string fields print as the text null, since
     * StringBuilder.append(String) does that.
     */
    @Override
    public String toString() {
        StringBuilder ret = new StringBuilder();
        ret.append("UserConfig[");
        ret.append("userType:");
        ret.append(this.userType);
        ret.append(",");
        ret.append("networkType:");
        ret.append(this.networkType);
        ret.append(",");
        ret.append("UDID:");
        ret.append(this.UDID);
        ret.append(",");
        ret.append("platform:");
        ret.append(this.platform);
        ret.append(",");
        ret.append("model:");
        ret.append(this.model);
        ret.append(",");
        ret.append("productId:");
        ret.append(this.productId);
        ret.append(",");
        ret.append("appVersion:");
        ret.append(this.appVersion);
        ret.append(",");
        ret.append("schedulerHost:");
        ret.append(this.schedulerHost);
        ret.append(",");
        ret.append("larkHost:");
        ret.append(this.larkHost);
        ret.append(",");
        ret.append("isTestEnvironment:");
        ret.append(this.isTestEnvironment);
        ret.append(",");
        ret.append("userId:");
        ret.append(this.userId);
        ret.append(",");
        ret.append("deviceId");
        ret.append(this.deviceId);
        ret.append(",");
        ret.append("operator");
        ret.append(this.operator);
        ret.append(",");
        ret.append("manufacturer");
        ret.append(this.manufacturer);
        ret.append(",");
        ret.append("isDowngradeMode");
        ret.append(this.isDowngradeMode);
        ret.append(",");
        ret.append("tenantId");
        ret.append(this.tenantId);
        ret.append(",");
        ret.append("multiDeviceBusinessId");
        ret.append(this.multiDeviceBusinessId);
        ret.append("]");
        return ret.toString();
    }

    /**
     * Private, so UserConfig objects come only from Builder.build().
     */
    private UserConfig() {
    }
}
