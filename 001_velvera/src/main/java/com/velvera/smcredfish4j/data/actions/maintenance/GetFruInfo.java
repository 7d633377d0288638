/*
 * Reads a BMC's FRU by running an external tool whose path LocationUtil gives once. runSUM builds
 * the argument array, tries to make the file readable and executable, and starts it. It logs
 * stderr on a second thread while this thread reads stdout, then joins that thread and waits for
 * the exit code.
 */
package com.velvera.smcredfish4j.data.actions.maintenance;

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
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetFruInfo {

	private static final Log logger = LogFactory.getLog(GetFruInfo.class);
	/**
	 * This is read once when the class is initialized, so every call runs the same file.
	 */
	private static String filepath = LocationUtil.getSAAFilePath();

	/**
	 * Runs the SUM executable to read the FRU of the BMC at ip and returns "exitCode;payload", the
	 * payload being the lines the tool printed on stdout, joined.
	 */
	public static String runSUM(String ip, String username, String password) {
		List<String> commList = new ArrayList<>();

		commList.add(filepath);
		commList.add("-i");
		commList.add(ip);
		commList.add("-u");
		commList.add(username);
		commList.add("-p");
		commList.add(password);
		commList.add("-c");
		commList.add("GetFruInfo");

		String[] simpleArray = new String[commList.size()];
		String[] commArray = commList.toArray(simpleArray);

		// mask the password argument before logging the command line
		String[] logArray = commArray.clone();
		// Index 6 holds the password: 0 path, 1 -i, 2 ip, 3 -u, 4 username, 5 -p, 6 password.
		// Reordering the list means moving this index too.
		logArray[6] = "******";
		logger.debug("GetFruInfo: " + Arrays.toString(logArray));

		try {
			File file = new File(commArray[0]);
			// A failure to set these bits is only logged and the run goes on; a file that still
			// can't run makes exec throw the IOException handled below.
			if (!file.setReadable(true)) {
				logger.error("Failed to set file readable: " + file.getAbsolutePath());
			}
			if (!file.setExecutable(true)) {
				logger.error("Failed to set file executable: " + file.getAbsolutePath());
			}
		} catch (Exception e) {
			logger.error("Exception: " + e.getMessage());
		}

		Process proc = null;
		// This stays 1 unless waitFor returns, so a failed start, an IO error or an interrupt all
		// report 1.
		int rtnCode = 1;
		StringBuilder payload = new StringBuilder();
		try {
			proc = Runtime.getRuntime().exec(commArray);

			String line = null;

			InputStream stderr = proc.getErrorStream();
			// stderr is drained on its own thread, so a full stdout pipe cannot block the tool
			Thread errThread = CommandUtil.drainLines(stderr, errLine -> logger.info(String.format("Line : %s", errLine)));

			InputStream stdout = proc.getInputStream();
			try (InputStreamReader isr = new InputStreamReader(stdout, Charset.defaultCharset());
					BufferedReader br = new BufferedReader(isr);) {
				while ((line = br.readLine()) != null) {
					logger.info(String.format("Line : %s", line));
					payload.append(line);
				}
			}

			// The join comes before waitFor, so every stderr line is logged before the result is
			// returned.
			errThread.join();
			rtnCode = proc.waitFor();

		} catch (InterruptedException e) {
			// Restores the interrupt flag, which catching the exception cleared.
			Thread.currentThread().interrupt();
			logger.error("InterruptedException: " + e.getMessage());
		} catch (IOException e) {
			logger.error("IOException: " + e.getMessage());
		} finally {
			if (proc != null) {
				proc.destroy();
			}
		}

		// Lines are joined with no separator: stdout "A" then "B" with exit 0 gives "0;AB", and a
		// failed exec gives "1;".
		return rtnCode + ";" + payload;
	}

}
