/*
 * Registers, unregisters and checks registration of a plugin with a vCenter server by running an
 * external registration tool as a child process and scanning its standard output for fixed success
 * phrases. register and unregister first call isRegistered, and they return early when the plugin
 * is already present or already absent. Every method returns a map with "code" (the tool's exit
 * code, or -1 when the tool did not run to completion), "result" (whether the success phrase was
 * seen) and "message". serverThumbprint is static state shared by all callers; setServerThumbprint
 * must be called before register, which passes it to the tool.
 */
package com.velvera.vcplugin.services;

import com.velvera.util.CommandUtil;
import com.velvera.util.LocationUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Register the plug-in with vCenter server.
 */
public class RegistrationService {

    private static final Log logger = LogFactory.getLog(RegistrationService.class);

    private static final String PLUGIN_KEY = "com.velvera.vcenter.remote";
    private static final String COMPANY = "Velvera";

    private static final String PLUGIN_VERSION = "3.0.0";
    private static final String PLUGIN_NAME = "Velvera Remote Plugin";
    private static final String PLUGIN_DESC = "Velvera Remote Plugin for vCenter";
    /**
     * Holds one value for the whole JVM and stays null until setServerThumbprint runs; register
     * copies it into the command line after "-serverThumbprint".
     */
    private static String serverThumbprint;

    public static void setServerThumbprint(String svrThumb) { serverThumbprint = svrThumb; }

    /**
     * Runs a precheck, then builds and runs the "registerPlugin" command. The precheck only blocks
     * registration when the check itself ran with exit code 0; if the check failed, registration
     * is still attempted.
     */
    public static Map<String, Object> register(String username, String password, String ip, String pluginUrl) {

        logger.info("Register Plug-in");

        //If already registered: result==true & message!=""
        Map<String, Object> propsMap = isRegistered(username, password, ip);
        // isRegistered always stores "code" as an Integer, so the cast unboxes it; a code of -1 or
        // a nonzero tool exit skips the duplicate check.
        if ((int) propsMap.get("code") == 0) {
            // isRegistered sets message to the matched output line only when result is true, so
            // both conditions hold together. For example, code 0, result true and message "Plugin
            // '...' is registered" returns at once with result false and this explanation, and
            // "code" stays 0.
            if ((boolean) propsMap.get("result") && !(propsMap.get("message").toString().isEmpty())) {
                logger.info("Plugin already registered.");
                propsMap.put("result", false);
                propsMap.put("message", "There is an existing " + PLUGIN_NAME + " registered on the vCenter. To update, please unregister it and then register again.");
                return propsMap;
            }
        }

        //Register the plugin with vCenter
        propsMap = new HashMap<>();

        // Create the list and add command line arguments
        List<String> commList = new ArrayList<String>();
        String filepath = LocationUtil.getRegistrationTool();
        commList.add(filepath);
        commList.add("-action");
        commList.add("registerPlugin");
        commList.add("-remote");
        commList.add("-username");
        commList.add(username);
        commList.add("-password");
        // The size is read before the password is added, so it is the password's index. Here the
        // entries are tool 0, "-action" 1, "registerPlugin" 2, "-remote" 3, "-username" 4,
        // username 5, "-password" 6, so the password is at 7.
        int passwordIndex = commList.size();
        commList.add(password);
        commList.add("-key");
        commList.add(PLUGIN_KEY);
        commList.add("-url");
        commList.add("https://" + ip + "/sdk");
        commList.add("-insecure");
        commList.add("-pluginUrl");
        commList.add(pluginUrl);
        commList.add("-serverThumbprint");
        commList.add(serverThumbprint);
        commList.add("-v");
        commList.add(PLUGIN_VERSION);
        commList.add("-c");
        commList.add(COMPANY);
        commList.add("-n");
        commList.add(PLUGIN_NAME);
        commList.add("-s");
        commList.add(PLUGIN_DESC);

        String[] commArray = commList.toArray(new String[commList.size()]);
        // Mask the password before logging the command line
        String[] logArray = commArray.clone();
        logArray[passwordIndex] = "********";
        logger.info("Register Plug-in: " + Arrays.toString(logArray));
        // Permission failures are only logged; the tool is still run, and any later exec failure
        // is reported through the IOException branch.
        try {
            (new File(commArray[0])).setReadable(true);
            (new File(commArray[0])).setExecutable(true);
        } catch (Exception e) {
            logger.error("Exception: " + e.getMessage());
        }

        // Declare and initialize variables for registration status
        int rtnCode = -1;
        Process proc = null;
        boolean result = false;
        String message = "";

        try {
            // Execute the command in a separate process
            proc = Runtime.getRuntime().exec(commArray);

            // Get the error and output streams of the process
            String line = null;
            // stderr is drained on its own thread, so a full stdout pipe cannot block the tool
            InputStream stderr = proc.getErrorStream();
            // The draining thread is returned so it can be joined below, which ensures all stderr
            // lines are logged before the exit code is read.
            Thread errThread = CommandUtil.drainLines(stderr, errLine -> logger.error(String.format("Line : %s", errLine)));
            try (BufferedReader obr = new BufferedReader(new InputStreamReader(proc.getInputStream(), Charset.defaultCharset()))) {
                while ((line = obr.readLine()) != null) {
                    logger.info(String.format("Line : %s", line));
                    // Success depends only on this phrase appearing on stdout, not on the exit
                    // code. A nonzero exit with the phrase printed still gives result true, and
                    // the exit code is reported separately in "code".
                    if (line.contains("Plugin 'com.velvera.vcenter.remote' has been successfully registered")) {
                        logger.info("Register success.");
                        result = true;
                        message = "Velvera Remote Plugin has been successfully registered.";
                    }
                }
            }

            // Joining the stderr thread first and then calling waitFor means both output streams
            // are fully consumed before the exit status is collected.
            errThread.join();
            rtnCode = proc.waitFor();

        } catch (InterruptedException e) {
            // Thread was interrupted
            Thread.currentThread().interrupt();
            logger.error("InterruptedException: " + e.getMessage());
            message = e.getMessage();
        } catch (IOException e) {
            // I/O error occurred
            logger.error("IOException: " + e.getMessage());
            message = e.getMessage();
        } finally {
            // Destroy the process
            if (proc != null) {
                // After a normal waitFor the process has already exited; on the exception paths
                // this ends a tool that may still be running.
                proc.destroy();
            }
        }

        propsMap.put("code", rtnCode);
        propsMap.put("result", result);
        propsMap.put("message", message);

        return propsMap;
    }

