/*
 * Keeps string-keyed entries as groups of files in one directory, with a total size limit, and
 * records them in an append-only journal. Before edit or remove can be used, the caller must
 * either call readJournal and then processJournal, or call rebuildJournal, because both need an
 * open journalWriter. entries is kept in access order, so its first key is always the least
 * recently used. The synchronized methods share entries, size and journalWriter under the instance
 * lock. An Editor writes temporary files, and commit renames them into place, appends a CLEAN line
 * and then evicts old entries while size exceeds maxSize.
 */
package com.vallenix.tutor.live.common.disklrucache;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A size-bounded file cache, least recently used entries dropped first. Each entry is valueCount
 * files named key.index; a journal of CLEAN/REMOVE lines records the entries and their sizes.
 * Written from its callers (DiskCache opens it by hand: journal read, or rebuilt).
 */
public final class DiskLruCache implements Closeable {
    public final File directory;
    public final File journalFile;
    public final int appVersion;
    /**
     * This is the number of files per entry (indices 0 to valueCount - 1). It is also part of the
     * journal header, so a journal written with a different count is rejected.
     */
    public final int valueCount;
    /**
     * This is a limit in bytes on size. It is enforced only at the end of a successful commit.
     */
    public final long maxSize;
    public Writer journalWriter;
    /**
     * This is the total of the recorded file lengths, in bytes, over all entries.
     */
    private long size;
    /**
     * With access order true, each get or put on the map moves that key to the end. The first key
     * in iteration order is therefore the eviction candidate.
     */
    private final LinkedHashMap<String, long[]> entries = new LinkedHashMap<>(0, 0.75f, true);

    public DiskLruCache(File directory, int appVersion, int valueCount, long maxSize) {
        this.directory = directory;
        this.journalFile = new File(directory, "journal");
        this.appVersion = appVersion;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    /** Reads the journal's header and lines into the entry table. */
    public void readJournal() throws IOException {
        try (BufferedReader reader = new BufferedReader(new FileReader(journalFile))) {
            String header = reader.readLine();
            // The header must match exactly. For example, appVersion 3 and valueCount 2 require
            // "libcore.io.DiskLruCache 3 2", and anything else throws.
            if (!("libcore.io.DiskLruCache " + appVersion + " " + valueCount).equals(header)) {
                throw new IOException("unexpected journal header: " + header);
            }
            String line;
            while ((line = reader.readLine()) != null) {
                // Each line must be "REMOVE key" or "CLEAN key" followed by valueCount lengths.
                // For example, with valueCount 2, "CLEAN abc 120 45" splits into four parts and
                // stores [120, 45]. A later line for the same key replaces an earlier one. A
                // malformed length makes Long.parseLong throw NumberFormatException.
                String[] parts = line.split(" ");
                if (parts.length == 2 && "REMOVE".equals(parts[0])) {
                    entries.remove(parts[1]);
                } else if (parts.length == 2 + valueCount && "CLEAN".equals(parts[0])) {
                    long[] lengths = new long[valueCount];
                    for (int i = 0; i < valueCount; i++) {
                        lengths[i] = Long.parseLong(parts[2 + i]);
                    }
                    entries.put(parts[1], lengths);
                } else {
                    throw new IOException("unexpected journal line: " + line);
                }
            }
        }
    }

    /** Drops entries whose files are gone and sums the sizes of the rest. */
    public void processJournal() {
        // size is recomputed from scratch. An entry missing any of its files is dropped and not
        // counted. For example, with valueCount 2, if abc.0 exists but abc.1 does not, abc is
        // removed.
        size = 0;
        for (Iterator<Map.Entry<String, long[]>> it = entries.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, long[]> entry = it.next();
            boolean complete = true;
            for (int i = 0; i < valueCount; i++) {
                complete &= file(entry.getKey(), i).exists();
            }
            if (!complete) {
                it.remove();
                continue;
            }
            for (long length : entry.getValue()) {
                size += length;
            }
        }
    }

    /** Writes a new journal holding the current entries and opens it for appending. */
    public synchronized void rebuildJournal() throws IOException {
        // The old writer is closed before the journal is truncated and rewritten.
        if (journalWriter != null) {
            journalWriter.close();
        }
        directory.mkdirs();
        // Opening with append false replaces the old journal with the header plus one CLEAN line
        // for each current entry, so earlier REMOVE lines are discarded.
        try (Writer writer = new BufferedWriter(new FileWriter(journalFile, false))) {
            writer.write("libcore.io.DiskLruCache " + appVersion + " " + valueCount + "\n");
            for (Map.Entry<String, long[]> entry : entries.entrySet()) {
                writer.write(cleanLine(entry.getKey(), entry.getValue()));
            }
        }
        // The writer reopens in append mode so that later commits and removals add lines after the
        // compacted content.
        journalWriter = new BufferedWriter(new FileWriter(journalFile, true), 8192);
    }

    /** The entry's streams, or null when the key is absent. */
    public synchronized Snapshot get(String key) throws IOException {
        // The map lookup also counts as an access, which moves the key to the most-recently-used
        // end.
        if (entries.get(key) == null) {
            return null;
        }
        InputStream[] streams = new InputStream[valueCount];
        try {
            for (int i = 0; i < valueCount; i++) {
                streams[i] = new FileInputStream(file(key, i));
            }
        } catch (IOException e) {
            // If any file fails to open, the streams already opened are closed before the
            // exception is rethrown.
            for (InputStream in : streams) {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            throw e;
        }
        return new Snapshot(streams);
    }

    public synchronized Editor edit(String key) throws IOException {
        checkOpen();
        return new Editor(key);
    }

    public synchronized boolean remove(String key) throws IOException {
        checkOpen();
        // Missing files are skipped. Each index's recorded length is subtracted from size, and
        // then a REMOVE line is written and flushed.
        long[] lengths = entries.remove(key);
        if (lengths == null) {
            return false;
        }
        for (int i = 0; i < valueCount; i++) {
            File f = file(key, i);
            if (f.exists() && !f.delete()) {
                throw new IOException("failed to delete " + f);
            }
            size -= lengths[i];
        }
        journalWriter.write("REMOVE " + key + "\n");
        journalWriter.flush();
        return true;
    }

    @Override
    public synchronized void close() throws IOException {
        // Closing a second time does nothing. After close, edit and remove throw through
        // checkOpen.
        if (journalWriter != null) {
            journalWriter.close();
            journalWriter = null;
        }
    }

    /** Deletes a directory's contents, recursively. */
    public static void deleteContents(File dir) throws IOException {
        File[] files = dir.listFiles();
        // listFiles returns null when dir is not a directory or cannot be read; in that case
        // nothing is deleted.
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                // A subdirectory is emptied first, because File.delete fails on a directory that
                // is not empty.
                deleteContents(f);
            }
            if (!f.delete()) {
                throw new IOException("failed to delete " + f);
            }
        }
    }

