package com.zenlalix.library.file;

import java.io.File;
import java.util.Locale;

/**
 * Measures and deletes the files of a folder tree whose last change is before a cutoff time.
 */
public class FileUtils {

    private static final String[] UNITS = {"KB", "MB", "GB"};

    public static long getFolderSize(String path, long time) {
        return visit(new File(path), time, false);
    }

    public static long clearFolder(String path, long time) {
        return visit(new File(path), time, true);
    }

    /**
     * Whole bytes below 1 KB, then KB, MB and GB in steps of 1024 with one decimal.
     */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        double size = bytes / 1024.0;
        int unit = 0;
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", size, UNITS[unit]);
    }

    /**
     * Sums the sizes of the files older than time under folder, deleting them when delete is set;
     * a folder that does not exist counts 0.
     */
    private static long visit(File folder, long time, boolean delete) {
        File[] children = folder.listFiles();
        if (children == null) {
            return 0;
        }
        long bytes = 0;
        for (File child : children) {
            if (child.isDirectory()) {
                bytes += visit(child, time, delete);
            } else if (child.lastModified() < time) {
                long length = child.length();
                if (!delete || child.delete()) {
                    bytes += length;
                }
            }
        }
        return bytes;
    }
}
