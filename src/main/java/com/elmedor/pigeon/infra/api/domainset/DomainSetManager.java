package com.elmedor.pigeon.infra.api.domainset;

public class DomainSetManager {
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
}
