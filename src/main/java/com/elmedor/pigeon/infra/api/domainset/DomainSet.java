/*
 * Lists two sets of service endpoints, online and test, each fixing nine strings in the same
 * constructor order; DomainSetManager keeps one set as selected and reads its fields to decide
 * where calls go.
 */
package com.elmedor.pigeon.infra.api.domainset;

public enum DomainSet {
    /**
     * Arguments map by position to the constructor's parameters, so the ninth is applinkService;
     * in both sets frogService and commonLogService hold the same url.
     */
    online("www.app-one.example", "https://www.app-one.example", "lark.stream-one.example", "live.stream-one.example", "https://magpie.app-one.example", "tutor-network-test-online.app-one.example", "https://clog.app-one.example/pigeon-clog/android/log", "https://clog.app-one.example/pigeon-clog/android/log", "https://aul.app-one.example/"),
    test("www.app-test.example", "https://test.app-test.example", "lark.oversea.stream-test.example", "live-oversea.stream-test.example", "https://magpie.app-test.example", "ft03.net-test.example", "https://www.app-test.example/pigeon-clog/android/log", "https://www.app-test.example/pigeon-clog/android/log", "https://aul.app-test.example/");

    /**
     * Some fields hold a bare host and others a full url with scheme and path;
     * DomainSetManager.route takes the host out of any entry containing :// before comparing it
     * with a url's host.
     */
    public final String applinkService;
    public final String commonLogService;
    public final String frogService;
    public final String larkDomain;
    public final String liveSchedulerDomain;
    public final String magpiePageBase;
    public final String mainDomain;
    public final String networkTestServer;
    public final String webPageBase;

    DomainSet(String mainDomain, String webPageBase, String larkDomain, String liveSchedulerDomain, String magpiePageBase, String networkTestServer, String frogService, String commonLogService, String applinkService) {
        this.mainDomain = mainDomain;
        this.webPageBase = webPageBase;
        this.larkDomain = larkDomain;
        this.liveSchedulerDomain = liveSchedulerDomain;
        this.magpiePageBase = magpiePageBase;
        this.networkTestServer = networkTestServer;
        this.frogService = frogService;
        this.commonLogService = commonLogService;
        this.applinkService = applinkService;
    }
}
