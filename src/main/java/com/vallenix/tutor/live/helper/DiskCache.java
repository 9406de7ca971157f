/*
 * Wraps a disk LRU cache holding one value per key so callers can store and fetch whole byte
 * arrays by string key. The constructor either resumes an existing journal or wipes the directory
 * and writes a fresh one; get copies the single stored stream into memory, and put writes, then
 * commits or aborts an edit, turning setup and write failures into IllegalStateException.
 */
package com.vallenix.tutor.live.helper;

import com.vallenix.tutor.live.common.disklrucache.DiskLruCache;
import com.vallenix.tutor.live.common.helper.CacheDirHelper;
import com.elmedor.common.log.Logger2;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.io.CloseableKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DiskCache {
    @NotNull
    public final DiskLruCache cache;

    public DiskCache(@NotNull String name, long maxSize) throws IOException {
        File dir = CacheDirHelper.getDir(name);
        if (maxSize <= 0L) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        // Version 1 and one value per entry; the value index 0 used by get and put relies on that
        // single slot.
        DiskLruCache diskLruCache = new DiskLruCache(dir, 1, 1, maxSize);
        boolean opened = false;
        // Reuse an existing journal; if it cannot be read, wipe the directory and start over.
        if (diskLruCache.journalFile.exists()) {
            try {
                diskLruCache.readJournal();
                diskLruCache.processJournal();
                diskLruCache.journalWriter = new BufferedWriter(new FileWriter(diskLruCache.journalFile, true), 8192);
                opened = true;
            } catch (IOException e) {
                // After a failed read the instance is closed and the directory emptied; opened
                // stays false, so a fresh instance and journal are built below.
                diskLruCache.close();
                DiskLruCache.deleteContents(diskLruCache.directory);
            }
        }
        if (!opened) {
            dir.mkdirs();
            diskLruCache = new DiskLruCache(dir, 1, 1, maxSize);
            diskLruCache.rebuildJournal();
        }
        this.cache = diskLruCache;
    }

    /**
     * Returns null when the key has no entry or when reading it throws an IOException, which is
     * logged; otherwise the whole value, copied through an 8 KB buffer. The snapshot is closed on
     * both the success and failure paths.
     */
    @Nullable
    public final byte[] get(@NotNull String key) {
        byte[] bytes = null;
        try {
            DiskLruCache.Snapshot snapshot = this.cache.get(key);
            if (snapshot == null) {
                return null;
            }
            try {
                BufferedInputStream inputStream = new BufferedInputStream(snapshot.inputStreams[0]);
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                kotlin.io.ByteStreamsKt.copyTo(inputStream, outputStream, 8192);
                bytes = outputStream.toByteArray();
            } catch (Throwable t) {
                CloseableKt.closeFinally(snapshot, t);
                throw t;
            }
            CloseableKt.closeFinally(snapshot, null);
        } catch (IOException e) {
            Logger2.Companion.error(e, "");
        }
        return bytes;
    }

    /**
     * A null array is ignored. If no editor can be obtained, or it gives no output stream, the
     * editor is aborted where one exists and IllegalStateException is thrown with wrapperNull or
     * outputStreamNull.
     */
    public final void put(@NotNull String key, @Nullable final byte[] bytes) throws IllegalStateException {
        if (bytes == null) {
            return;
        }
        OutputStream out = null;
        EditorWrapper editorWrapper;
        try {
            DiskLruCache.Editor editor = this.cache.edit(key);
            if (editor != null) {
                editorWrapper = new EditorWrapper(editor);
            } else {
                editorWrapper = null;
            }
        } catch (IOException e) {
            Logger2.Companion.error(e, "");
            editorWrapper = null;
        }

        if (editorWrapper == null) {
            throw new IllegalStateException("wrapperNull");
        }
        try {
            out = editorWrapper.editor.newOutputStream(0);
        } catch (IOException e2) {
            Logger2.Companion.error(e2, "");
        }

        if (out == null) {
            try {
                editorWrapper.editor.abort();
            } catch (IOException e4) {
                Logger2.Companion.error(e4, "");
            }
            throw new IllegalStateException("outputStreamNull");
        }
        // A write or close failure aborts the edit, logging any abort error, then throws
        // IllegalStateException whose message is writeError>> followed by the original message.
        try {
            out.write(bytes);
            out.close();
            // Commit failures are logged or ignored; they never reach the caller.
            try {
                editorWrapper.editor.commit();
            } catch (IOException e3) {
                Logger2.Companion.error(e3, "");
            } catch (Throwable ignored) {
            }
        } catch (IOException e5) {
            try {
                editorWrapper.editor.abort();
            } catch (IOException e6) {
                Logger2.Companion.error(e6, "");
            } catch (Throwable ignored) {
            }
            throw new IllegalStateException(new StringBuilder("writeError>>").append(e5.getMessage())
                    .toString());
        }
    }

    /**
     * Holds the editor obtained in put so the later steps share one reference.
     */
    public static final class EditorWrapper {
        @NotNull
        public final DiskLruCache.Editor editor;

        public EditorWrapper(@NotNull DiskLruCache.Editor editor) {
            this.editor = editor;
        }
    }
}
