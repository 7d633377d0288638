/*
 * Keeps a map from a GUID to the address, port and SSL thumbprint of a vCenter Server and mirrors
 * it in a JSON file at a fixed path. The constructor loads the file, creating it with an empty map
 * when it is absent. create, update and delete validate their input, change the map and rewrite
 * the whole file; the getters only read the map. All map access goes through methods synchronized
 * on the instance. getAllowed is separate: it reads a comma-separated client list from the Spring
 * Environment on each call.
 */
package com.velvera.vcplugin.configuration;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.velvera.util.LocationUtil;
import com.velvera.vcplugin.model.VCenter;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.Validate;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.core.env.Environment;

public class VCSAConfiguration {
	private static final Log logger = LogFactory.getLog(VCSAConfiguration.class);

	private static final String PROPERTY_KEY_ALLOWED = "allowed";
	private static final String PROPERTY_KEY_IPADDR = "ipaddr";
	private static final String PROPERTY_KEY_PORT = "port";
	private static final String PROPERTY_KEY_THUMBPRINT = "thumbprint";
	private static final String MISSING_PROPERTY_VALIDATION_MSG = "vCenter Server property %s must not be null or empty!";
	private static final String THUMBPRINT_HEX_VALIDATION_MSG = "The provided thumbprint is not in hexadecimal format";
	private static final String THUMBPRINT_LENGTH_VALIDATION_MSG = "The length of the provided thumbprint does not match any of the lengths of the known certificate key algorithms (SHA-1 40 chars, SHA-224 56 chars, SHA-256 64 chars, SHA-384 96 chars, SHA-512 128 chars).";
	/**
	 * Hex digits only, so a thumbprint written with colon separators fails this check.
	 */
	private static final String THUMBPRINT_HEX_REGEX = "[0-9a-fA-F]+";
	/**
	 * Used with String.matches, which must match the whole string, so only lengths of exactly 40,
	 * 56, 64, 96 or 128 characters pass; a 64-character hex string passes and a 63-character one
	 * fails.
	 */
	private static final String THUMBPRINT_KNOWN_LENGTHS_REGEX = "\\b.{40}\\b|\\b.{56}\\b|\\b.{64}\\b|\\b.{96}\\b|\\b.{128}\\b";

	/**
	 * load replaces this map wholesale with the one read from the file; it stays this empty
	 * HashMap when loading fails.
	 */
	private Map<String,VCenter> vCenterPropertiesMap = new HashMap<>();
	/**
	 * Resolved once when the class is loaded, so every instance reads and writes the same file.
	 */
	private static final String FILE_PATH = LocationUtil.getVCSAConfigFilePath();
	private final Environment env;

	public VCSAConfiguration(Environment env){
		logger.info("Configuration:Configuration");
		this.env = env;
		load();
	}

	/**
	 * get Allowed Client Access IP from the environment.
	 * @return List<String> Allowed Client Access IP String List.
	 */
	public List<String> getAllowed() {
		if (env.getProperty(PROPERTY_KEY_ALLOWED) != null && !env.getProperty(PROPERTY_KEY_ALLOWED).isEmpty()) {
			String[] allowedClientIPs = env.getProperty(PROPERTY_KEY_ALLOWED).split(",");
			ArrayList<String> allowedClientIPList = new ArrayList<String>();
			for (String ip : allowedClientIPs) {
				allowedClientIPList.add(ip);
			}
			return allowedClientIPList;
		}
		return new ArrayList<>();
	}

	/**
	 * Creates a new entry in the key-value map.
	 *
	 * @param guid The Key to store or retrieve vCenter properties
	 * @param ipaddr
	 * @param thumbprint
	 * @param port
	 */
	public synchronized void create(String guid,String ipaddr, String thumbprint, String port) {
		// A null value throws NullPointerException and an empty one throws
		// IllegalArgumentException, each with the formatted message naming the property.
		Validate.notEmpty(ipaddr, String.format(MISSING_PROPERTY_VALIDATION_MSG, PROPERTY_KEY_IPADDR));
		Validate.notEmpty(thumbprint, String.format(MISSING_PROPERTY_VALIDATION_MSG, PROPERTY_KEY_THUMBPRINT));
		Validate.notEmpty(port, String.format(MISSING_PROPERTY_VALIDATION_MSG, PROPERTY_KEY_PORT));

		// Construct VCenter object
		VCenter properties = new VCenter(ipaddr, thumbprint, port);
		// Validate thumbprint properties
		Validate.isTrue(properties.getVcenterSslThumbprint().matches(THUMBPRINT_HEX_REGEX), THUMBPRINT_HEX_VALIDATION_MSG);
		// Both checks run on the value VCenter returns, not on the raw argument. They run before
		// the GUID check, so invalid input fails with IllegalArgumentException even when the GUID
		// is a duplicate.
		Validate.isTrue(properties.getVcenterSslThumbprint().matches(THUMBPRINT_KNOWN_LENGTHS_REGEX), THUMBPRINT_LENGTH_VALIDATION_MSG);

		// The map is changed before save, so if save throws, the new entry stays in memory
		// although the file was not rewritten.
		if (vCenterPropertiesMap.containsKey(guid)) {
			throw new IllegalArgumentException("GUID already exists. Use updateVCenterProperties to update existing properties.");
		}
		vCenterPropertiesMap.put(guid, properties);
		save();
	}

