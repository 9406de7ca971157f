package com.elmedor.pigeon.infra.api;

import static org.junit.Assert.assertEquals;

import com.elmedor.pigeon.infra.api.domainset.DomainSetManager;

import org.junit.After;
import org.junit.Test;

/** The stand-in setting sends every domain of the selected set, and only those, to the stand-in. */
public class DomainSetManagerTest {
    /**
     * Clears the property as each test instance is built and keeps its earlier value, so every
     * test starts unrouted and restore() can put the old value back.
     */
    private final String backend = System.clearProperty(DomainSetManager.BACKEND_PROPERTY);

    @After
    public void restore() {
        // A null earlier value means the property was unset, so it is cleared again rather than
        // set to null.
        if (backend == null) {
            System.clearProperty(DomainSetManager.BACKEND_PROPERTY);
        } else {
            System.setProperty(DomainSetManager.BACKEND_PROPERTY, backend);
        }
    }

    @Test
    public void routesTheSetsDomainsToTheStandInOnlyWhenItIsSet() {
        String main = "https://www.app-one.example/accounts/android/login?version=1";
        assertEquals(main, DomainSetManager.route(main));

        System.setProperty(DomainSetManager.BACKEND_PROPERTY, "http://127.0.0.1:4000");
        assertEquals("http://127.0.0.1:4000/accounts/android/login?version=1", DomainSetManager.route(main));
        assertEquals("http://127.0.0.1:4000/pigeon-clog/android/log",
                DomainSetManager.route("https://clog.app-one.example/pigeon-clog/android/log"));
        assertEquals("https://cdn.other.example/a.png", DomainSetManager.route("https://cdn.other.example/a.png"));
    }
}
