package com.yuantiku.android.common.app.util;

import java.io.File;

public final class FileUtil {

    /** File suffix (with its dot) to MIME type, for opening downloaded files. */
    public static final String[][] MIME_TYPES = {
            {".pdf", "application/pdf"},
            {".doc", "application/msword"},
            {".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {".ppt", "application/vnd.ms-powerpoint"},
            {".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
            {".xls", "application/vnd.ms-excel"},
            {".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {".txt", "text/plain"},
            {".jpg", "image/jpeg"},
            {".jpeg", "image/jpeg"},
            {".png", "image/png"},
            {".gif", "image/gif"},
            {".mp3", "audio/mpeg"},
            {".mp4", "video/mp4"},
            {".zip", "application/zip"},
    };

    private FileUtil() {
    }

    /** Deletes a file, or a folder with all it holds. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    public static boolean deleteFile(File file) {
        return delete(file);
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    /** Makes the folder if missing; false when it cannot be made. */
    public static boolean ensureDirExists(File dir) {
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }

    public static boolean ensureDirectory(File dir) {
        return ensureDirExists(dir);
    }

    /** A folder that exists (or can be made) and can be written. */
    public static boolean isAvailable(String path) {
        if (path == null) {
            return false;
        }
        File dir = new File(path);
        return ensureDirExists(dir) && dir.canWrite();
    }

    /** Size in bytes of a file, or of all files in a folder. */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }
}
