package com.vallenix.tutor.live.common.util;

import com.yuantiku.android.common.app.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The live module's file helpers for its caches (courseware, replay chunks, chat style icons,
 * stickers): the common ones are the app's {@link FileUtil}; the rest work on single files.
 */
public final class FileUtils2 {

    private FileUtils2() {
    }

    /** Deletes a file, or a folder with all it holds. */
    public static boolean delete(File file) {
        return FileUtil.delete(file);
    }

    public static boolean deleteFile(File file) {
        return FileUtil.deleteFile(file);
    }

    public static boolean deleteFile(String path) {
        return path == null || FileUtil.deleteFile(new File(path));
    }

    public static boolean exists(String path) {
        return FileUtil.exists(path);
    }

    /** A plain file (not a folder) at the path. */
    public static boolean isFileExist(String path) {
        return path != null && new File(path).isFile();
    }

    /** Size in bytes of a file, or of all files in a folder; 0 when missing. */
    public static long getFileSize(File file) {
        return FileUtil.getFileSize(file);
    }

    public static long getSize(File file) {
        return FileUtil.getFileSize(file);
    }

    public static long size(File file) {
        return FileUtil.getFileSize(file);
    }

    /** Makes the file's folder and an empty file in place of any old one; false when it cannot. */
    public static boolean prepareFile(File file) {
        File parent = file.getParentFile();
        if (parent != null && !FileUtil.ensureDirExists(parent)) {
            return false;
        }
        FileUtil.delete(file);
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /** A cached file was used now: its time keeps it in the cache's current day. */
    public static boolean handleCompletedFile(String path) {
        File file = path == null ? null : new File(path);
        return file != null && file.exists() && file.setLastModified(System.currentTimeMillis());
    }

    public static void writeBytes(File file, byte[] data) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            FileUtil.ensureDirExists(parent);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }
}
