package com.elmedor.pigeon.infra.api.domainset;

import java.net.URI;

public class DomainSetManager {
    /**
     * System property naming a stand-in backend, for example http://127.0.0.1:8080: when it is
     * set, every domain of the selected set is served there (see {@link #route}).
     */
    public static final String BACKEND_PROPERTY = "pigeon.backend";

    public static DomainSetManager instance;
    public static DomainSet selectedSet = DomainSet.online;
    public final DomainSet domainSet;

    public DomainSetManager(DomainSet domainSet) {
        this.domainSet = domainSet;
    }

    /**
     * Once an instance exists, it is returned unchanged, so a later change to selectedSet does not
     * reach getInstance.
     */
    public static DomainSetManager getInstance() {
        if (instance != null) {
            return instance;
        }
        DomainSet domainSet = selectedSet;
        if (instance == null || instance.domainSet != domainSet) {
            instance = new DomainSetManager(domainSet);
        }
        return instance;
    }

    /**
     * Reads selectedSet directly, so after a late change this can disagree with
     * getInstance().domainSet.
     */
    public static boolean isTest() {
        DomainSet domainSet = selectedSet;
        return domainSet == DomainSet.test;
    }

    /**
     * The url itself, or, when the stand-in backend is set and the url's host is a domain of the
     * selected set, the same path and query on the stand-in.
     */
    public static String route(String url) {
        String backend = System.getProperty(BACKEND_PROPERTY);
        if (backend == null || backend.isEmpty()) {
            return url;
        }
        URI uri = URI.create(url);
        DomainSet set = selectedSet;
        String[] domains = {set.mainDomain, set.webPageBase, set.larkDomain, set.liveSchedulerDomain,
                set.magpiePageBase, set.networkTestServer, set.frogService, set.commonLogService, set.applinkService};
        for (String domain : domains) {
            String host = domain.contains("://") ? URI.create(domain).getHost() : domain;
            if (host.equalsIgnoreCase(uri.getHost())) {
                String query = uri.getRawQuery();
                return backend + uri.getRawPath() + (query == null ? "" : "?" + query);
            }
        }
        return url;
    }
}
