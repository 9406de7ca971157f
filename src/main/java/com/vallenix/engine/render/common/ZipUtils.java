/*
 * Extracts every zip entry under outDir, creating parent directories as needed, and skips any
 * entry whose resolved path would land outside that directory.
 */
package com.vallenix.engine.render.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Unpacks the engine's resource archives (stickers) into a directory. */
public final class ZipUtils {

    private ZipUtils() {
    }

    public static void unZipFile(String zipPath, String outDir) throws IOException {
        File dir = new File(outDir);
        // The trailing separator keeps a sibling such as outDir2 from passing the prefix test
        // against outDir.
        String base = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File out = new File(dir, entry.getName());
                // Canonical paths resolve .. and links, so an entry named ../x resolves outside
                // base and is skipped.
                if (!out.getCanonicalPath().startsWith(base)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    copy(in, os);
                }
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        // ZipInputStream stops reading at the end of the current entry, so each output file gets
        // only its own entry's bytes.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
    }
}
