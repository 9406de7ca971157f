package com.elmedor.android.common.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/** Digests of in-memory data, written from its caller (replay chunk parse errors). */
public final class DigestUtil {

    private DigestUtil() {
    }

    /** Lower-case hex MD5 of the bytes. */
    public static String md5(byte[] data) {
        try {
            return ChecksumUtils.hexChecksum(new ByteArrayInputStream(data));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