    /**
     * Mirrors register with the "unregisterPlugin" action and no "-remote" flag. It returns early
     * only when the check ran with exit code 0 and found nothing.
     */
    public static Map<String, Object> unregister(String username, String password, String ip) {

        logger.info("Unregister Plug-in");

        //If not registered: result==false & message==""
        Map<String, Object> propsMap = isRegistered(username, password, ip);
        if ((int) propsMap.get("code") == 0) {
            // With code 0, result false and an empty message, the tool ran but never printed the
            // registered line. In that case the method returns result false with this message, and
            // the tool is not run again.
            if (!(boolean) propsMap.get("result") && propsMap.get("message").toString().isEmpty()) {
                logger.info("Plugin not registered.");
                propsMap.put("result", false);
                propsMap.put("message", "There is no existing " + PLUGIN_NAME + " to unregister.");
                return propsMap;
            }
        }

        //Unregister the plugin from vCenter
        propsMap = new HashMap<>();

        // Create the list and add command line arguments
        List<String> commList = new ArrayList<String>();
        String filepath = LocationUtil.getRegistrationTool();
        commList.add(filepath);
        commList.add("-action");
        commList.add("unregisterPlugin");
        commList.add("-username");
        commList.add(username);
        commList.add("-password");
        // Without "-remote" the password still lands at index 7, after tool, "-action", action,
        // "-username", username and "-password".
        int passwordIndex = commList.size();
        commList.add(password);
        commList.add("-key");
        commList.add(PLUGIN_KEY);
        commList.add("-url");
        commList.add("https://" + ip + "/sdk");
        commList.add("-insecure");

        String[] commArray = commList.toArray(new String[commList.size()]);
        // Mask the password before logging the command line
        String[] logArray = commArray.clone();
        logArray[passwordIndex] = "********";
        logger.info("Register Plug-in: " + Arrays.toString(logArray));
        try {
            (new File(commArray[0])).setReadable(true);
            (new File(commArray[0])).setExecutable(true);
        } catch (Exception e) {
            logger.error("Exception: " + e.getMessage());
        }

        // Declare and initialize variables for unregistration status
        int rtnCode = -1;
        boolean result = false;
        String message = "";
        Process proc = null;

        try {
            // Execute the command in a separate process
            proc = Runtime.getRuntime().exec(commArray);

            // Get the error and output streams of the process
            String line = null;
            // stderr is drained on its own thread, so a full stdout pipe cannot block the tool
            InputStream stderr = proc.getErrorStream();
            Thread errThread = CommandUtil.drainLines(stderr, errLine -> logger.error(String.format("Line : %s", errLine)));
            try (BufferedReader obr = new BufferedReader(new InputStreamReader(proc.getInputStream(), Charset.defaultCharset()))) {
                while ((line = obr.readLine()) != null) {
                    logger.info(String.format("Line : %s", line));
                    // The match needs the exact "un-registered" wording; any other wording leaves
                    // result false even if the tool succeeded.
                    if (line.contains("Plugin 'com.velvera.vcenter.remote' has been successfully un-registered")) {
                        logger.info("Unregister success.");
                        result = true;
                        message = "Velvera Remote Plugin has been successfully un-registered.";
                    }
                }
            }

            errThread.join();
            rtnCode = proc.waitFor();

        } catch (InterruptedException e) {
            // Thread was interrupted
            Thread.currentThread().interrupt();
            logger.error("InterruptedException: " + e.getMessage());
            message = e.getMessage();
        } catch (IOException e) {
            // I/O error occurred
            logger.error("IOException: " + e.getMessage());
            message = e.getMessage();
        } finally {
            // Destroy the process
            if (proc != null) {
                proc.destroy();
            }
        }

        propsMap.put("code", rtnCode);
        propsMap.put("result", result);
        propsMap.put("message", message);

        return propsMap;
    }

