/*
 * Runs external processes and collects their output, logging errors rather than throwing them.
 * cURL builds a curl command for a JSON request with basic credentials and returns what curl
 * prints on standard output. exec runs an existing file with space-separated parameters and
 * returns its error output followed by its standard output. In both methods standard output is
 * read on the caller's thread, and the error-drain thread is joined before waiting for the exit.
 */
package com.velvera.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.text.StrTokenizer;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ShellUtil {

    private static final Log logger = LogFactory.getLog(ShellUtil.class);

    private ShellUtil() {
        // Empty, this is a utility class.
    }

    /**
     * Returns the stdout lines joined without line breaks, or whatever was read before an
     * IOException or an interrupt; the exit code is not checked.
     */
    public static String cURL(String method, String username, String password, String data, String url) {
        List<String> commList = new ArrayList<>();
        String filepath = "/usr/bin/curl";
        commList.add(filepath);
        commList.add("-v");
        commList.add("-H");
        commList.add("Content-Type: application/json");
        commList.add("-X");
        commList.add(method);
        // The -d option is added only for non-empty data, so a call with null data sends no body.
        if (data != null && !data.isEmpty()) {
            commList.add("-d");
            commList.add(data);
        }
        commList.add("-u");
        // The index is taken before the credential is added, so the same position can be masked in
        // the copy that is logged.
        int credentialIndex = commList.size();
        commList.add(username + ":" + password);
        commList.add(url);

        // mask the credentials before logging
        List<String> logList = new ArrayList<>(commList);
        logList.set(credentialIndex, "****");
        logger.info("cURL command: " + logList.toString());
        String[] commArray = commList.toArray(new String[commList.size()]);

        Process proc = null;
        StringBuilder sb = new StringBuilder();
        try {
            proc = Runtime.getRuntime().exec(commArray);

            String line = null;
            // error messages, drained on their own thread so a full stdout pipe cannot block curl
            InputStream stderr = proc.getErrorStream();
            // Error output is discarded; only stdout forms the result.
            Thread errThread = CommandUtil.drainLines(stderr, errLine -> { });

            // normal messages
            InputStream stdout = proc.getInputStream();
            try (final InputStreamReader osr = new InputStreamReader(stdout, Charset.defaultCharset());
                    final BufferedReader obr = new BufferedReader(osr)) {
                while ((line = obr.readLine()) != null) {
                    logger.info(String.format("Line : %s", line));
                    sb.append(line);
                }
            }

            errThread.join();
            proc.waitFor();
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can still see the interrupt.
            Thread.currentThread().interrupt();
            logger.error("InterruptedException: " + e.getMessage());
        } catch (IOException e) {
            logger.error("IOException: " + e.getMessage());
        }
        return sb.toString();
    }

    /**
     * Returns null for an empty path, a missing file or a directory. Returns a random UUID string
     * when the exit code is not 0 or the process could not be run. Otherwise returns stderr
     * followed by stdout, with line breaks removed. A null filepath throws NullPointerException.
     */
    public static String exec(String filepath, String param) {
        if (filepath.equals("")) {
            logger.error("File path is empty");
            return null;
        }

        File f = new File(filepath);
        if (!f.exists() || f.isDirectory()) {
            return null;
        }

        // This command string is only logged; the process runs from a token array in which, for
        // example, param -a "b c" gives [filepath, -a, b c].
        StringBuilder cmd = new StringBuilder();
        cmd.append(filepath);
        cmd.append(" ");
        cmd.append(param);

        // the path stays one argument; quoted parameters keep their spaces
        String[] commArray = ArrayUtils.insert(0, new StrTokenizer(param, ' ', '"').getTokenArray(), filepath);

        logger.info("Command: " + cmd.toString());

        // Starts at 1, so a failed start or an interrupt counts as a failure in the check below.
        int rtnCode = 1;
        Process proc = null;
        StringBuilder desc = new StringBuilder();
        try {
            proc = Runtime.getRuntime().exec(commArray);

            String line = null;
            // error messages, drained on their own thread so a full stdout pipe cannot block the command
            InputStream stderr = proc.getErrorStream();
            StringBuilder errDesc = new StringBuilder();
            Thread errThread = CommandUtil.drainLines(stderr, errLine -> errDesc.append(errLine));

            // normal messages
            InputStream stdout = proc.getInputStream();
            try (final InputStreamReader osr = new InputStreamReader(stdout, Charset.defaultCharset());
                    final BufferedReader obr = new BufferedReader(osr)) {
                while ((line = obr.readLine()) != null) {
                    desc.append(line);
                }
            }

            errThread.join();
            // error messages come first, as before
            desc.insert(0, errDesc);
            rtnCode = proc.waitFor();
            logger.info("Return code: " + rtnCode);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            logger.error("InterruptedException: " + e.getMessage());
        } catch (IOException e) {
            logger.error("IOException: " + e.getMessage());
        } finally {
            if (proc != null) {
                // Ensures the process is stopped even when an exception skipped waitFor.
                proc.destroy();
            }
        }

        if (rtnCode != 0) {
            UUID uuid = UUID.randomUUID();
            String randomUUIDString = uuid.toString();
            logger.error("Command execution failed");
            return randomUUIDString;
        }

        return desc.toString();
    }

}