    private void checkOpen() {
        if (journalWriter == null) {
            throw new IllegalStateException("cache is closed");
        }
    }

    private File file(String key, int index) {
        // For example, key "abc" and index 1 give "abc.1"; tmpFile gives "abc.1.tmp" for the same
        // pair.
        return new File(directory, key + "." + index);
    }

    private File tmpFile(String key, int index) {
        return new File(directory, key + "." + index + ".tmp");
    }

    private String cleanLine(String key, long[] lengths) {
        StringBuilder sb = new StringBuilder("CLEAN ").append(key);
        for (long length : lengths) {
            sb.append(' ').append(length);
        }
        return sb.append('\n').toString();
    }

    private synchronized void completeEdit(String key, boolean success) throws IOException {
        // An abort only deletes the temporary files. The entry, its size and the journal stay as
        // they were.
        if (!success) {
            for (int i = 0; i < valueCount; i++) {
                tmpFile(key, i).delete();
            }
            return;
        }
        long[] old = entries.get(key);
        long[] lengths = new long[valueCount];
        for (int i = 0; i < valueCount; i++) {
            File tmp = tmpFile(key, i);
            if (!tmp.exists()) {
                // A commit needs a temporary file for every index. Writing only some values fails
                // here before the entry is changed in the map.
                throw new IllegalStateException("no value written at index " + i);
            }
            File dst = file(key, i);
            // The destination is deleted first, because File.renameTo may fail on some platforms
            // when the target already exists.
            dst.delete();
            if (!tmp.renameTo(dst)) {
                throw new IOException("failed to rename " + tmp);
            }
            lengths[i] = dst.length();
            // size changes by the difference from the old length. For example, an old length of
            // 100 and a new one of 130 add 30. A new key counts from 0.
            size += lengths[i] - (old == null ? 0 : old[i]);
        }
        entries.put(key, lengths);
        journalWriter.write(cleanLine(key, lengths));
        journalWriter.flush();
        // Eviction starts from the least recently used key. The entry just committed is the
        // newest, so it is removed last, but it can still go if it alone exceeds maxSize. The loop
        // ends once entries is empty.
        while (size > maxSize && !entries.isEmpty()) {
            remove(entries.keySet().iterator().next());
        }
    }

    /** The streams of one entry, one a value. */
    public static final class Snapshot implements Closeable {
        public final InputStream[] inputStreams;

        Snapshot(InputStream[] inputStreams) {
            this.inputStreams = inputStreams;
        }

        @Override
        public void close() throws IOException {
            // All streams are closed in order. A Snapshot is only built after every stream has
            // opened.
            for (InputStream in : inputStreams) {
                in.close();
            }
        }
    }

    /** Writes an entry's values into temporary files; commit publishes them, abort drops them. */
    public final class Editor {
        private final String key;
        private final ArrayList<OutputStream> streams = new ArrayList<>();

        Editor(String key) {
            this.key = key;
        }

        public OutputStream newOutputStream(int index) throws IOException {
            // The directory is created again in case it was removed after the cache was set up.
            directory.mkdirs();
            OutputStream out = new FileOutputStream(tmpFile(key, index));
            // The stream is kept here so that commit and abort close it before the temporary file
            // is renamed or deleted.
            streams.add(out);
            return out;
        }

        public void commit() throws IOException {
            closeStreams();
            completeEdit(key, true);
        }

        public void abort() throws IOException {
            closeStreams();
            completeEdit(key, false);
        }

        private void closeStreams() throws IOException {
            for (OutputStream out : streams) {
                out.close();
            }
        }
    }
}
