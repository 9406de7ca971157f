package com.elmedor.pigeon.infra.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elmedor.android.common.util.AppContext;
import com.elmedor.pigeon.infra.storage.pref.PrefStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefStoreTest {

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void valuesWrittenUnderANameAreReadBackByAnotherStoreOfThatName() {
        new PrefStore("user_pref").putString("account", "42");
        PrefStore.getInstance().putBoolean("seen", true);
        PrefStore.getInstance().putLong("size", 7L);

        assertEquals("42", new PrefStore("user_pref").getString("account", null));
        assertNull(new PrefStore("other_pref").getString("account", null));
        assertTrue(PrefStore.getInstance().getPreferences().getBoolean("seen", false));
        assertEquals(7L, PrefStore.getInstance().getLong("size", 0L));
    }

    @Test
    public void removeAndClearDropValues() {
        PrefStore store = new PrefStore("status");
        store.putInt("a", 1);
        store.putInt("b", 2);
        store.remove("a");
        assertFalse(store.getPreferences().contains("a"));
        store.clear();
        assertEquals(0, store.getInt("b", 0));
    }
}