    /**
     * Runs the "isPluginRegistered" action. The three outcomes callers rely on are: result true
     * with the matched line as message, meaning registered; code 0 with result false and an empty
     * message, meaning not registered; and any other code, meaning the check itself did not
     * complete.
     */
    public static Map<String, Object> isRegistered(String username, String password, String ip) {

        logger.info("is Registered Plug-in");

        //Check Registration
        Map<String, Object> propsMap = new HashMap<>();

        // Create the list and add command line arguments
        List<String> commList = new ArrayList<String>();
        String filepath = LocationUtil.getRegistrationTool();
        commList.add(filepath);
        commList.add("-action");
        commList.add("isPluginRegistered");
        commList.add("-username");
        commList.add(username);
        commList.add("-password");
        // Same layout as unregister, so the masked entry is again index 7.
        int passwordIndex = commList.size();
        commList.add(password);
        commList.add("-key");
        commList.add(PLUGIN_KEY);
        commList.add("-url");
        commList.add("https://" + ip + "/sdk");
        commList.add("-insecure");

        String[] commArray = commList.toArray(new String[commList.size()]);
        // Mask the password before logging the command line
        String[] logArray = commArray.clone();
        logArray[passwordIndex] = "********";
        logger.info("Register Plug-in: " + Arrays.toString(logArray));
        try {
            (new File(commArray[0])).setReadable(true);
            (new File(commArray[0])).setExecutable(true);
        } catch (Exception e) {
            logger.error("Exception: " + e.getMessage());
        }

        // Declare and initialize variables for registration status
        int rtnCode = -1;
        Process proc = null;
        boolean result = false;
        String message = "";

        try {
            // Execute the command in a separate process
            proc = Runtime.getRuntime().exec(commArray);

            // Get the error and output streams of the process
            String line = null;
            // stderr is drained on its own thread, so a full stdout pipe cannot block the tool
            InputStream stderr = proc.getErrorStream();
            Thread errThread = CommandUtil.drainLines(stderr, errLine -> logger.error(String.format("Line : %s", errLine)));
            try (BufferedReader obr = new BufferedReader(new InputStreamReader(proc.getInputStream(), Charset.defaultCharset()))) {
                while ((line = obr.readLine()) != null) {
                    logger.info(String.format("Line : %s", line));
                    if (line.contains("Plugin 'com.velvera.vcenter.remote' is registered")) {
                        logger.info("Register success.");
                        result = true;
                        // The raw output line is kept as the message; if several lines match, the
                        // last one wins. register reads a non-empty message here as confirmation.
                        message = line;
                    }
                }
            }

            errThread.join();
            rtnCode = proc.waitFor();

        } catch (InterruptedException e) {
            // Thread was interrupted
            Thread.currentThread().interrupt();
            logger.error("InterruptedException: " + e.getMessage());
            // On failure the message becomes the exception text and result stays false, but "code"
            // remains -1, so register and unregister skip their early-return checks.
            message = e.getMessage();
        } catch (IOException e) {
            // I/O error occurred
            logger.error("IOException: " + e.getMessage());
            message = e.getMessage();
        } finally {
            // Destroy the process
            if (proc != null) {
                proc.destroy();
            }
        }

        propsMap.put("code", rtnCode);
        propsMap.put("result", result);
        propsMap.put("message", message);

        return propsMap;
    }
}
