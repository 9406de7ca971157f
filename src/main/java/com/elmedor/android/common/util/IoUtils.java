package com.elmedor.android.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stream copying, written from its caller (the mic sticker files). */
public final class IoUtils {

    private IoUtils() {
    }

    public static long copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        long total = 0;
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
            total += n;
        }
        return total;
    }
}
