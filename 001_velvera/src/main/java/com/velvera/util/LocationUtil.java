/*
 * Maps fixed folder names to directories under a root-level velvera folder and creates each
 * directory every time its path is requested. It also builds file paths inside the app and config
 * directories.
 */
package com.velvera.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LocationUtil {

    private LocationUtil() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    private static final Log logger = LogFactory.getLog(LocationUtil.class);

    private static final String FOLDER_APP = "app";
    private static final String FOLDER_CONFIG = "config";
    private static final String FOLDER_IMAGE = "image";
    private static final String FOLDER_DATA = "data";

    /**
     * Creates the directory and any missing parents, and succeeds without change when it already
     * exists.
     */
    public static void createDirectory(String path) throws IOException {
        Path dirPath = Paths.get(path);
        Files.createDirectories(dirPath);
    }

    private static final String getBaseDirectory(String folderName) {
        // The path starts and ends with the separator, for example "/velvera/config/" on Unix, so
        // callers append file names directly.
        String path = File.separator + "velvera" + File.separator + folderName + File.separator;
        try {
            LocationUtil.createDirectory(path);
        } catch (IOException e) {
            logger.error(e);
            e.printStackTrace();
        }
        return path;
    }

    public static String getAppDirectory() {
        return getBaseDirectory(FOLDER_APP);
    }

    public static String getConfigDirectory() {
        return getBaseDirectory(FOLDER_CONFIG);
    }

    public static String getImageDirectory() {
        return getBaseDirectory(FOLDER_IMAGE);
    }

    public static String getDataDirectory() {
        return getBaseDirectory(FOLDER_DATA);
    }

    public static String getSAAFilePath() {
        return LocationUtil.getAppDirectory() + "/bundled/saa";
    }

    public static String getVCSAConfigFilePath() {
        return LocationUtil.getConfigDirectory() + "/vcenter-config.json";
    }

    public static String getRegistrationTool() {
        // No slash is added between the two parts because getAppDirectory already ends with a
        // separator.
        return LocationUtil.getAppDirectory() + "3rd/vmware/vCenterPluginRegistration/prebuilt/extension-registration.sh";
    }
}
