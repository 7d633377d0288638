/*
 * Runs the same external tool as BIOSUpdate, here with its UpdateBmc command and no reboot flag,
 * and reports "exitCode;description". runSUM builds the arguments, logs them with the password
 * masked, makes the tool executable, then reads stdout on the calling thread while
 * CommandUtil.drainLines empties stderr. The exit code stays 1 unless the process starts and is
 * waited on successfully.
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

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FirmwareUpdate {

	private static final Log logger = LogFactory.getLog(FirmwareUpdate.class);
	/**
	 * Resolved once at class load, just as in BIOSUpdate.
	 */
	private static String filepath = LocationUtil.getSAAFilePath();

	public static String runSUM(String ip, String username, String password, String conf, String sdr, String filename) {
		List<String> commList = new ArrayList<>();

		commList.add(filepath);
		commList.add("-i");
		commList.add(ip);
		commList.add("-u");
		commList.add(username);
		commList.add("-p");
		commList.add(password);
		commList.add("-c");
		commList.add("UpdateBmc");
		commList.add("--file");
		commList.add(filename);

		// The sense is the reverse of BIOSUpdate's preserve flags: an overwrite flag is added only
		// when conf or sdr is a case-insensitive "false", so null, "true" or any other text adds
		// no flag.
		if (StringUtils.equalsIgnoreCase(conf, "false")) {
			commList.add("--overwrite_cfg");
		}
		if (StringUtils.equalsIgnoreCase(sdr, "false")) {
			commList.add("--overwrite_sdr");
		}

		String[] simpleArray = new String[commList.size()];
		String[] commArray = commList.toArray(simpleArray);

		// mask the password argument before logging the command line
		String[] logArray = commArray.clone();
		// Index 6 is the password because path, -i, ip, -u, username and -p come first; for
		// runSUM(ip, "u", "pw", ...) logArray[6] holds "pw" until it is masked here.
		logArray[6] = "******";
		logger.debug("FirmwareUpdate: " + Arrays.toString(logArray));

		try {
			// 設置進執行 SUM 的權限
			File file = new File(commArray[0]);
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
		int rtnCode = 1; // 成功填 0 失敗填1
		String desc = "";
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
					if (line.contains("Description")) {
						// Keeps the text after the first "= ", or "" when there is none. If several
						// lines match, the last one wins.
						String[] parts = line.split("= ");
						desc = parts.length > 1 ? parts[1] : "";
					}
				}
			}

			errThread.join();
			// Once stderr is drained and stdout is closed, waitFor returns the tool's exit code,
			// which replaces the default failure value 1.
			rtnCode = proc.waitFor();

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

		// For a line such as "Description = Can not open file x.bin", desc is "Can not open file
		// x.bin" and is reported as "File not found"; any other text is returned as-is.
		if (StringUtils.containsIgnoreCase(desc, "Can not open file")) {
			desc = "File not found";
		}

		return rtnCode + ";" + desc;
	}

	public static void main(String[] args) {
		runSUM("10.147.100.59", "ADMIN", "AAAAAAAAAA", "false", "false", "D:/NoScan/Downloads/.Firmware/X11AST2500_166.bin");
	}

}
