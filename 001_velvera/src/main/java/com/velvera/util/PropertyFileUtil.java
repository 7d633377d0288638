/*
 * Reads and writes configuration files: JSON documents in the config directory and Java properties
 * files in the data directory, both located through LocationUtil. All four public operations are
 * synchronized on the class, so a load and a save from different threads do not interleave.
 * loadJSON writes an empty document the first time a file is missing. loadProperty and
 * saveProperty create an empty file when none exists.
 */
package com.velvera.util;

import com.velvera.util.json.JsonObjectWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class PropertyFileUtil {

    protected PropertyFileUtil() {
        // Empty, this is an abstract class.
    }

    private static final Log logger = LogFactory.getLog(PropertyFileUtil.class);

    /**
     * Returns the existing or newly created file, or null when creation fails or throws; parent
     * directories are not created here.
     */
    private static final File createFile(String filepath) {
        File file = null;
        try {
            file = new File(filepath);
            if (file.exists() || file.createNewFile()) {
                return file;
            }

            logger.error("Cannot create file " + file);
        } catch (IOException e) {
            logger.error(e);
            e.printStackTrace();
        }
        return null;
    }

    public static synchronized JsonObjectWrapper loadJSON(String name) {

        // The name is appended directly because the config directory path already ends with a
        // separator.
        String filename = LocationUtil.getConfigDirectory() + name;
        File file = new File(filename);
        if (!file.exists()) {
            JsonObjectWrapper jsonObjectWrapper = new JsonObjectWrapper();
            // A missing file is written at once as an empty document, so later loads read it from
            // disk.
            PropertyFileUtil.saveJSON(name, jsonObjectWrapper);
            return jsonObjectWrapper;
        }

        JsonObjectWrapper jsonObjectWrapper = null;
        try (FileInputStream fis = new FileInputStream(filename);
                InputStreamReader isr = new InputStreamReader(fis, StandardCharsets.UTF_8)) {

            jsonObjectWrapper = JsonObjectWrapper.loadJsonFromISR(isr);
        } catch (FileNotFoundException e) {
            logger.error(filename + " not found. " + e);
        } catch (IOException e) {
            logger.error(e);
        }

        // Stays null when reading fails, so callers must handle a null result.
        return jsonObjectWrapper;
    }

    public static synchronized void saveJSON(String name, JsonObjectWrapper object) {
        String filename = LocationUtil.getConfigDirectory() + name;
        // Opening the stream truncates any existing file, so each save replaces the whole
        // document.
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(filename), StandardCharsets.UTF_8)) {
            writer.write(object.toString());
            writer.flush();
        } catch (FileNotFoundException e) {
            logger.error(filename + " not found. " + e);
        } catch (IOException e) {
            logger.error(e);
        }
    }

    /**
     * Returns an empty Properties object, never null, when the file cannot be created or read; the
     * stream is closed in finally whatever the outcome.
     */
    protected static synchronized Properties loadProperty(String fileName) {
        Properties props = new Properties();
        InputStream in = null;
        try {
            File file = createFile(LocationUtil.getDataDirectory() + fileName);
            if (file == null) {
                return props;
            }
            Path path = file.toPath();
            in = Files.newInputStream(path);
            props.load(in);
        } catch (IOException e) {
            logger.error(e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    logger.error(e);
                }
            }
        }
        return props;
    }

    /**
     * A null props argument stores an empty set, which clears the file's keys; propsComments is
     * written as a header comment by Properties.store.
     */
    protected static synchronized void saveProperty(String fileName, Properties props, String propsComments) {
        if (props == null) {
            props = new Properties();
        }
        OutputStream output = null;
        try {
            File file = createFile(LocationUtil.getDataDirectory() + fileName);
            if (file == null) {
                return;
            }
            Path path = file.toPath();
            output = Files.newOutputStream(path);
            props.store(output, propsComments);
        } catch (IOException e) {
            logger.error(e);
            e.printStackTrace();
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    logger.error(e);
                    e.printStackTrace();
                }
            }
        }
    }

}
