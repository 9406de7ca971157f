package app.network;

/**
 * The payment gateway hosts. The system property "pg.sdk.baseUrl", when set, replaces the host of
 * every environment (a local backend, for example).
 */
public enum Environment2 {
    API_PRODUCTION("https://api.pg.example"),
    API_STAGE("https://api-stage.pg.example"),
    SIMULATOR_UAT("https://simulator-uat.pg.example"),
    SIMULATOR_STAGE("https://simulator-stage.pg.example");

    private final String host;

    Environment2(String host) {
        this.host = host;
    }

    public String getBaseUrl() {
        String override = System.getProperty("pg.sdk.baseUrl");
        return override != null && !override.isEmpty() ? override : host;
    }
}