	/**
	 * Retrieves vCenterProperties by GUID.
	 *
	 * @param guid The Key to store or retrieve vCenter properties
	 */
	public synchronized VCenter read(String guid) {
		// An unknown GUID is reported by exception rather than by a null return.
		VCenter properties = vCenterPropertiesMap.get(guid);
		if (properties == null) {
			throw new IllegalArgumentException("GUID does not exist.");
		}
		return properties;
	}

	/**
	 * Updates existing entry in the key-value map.
	 *
	 * @param guid The Key to store or retrieve vCenter properties
	 * @param ipaddr
	 * @param thumbprint
	 * @param port
	 */
	public synchronized void update(String guid, String ipaddr, String thumbprint, String port) {
		Validate.notEmpty(ipaddr, String.format(MISSING_PROPERTY_VALIDATION_MSG, PROPERTY_KEY_IPADDR));
		Validate.notEmpty(thumbprint, String.format(MISSING_PROPERTY_VALIDATION_MSG, PROPERTY_KEY_THUMBPRINT));
		Validate.notEmpty(port, String.format(MISSING_PROPERTY_VALIDATION_MSG, PROPERTY_KEY_PORT));

		// Construct VCenter object
		VCenter properties = new VCenter(ipaddr, thumbprint, port);
		// Validate thumbprint properties
		Validate.isTrue(properties.getVcenterSslThumbprint().matches(THUMBPRINT_HEX_REGEX), THUMBPRINT_HEX_VALIDATION_MSG);
		Validate.isTrue(properties.getVcenterSslThumbprint().matches(THUMBPRINT_KNOWN_LENGTHS_REGEX), THUMBPRINT_LENGTH_VALIDATION_MSG);

		// Mirror of create: update requires the GUID to exist and replaces its whole VCenter
		// entry, so all three values must be given again.
		if (!vCenterPropertiesMap.containsKey(guid)) {
			throw new IllegalArgumentException("GUID does not exist. Use insertVCenterProperties to insert new properties.");
		}
		vCenterPropertiesMap.put(guid, properties);
		save();
	}

	/**
	 * Deletes an entry from the key-value map.
	 *
	 * @param guid The Key to store or retrieve vCenter properties
	 */
	public synchronized void delete(String guid) {
		if (!vCenterPropertiesMap.containsKey(guid)) {
			throw new IllegalArgumentException("GUID does not exist.");
		}
		// The file is then rewritten without the entry; as in create, the removal stays in memory
		// if that write fails.
		vCenterPropertiesMap.remove(guid);
		save();
	}

	/**
	 * Saves the key-value map to the JSON configuration file.
	 * This method is called after each CRUD operation to ensure persistence.
	 *
	 */
	private synchronized void save() {
		// 将 map 写入 JSON 文件
		try {
			// Writes the whole map, overwriting the file; an IOException is rethrown as
			// IllegalStateException so that create, update and delete fail to their caller.
			ObjectMapper objectMapper = new ObjectMapper();
			objectMapper.writeValue(new File(FILE_PATH), vCenterPropertiesMap);
		} catch (IOException e) {
			logger.error("Failed to save vCenter properties to JSON file", e);
			throw new IllegalStateException("Failed to save vCenter properties to JSON file", e);
		}
	}

