package com.elmedor.pigeon.module.webview;

public final class IntegerResources {

    public static final int firebase_common_keep = 0x7f100002;
    /**
     * Blank final; the static block below must assign it exactly once.
     */
    public static final int mock_test_ring;

    // Assigned here rather than inline so the value is not a compile-time constant
    static {
        mock_test_ring = 0x7f10000a;
    }

}
