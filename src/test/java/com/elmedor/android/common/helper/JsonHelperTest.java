package com.elmedor.android.common.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonHelperTest {

    static class Flags {
        Boolean enabled;
        int count;
    }

    @Test
    public void readsServerBooleansOnceTheAdapterIsRegistered() {
        JsonHelper.registerTypeAdapter(Boolean.class, new JsonHelper.BooleanAdapter());
        assertEquals(Boolean.TRUE, JsonHelper.fromJson("{\"enabled\":1}", Flags.class).enabled);
        assertEquals(Boolean.TRUE, JsonHelper.fromJson("{\"enabled\":\"true\"}", Flags.class).enabled);
        assertEquals(Boolean.FALSE, JsonHelper.fromJson("{\"enabled\":0}", Flags.class).enabled);
        Flags back = JsonHelper.fromJson(JsonHelper.toJson(JsonHelper.fromJson("{\"count\":3}", Flags.class)), Flags.class);
        assertEquals(3, back.count);
    }

    @Test
    public void unreadableJsonGivesNull() {
        assertNull(JsonHelper.fromJson("{\"count\":\"many\"}", Flags.class));
        assertNull(JsonHelper.fromJson("not json", Flags.class));
    }
}
