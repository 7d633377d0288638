/*
 * Runs external programs and collects their output. cURL builds a curl argument list, passes the
 * login on curl's standard input, and splits the reply into header and body sections. It packs the
 * exit code, HTTP status, headers and body into one JsonObjectWrapper. runCmd runs an executable
 * with space-separated parameters and returns its combined output, reading standard error on a
 * drainLines thread while it reads standard output. No state is shared between calls apart from
 * the logger.
 */
package com.velvera.util;

import com.velvera.util.json.JsonObjectWrapper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.text.StrTokenizer;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CommandUtil {

    private static final Log logger = LogFactory.getLog(CommandUtil.class);

    /**
     * These are the keys of the wrapper that cURL returns. Each is always present, with -1 or null
     * left in place when the process could not be run or read.
     */
    public static final String EXIT_CODE = "exitCode";
    public static final String HTTP_STATUS_CODE = "httpStatusCode";
    public static final String RESPONSE_HEADERS = "responseHeaders";
    public static final String RESPONSE_BODY = "responseBody";

    private CommandUtil() {
    }

    /**
     * Uses the fixed /usr/bin/curl path. Being static synchronized, calls through this overload
     * run one at a time on the class lock; calls to the six-argument overload do not take that
     * lock.
     */
    public static synchronized JsonObjectWrapper cURL(String method, String username, String password, String data,
            String url) {
        return cURL(method, username, password, data, url, "/usr/bin/curl");
    }

    /**
     * method must not be null, since it is compared with POST, PATCH and PUT to decide whether a
     * Content-Type header is sent. A non-empty data string goes out as the request body with -d.
     */
    public static JsonObjectWrapper cURL(String method, String username, String password, String data, String url,
            String filepath) {
        List<String> commList = new ArrayList<String>();
        Map<String, String> headers = new ConcurrentHashMap<String, String>();
        JsonObjectWrapper jsonObjectWrapper = new JsonObjectWrapper();

        // These defaults are what the caller gets back when exec or reading fails, so an exit code
        // of -1 marks a request that never completed.
        jsonObjectWrapper.getJsonObject().addProperty(EXIT_CODE, -1);
        jsonObjectWrapper.getJsonObject().addProperty(HTTP_STATUS_CODE, -1);
        jsonObjectWrapper.getJsonObject().add(RESPONSE_HEADERS, null);
        jsonObjectWrapper.getJsonObject().add(RESPONSE_BODY, null);

        commList.add(filepath);
        // -i puts the response headers before the body on standard output, and the two read loops
        // below depend on that.
        commList.add("-i");
        commList.add("-v");
        commList.add("-k");
        // The login goes to curl as a config line on its standard input, not in the argument list
        commList.add("-K");
        commList.add("-");
        commList.add("-H");
        commList.add("Accept: application/json");
        if (method.equals("POST") || method.equals("PATCH") || method.equals("PUT")) {
            commList.add("-H");
            commList.add("Content-Type: application/json");
        }
        if (data != null && !data.isEmpty()) {
            commList.add("-d");
            commList.add(data);
        }
        commList.add("-X");
        commList.add(method);
        commList.add(url);

        String[] commArray = commList.toArray(new String[commList.size()]);

        Process proc = null;
        try {
            proc = Runtime.getRuntime().exec(commArray);
            // Closing this stream at the end of the block ends curl's input, so curl stops reading
            // its config and runs the request.
            try (OutputStream config = proc.getOutputStream()) {
                // Backslashes are doubled before quotes are escaped. In the other order, the
                // backslash added before each quote would be doubled as well. For example, user a
                // with password x"y gives the line user = "a:x\"y".
                String login = (username + ":" + password).replace("\\", "\\\\").replace("\"", "\\\"");
                config.write(("user = \"" + login + "\"\n").getBytes(StandardCharsets.UTF_8));
            }
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(proc.getInputStream(), StandardCharsets.UTF_8));
                    BufferedReader errorReader = new BufferedReader(
                            new InputStreamReader(proc.getErrorStream(), StandardCharsets.UTF_8))) {

                StringBuilder responseBody = new StringBuilder();
                String line;
                Integer httpStatusCode = null;

                // Headers end at the first empty line; the rest is the body
                while ((line = reader.readLine()) != null && !line.isEmpty()) {
                    logger.debug("Headers : " + line);
                    if (line.startsWith("HTTP")) {
                        // In a status line such as "HTTP/1.1 200 OK", the second space-separated
                        // field gives 200.
                        httpStatusCode = Integer.parseInt(line.split(" ")[1]);
                    }
                    // Each header is split at its first colon only, so "X-T: 1:2" gives the key
                    // "X-T" and the value " 1:2", leading space included. The status line has no
                    // colon and is not stored.
                    if (line.split(":", 2).length == 2)
                        headers.put(line.split(":", 2)[0], line.split(":", 2)[1]);
                }

                while ((line = reader.readLine()) != null) {
                    logger.debug("Body : " + line);
                    responseBody.append(line).append("\n");
                }

                // waitFor is called only after standard output has been read to its end.
                int exitCode = proc.waitFor();

                jsonObjectWrapper.getJsonObject().addProperty(EXIT_CODE, exitCode);
                jsonObjectWrapper.getJsonObject().addProperty(HTTP_STATUS_CODE, httpStatusCode);
                jsonObjectWrapper.getJsonObject().addProperty(RESPONSE_HEADERS, headers.toString());

                // The body is parsed only when curl exited with 0 and the status read above was
                // 200. Every other case, including 201 or 204, stores "{}" instead.
                if (exitCode != 0) {
                    jsonObjectWrapper.addJsonObjectFromString(RESPONSE_BODY, "{}");
                } else {
                    if (httpStatusCode != null && httpStatusCode == 200)
                        jsonObjectWrapper.addJsonObjectFromString(RESPONSE_BODY, responseBody.toString());
                    else
                        jsonObjectWrapper.addJsonObjectFromString(RESPONSE_BODY, "{}");
                }
                logger.debug(jsonObjectWrapper.toString());

                // Returning here still runs the finally block, so proc.destroy is also called on
                // success.
                return jsonObjectWrapper;
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag so that callers can see it. Control then falls through
            // to the return below with the wrapper as it stands.
            Thread.currentThread().interrupt();
            logger.error("InterruptedException: " + e.getMessage());
        } catch (IOException e) {
            logger.error("IOException: " + e.getMessage());
        } finally {
            if (proc != null) {
                // destroy ends curl if it is still running after an error, so the child process
                // does not outlive the call.
                proc.destroy();
            }
        }
        logger.info(jsonObjectWrapper.toString());
        return jsonObjectWrapper;
    }

    /**
     * Reads the stream's lines on a thread of its own, handing each to lineConsumer, so that a
     * process cannot block on this pipe while its other one is read. Join the thread returned.
     */
    public static Thread drainLines(InputStream stream, Consumer<String> lineConsumer) {
        Thread thread = new Thread(() -> {
            // try-with-resources closes the reader, and with it the stream, whether the loop
            // reaches end of stream or stops on an IOException, which is only logged.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, Charset.defaultCharset()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    lineConsumer.accept(line);
                }
            } catch (IOException e) {
                logger.error("IOException: " + e.getMessage());
            }
        });
        // The thread is already started when it is returned, so the caller only has to join it.
        thread.start();
        return thread;
    }

    /**
     * filepath must not be null. An empty path, a path that does not exist or a directory each
     * return null before anything runs.
     */
    public static String runCmd(String filepath, String param) {
        if (filepath.equals("")) {
            logger.error("File path is empty");
            return null;
        } else {
            File f = new File(filepath);
            if (!f.exists() || f.isDirectory()) {
                return null;
            }
        }
        // cmd is built only for the log line; the process is started from commArray. For example,
        // param -n "a b" there becomes filepath, -n and a b, with the quotes removed.
        StringBuilder cmd = new StringBuilder();
        cmd.append(filepath);
        cmd.append(" ");
        cmd.append(param);
        // the path stays one argument; quoted parameters keep their spaces
        String[] commArray = ArrayUtils.insert(0, new StrTokenizer(param, ' ', '"').getTokenArray(), filepath);
        logger.info("Command: " + cmd.toString());
        // It starts at 1 so that an exception thrown before waitFor ends in the failure branch
        // below.
        int rtnCode = 1;
        Process proc = null;
        StringBuilder desc = new StringBuilder();

        try {
            proc = Runtime.getRuntime().exec(commArray);
            String line = null;

            // error messages are drained on their own thread, so a full stdout pipe cannot block the command
            InputStream stderr = proc.getErrorStream();
            StringBuilder errDesc = new StringBuilder();
            // Error lines are appended with no separator between them.
            Thread errThread = drainLines(stderr, errLine -> errDesc.append(errLine));
            InputStream stdout = proc.getInputStream();
            try (InputStreamReader osr = new InputStreamReader(stdout, Charset.defaultCharset());
                    BufferedReader obr = new BufferedReader(osr)) {
                while ((line = obr.readLine()) != null) {
                    // Output lines are joined with no separator, so the output "a" then "b"
                    // becomes "ab".
                    desc.append(line);
                }
            }

            // Joining before errDesc is read ensures every error line has been appended and is
            // visible to this thread.
            errThread.join();
            // error messages come first, as before
            desc.insert(0, errDesc);
            // By the time of this call, both pipes have been read to their end.
            rtnCode = proc.waitFor();
            logger.info("Return code: " + rtnCode);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            logger.error("InterruptedException: " + e.getMessage());
        } catch (IOException e) {
            logger.error("IOException: " + e.getMessage());
        } finally {
            if (proc != null) {
                proc.destroy();
            }
        }

        // On failure a random UUID is returned instead of the output
        if (rtnCode != 0) {
            // A new UUID is made on every call, so callers cannot test for one fixed failure
            // value.
            UUID uuid = UUID.randomUUID();
            String randomUUIDString = uuid.toString();
            logger.error("Command execution failed");
            return randomUUIDString;
        } else {
            // On success the result is the error text followed directly by the standard output.
            return desc.toString();
        }
    }

}