	/**
	 * Loads the key-value map from the JSON configuration file.
	 *
	 */
	private synchronized void load() {
		try {
			// 从 JSON 文件中读取到 map
			ObjectMapper objectMapper = new ObjectMapper();
			File file = new File(FILE_PATH);
			// A missing file is created and filled with an empty JSON object so that the read
			// below has valid input; a failed createNewFile is only logged, and writeValue still
			// tries to write.
			if (!file.exists()) {
				logger.warn("Configuration file not found, creating a new empty configuration file.");
				boolean isFileCreated = file.createNewFile();
				if (!isFileCreated) {
					logger.error("Failed to create a new configuration file.");
				}
				objectMapper.writeValue(file, new HashMap<String, VCenter>());
			}
			// Jackson builds a Map of String to VCenter from the file. On IOException the error is
			// only logged and the previously held map stays in place, so construction still
			// succeeds.
			vCenterPropertiesMap = objectMapper.readValue(file, objectMapper.getTypeFactory().constructMapType(Map.class, String.class, VCenter.class));
		} catch (IOException e) {
			logger.error("Failed to load vCenter properties from JSON file", e);
		}
	}

	/**
	 * @return vCenterPropertiesMap
	 * get vCenterPropertiesMap.
	 */
	public synchronized Map<String,VCenter> getMap() {
		// Returns the held map itself, while getKeys copies the key set into a new list.
		return vCenterPropertiesMap;
	}

	/**
	 * @return ArrayList<String>
	 * get All keys from key-value map.
	 */
	public synchronized ArrayList<String> getKeys() {
		return new ArrayList<String>(vCenterPropertiesMap.keySet());
	}

	/**
	 * Retrieves the vCenter SSL thumbprint by GUID.
	 *
	 * @param guid The Key to store or retrieve vCenter properties
	 * @return The vCenter SSL thumbprint as a hexadecimal string.
	 */
	public synchronized String getThumbprintById(String guid) {
		// The lookups below share one rule: an unknown GUID throws IllegalArgumentException naming
		// that GUID, and null is never returned for a missing entry.
		VCenter vCenterProperties = vCenterPropertiesMap.get(guid);
		if (vCenterProperties == null) {
			throw new IllegalArgumentException("No vCenter properties found for GUID: " + guid);
		}
		return vCenterProperties.getVcenterSslThumbprint();
	}

	/**
	 * Retrieves the vCenter Server IP address (FQDN or IP) by GUID.
	 *
	 * @param guid The Key to store or retrieve vCenter properties
	 * @return The vCenter Server IP address or FQDN.
	 */
	public synchronized String getIPAddrById(String guid) {
		if (vCenterPropertiesMap == null) {
			throw new IllegalStateException("vCenterPropertiesMap is not initialized.");
		}

		VCenter vCenterProperties = vCenterPropertiesMap.get(guid);
		if (vCenterProperties == null) {
			throw new IllegalArgumentException("No vCenter properties found for GUID: " + guid);
		}

		String ipaddr = vCenterProperties.getVcenterServerIPAddr();
		// Only this getter also rejects a stored entry whose address is null.
		if (ipaddr == null) {
			throw new IllegalStateException("vCenterServerIPAddr is not set for GUID: " + guid);
		}

		return ipaddr;
	}

	/**
	 * Retrieves the vCenter Server port by GUID.
	 *
	 * @param guid The Key to store or retrieve vCenter properties
	 * @return The vCenter server port.
	 */
	public synchronized String getPortByKey(String guid) {
		VCenter vCenterProperties = vCenterPropertiesMap.get(guid);
		if (vCenterProperties == null) {
			throw new IllegalArgumentException("No vCenter properties found for GUID: " + guid);
		}
		return vCenterProperties.getVcenterServerPort();
	}

	/**
	 * Retrieves the vCenter API endpoint by GUID.
	 *
	 * @param guid The Key to store or retrieve vCenter properties
	 * @return The vCenter API endpoint URI.
	 */
	public synchronized URI getApiEndpointByKey(String guid) throws URISyntaxException {
		VCenter vCenterProperties = vCenterPropertiesMap.get(guid);
		if (vCenterProperties == null) {
			throw new IllegalArgumentException("No vCenter properties found for GUID: " + guid);
		}
		return vCenterProperties.getVcenterApiEndpoint();
	}

	/**
	 * Retrieves the vCenter REST endpoint by GUID.
	 *
	 * @param guid The Key to store or retrieve vCenter properties
	 * @return The vCenter REST endpoint URI as a String.
	 */
	public synchronized String getRestEndpointByKey(String guid) {
		VCenter vCenterProperties = vCenterPropertiesMap.get(guid);
		if (vCenterProperties == null) {
			throw new IllegalArgumentException("No vCenter properties found for GUID: " + guid);
		}
		return vCenterProperties.getVcenterRestEndpoint();
	}

}
