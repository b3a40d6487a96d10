package com.mitanor.archiver.transfer.util;

import java.io.File;

public class FileHelper {

    /**
     * Deletes a file, or a directory with everything beneath it.
     */
    public static boolean delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        return file.delete();
    }
}
