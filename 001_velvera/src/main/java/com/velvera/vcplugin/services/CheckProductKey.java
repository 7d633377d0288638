/*
 * Decides whether a BMC holds the product key. It first queries a Redfish license endpoint through
 * cURL; if cURL exits non-zero or the endpoint answers 404, it runs the executable at the
 * LocationUtil SAA path with a QueryProductKey command instead. Both paths return exitCode;status,
 * with a status such as pass, nokey, unauthorized or error, so callers split on the semicolon.
 */
package com.velvera.vcplugin.services;

import com.velvera.util.CommandUtil;
import com.velvera.util.LocationUtil;
import com.velvera.util.json.JsonObjectWrapper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CheckProductKey {
    private CheckProductKey() { }

    private static final Log logger = LogFactory.getLog(CheckProductKey.class);

    /**
     * Resolved once when the class loads; bySUM runs this path as the executable.
     */
    private static String filepath = LocationUtil.getSAAFilePath();

    public static String check(String ip, String username, String password) {
        JsonObjectWrapper result = null;
        Integer rtnCode = -1;
        result = CommandUtil.cURL("GET", username, password, null, "https://" + ip + "/redfish/v1/Managers/1/LicenseManager/QueryLicense");

        logger.info("Check Product Key by Redfish");
        rtnCode = result.getInteger("exitCode");
        logger.info("Exit Code: " + rtnCode);

        // A non-zero cURL exit code is not inspected further; the command-line check decides
        // instead.
        if (rtnCode != 0) {
            return bySUM(ip, username, password);
        }

        Integer httpStatusCode = result.getInteger("httpStatusCode");
        logger.info("HTTP Status Code: " + httpStatusCode);

        // Every return from here on carries rtnCode 0, since a non-zero code has already left. A
        // 200 body containing the license marker string gives 0;pass, and any other 200 body gives
        // 0;nokey.
        if(httpStatusCode == 200) {
            String responseBody = result.getObject("responseBody").toString();

            if (responseBody.contains("SFT-DCMS-SINGLE")) {
                return rtnCode + ";pass";
            }
            else {
                return rtnCode + ";nokey"; 
            }
        }
        else if(httpStatusCode == 401) {
            return rtnCode + ";unauthorized";
        }
        else if(httpStatusCode == 404) {
            return bySUM(ip, username, password);
        }
        else {
            logger.info("Unknown error: " + result);
            return rtnCode + ";error";
        }
    }

    public static String bySUM(String ip, String username, String password) {
        logger.info("Check Product Key by SUM");
        logger.info("IP: " + ip);
        logger.info("Username: " + username);

        List<String> commList = new ArrayList<>();
        commList.add(filepath);
        commList.add("-i");
        commList.add(ip);
        commList.add("-u");
        commList.add(username);
        commList.add("-p");
        commList.add(password);
        commList.add("-c");
        commList.add("QueryProductKey");

        String[] simpleArray = new String[commList.size()];
        String[] commArray = commList.toArray(simpleArray);

        // Keep the password out of the log
        String[] logArray = commArray.clone();
        // Index 6 is the password, because the list holds path, -i, ip, -u, username, -p,
        // password. Only the logged copy is masked; commArray still carries the real value.
        logArray[6] = "********";
        logger.info("Check Product Key: " + Arrays.toString(logArray));
        
        // A failure to set the permission bits is only logged, and exec is still attempted; any
        // exec failure is caught below.
        try {
            // Grant permissions to executeable file
            File file = new File(commArray[0]);
            file.setReadable(true);
            file.setExecutable(true);
        }catch(Exception e) {
            logger.error("Exception: " + e.getMessage());
        }
        
        // If exec or stream reading throws, rtnCode stays 1 and desc stays nokey, giving 1;nokey.
        // An interrupt during waitFor keeps the already parsed desc with rtnCode 1.
        int rtnCode = 1;
        Process proc = null;
        String desc = "nokey";
        StringBuilder resp = new StringBuilder();
        
        try {
            proc = Runtime.getRuntime().exec(commArray);
            String line = null;

            // stderr is drained to the log completely before stdout is read; only stdout text
            // feeds the result.
            InputStream stderr = proc.getErrorStream();
            try ( InputStreamReader esr = new InputStreamReader(stderr,Charset.defaultCharset());
                  BufferedReader ebr = new BufferedReader(esr); ) {
                while ((line = ebr.readLine()) != null) {
                    logger.error(String.format("Line : %s", line));
                }
            }

            InputStream stdout = proc.getInputStream();
            try ( InputStreamReader osr = new InputStreamReader(stdout,Charset.defaultCharset());
                  BufferedReader obr = new BufferedReader(osr); ) {
                while ((line = obr.readLine()) != null) {
                    logger.info(String.format("Line : %s", line));
                    resp.append(line);
                }
            }
            // Output lines are joined without separators. An <ERROR> marker takes precedence over
            // the license marker, and under it only the BMC login failed text maps to
            // unauthorized.
            if(resp.toString().contains("<ERROR>")) { 
                if(resp.toString().contains("BMC login failed")) {
                    desc = "unauthorized";
                }
                else {
                    logger.info("Unknown error: " + resp.toString());
                    desc = "error";
                }
            } else if(resp.toString().contains("SFT-DCMS-SINGLE")) {
                desc = "pass";
            } else {
                desc = "nokey";
            }
            // The process exit status becomes the first field of the returned string, for example
            // 0;pass.
            rtnCode = proc.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            logger.error("InterruptedException: " + e.getMessage());
        } catch (IOException e) {
            logger.error("IOException: " + e.getMessage());
        } finally {
            if (proc != null) {
                // destroy runs on every path, including after a normal exit, so the child process
                // is not left running after an exception.
                proc.destroy();
            }
        }
        if(StringUtils.containsIgnoreCase(desc, "Can not open file")) {
            desc = "File not found";
        }
        logger.info("Check Product Key: " + desc);
        return rtnCode + ";" + desc;
    }
}
