package com.elmedor.android.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** MD5 of files, written from its caller (keynote download check). */
public final class MD5Utils {

    private MD5Utils() {
    }

    /** Lower-case hex MD5 of the file, or "" when it cannot be read. */
    public static String getFileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return ChecksumUtils.hexChecksum(in);
        } catch (IOException e) {
            return "";
        }
    }

    /** Lower-case hex MD5 of what the stream holds from here to its end. */
    public static String getStreamMd5(InputStream in) throws IOException {
        return ChecksumUtils.hexChecksum(in);
    }
}
