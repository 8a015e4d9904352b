package com.base.util;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    /**
     * Creates the file at path, with its missing parent folders. An existing file is kept.
     */
    public static void createFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
