/*
 * Stores BMC login details per related object in a JSON profile file, encrypting address,
 * username, password and FRU with the process-wide secret key set at startup. put reads the whole
 * file, writes the five entries for one object id and saves the file back. get reads those entries
 * and decrypts them into a new BMC. Both are static and synchronized on the class, so put's
 * read-modify-write is not interleaved with another put or get in this JVM. Entries are keyed by a
 * prefix plus the object id, optionally hashed.
 */
package com.velvera.vcplugin.configuration;

import com.velvera.util.EncryptionUtil;
import com.velvera.util.PropertyFileUtil;
import com.velvera.util.json.JsonObjectWrapper;
import com.velvera.vcplugin.model.BMC;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Component;

@Component
public class BMCConfiguration extends PropertyFileUtil {
	private static final Log logger = LogFactory.getLog(BMCConfiguration.class);

	private static final String FILE_EXT = ".profile";
	private static final String KEY_BMC_IP = "bmc.ip.";
	private static final String KEY_BMC_USER = "bmc.username.";
	private static final String KEY_BMC_PASSWORD = "bmc.password.";
	private static final String KEY_BMC_FRU = "bmc.fru.";
	private static final String KEY_BMC_RESOURCE = "bmc.resource.";
	private static final String FILENAME = "bmc";

	/**
	 * Must be set through setSecretKey before put or get runs; SpringBootApplication.init sets it
	 * once at startup.
	 */
	private static String secretKey;

	public static synchronized void setSecretKey(String key) {
		secretKey = key;
	}

	/**
	 * When true, the file name and every property key are replaced by EncryptionUtil.hash of their
	 * plain form.
	 */
	private static boolean hashKey = false;

	private BMCConfiguration() {}
	
	private static String getFilename() {
		if (hashKey) {
			return EncryptionUtil.hash(FILENAME) + FILE_EXT;
		} else {
			return FILENAME + FILE_EXT;
		}
	}

	/**
	 * Builds the property key for one field of one object; for example, uid "host-12" gives
	 * "bmc.ip.host-12" when hashKey is false. The other four key getters follow the same pattern
	 * with their own prefix.
	 */
	private static String getBMCAddressKey(String uid) {
		if (hashKey) {
			return EncryptionUtil.hash(KEY_BMC_IP + uid);
		} else {
			return KEY_BMC_IP + uid;
		}

	}

	private static String getBMCUserKey(String uid) {
		if (hashKey) {
			return EncryptionUtil.hash(KEY_BMC_USER + uid);
		} else {
			return KEY_BMC_USER + uid;
		}
	}

	private static String getBMCPwdKey(String uid) {
		if (hashKey) {
			return EncryptionUtil.hash(KEY_BMC_PASSWORD + uid);
		} else {
			return KEY_BMC_PASSWORD + uid;
		}

	}

	private static String getBMCFRUKey(String uid) {
		if (hashKey) {
			return EncryptionUtil.hash(KEY_BMC_FRU + uid);
		} else {
			return KEY_BMC_FRU + uid;
		}

	}

	private static String getBMCRESKey(String uid) {
		if (hashKey) {
			return EncryptionUtil.hash(KEY_BMC_RESOURCE + uid);
		} else {
			return KEY_BMC_RESOURCE + uid;
		}

	}


	

	public static synchronized void put(BMC loginInfo){
		if (loginInfo == null) {
			return;
		}
		String objectId = loginInfo.getRelatedObjectId();
		String username = loginInfo.getUsername();
		String password = loginInfo.getPassword();
		String address = loginInfo.getAddress();
		String fru = loginInfo.getFru();
		String addressEncrypted = "";
		String usernameEncrypted = "";
		String passwordEncrypted = "";
		String fruEncrypted = "";

		// Loading the existing file first keeps the entries of other object ids in the saved
		// output.
		JsonObjectWrapper json = loadJSON(getFilename());
		if (json == null) {
			json = new JsonObjectWrapper();
		}
		// Null or empty fields are stored as an empty string. If any encryption throws, the method
		// logs and returns before any property is added or the file is saved, so a partial update
		// never reaches the file.
		try {
			if (!StringUtils.isEmpty(username) || !StringUtils.isBlank(username)) {
				usernameEncrypted = EncryptionUtil.encrypt(username, secretKey);
			}
			if (!StringUtils.isEmpty(password) || !StringUtils.isBlank(password)) {
				passwordEncrypted = EncryptionUtil.encrypt(password, secretKey);
			}
			if (!StringUtils.isEmpty(address) || !StringUtils.isBlank(address)) {
				addressEncrypted = EncryptionUtil.encrypt(address, secretKey);
			}
			if (!StringUtils.isEmpty(fru) || !StringUtils.isBlank(fru)) {
				fruEncrypted = EncryptionUtil.encrypt(fru, secretKey);
			}
		} catch (Exception e) {
			logger.error("Error in writing login info", e);
			return;
		}
		json.getJsonObject().addProperty(getBMCUserKey(objectId), usernameEncrypted);
		json.getJsonObject().addProperty(getBMCPwdKey(objectId), passwordEncrypted);
		json.getJsonObject().addProperty(getBMCAddressKey(objectId), addressEncrypted);
		json.getJsonObject().addProperty(getBMCFRUKey(objectId), fruEncrypted);
		// The resource map is stored unencrypted, as a nested JSON object under its own key.
		JsonObjectWrapper resource = new JsonObjectWrapper();
		for (String key : loginInfo.getResource().keySet()) {
			resource.getJsonObject().addProperty(key,loginInfo.getResource().get(key));
		}
		json.getJsonObject().add(getBMCRESKey(objectId),resource.getJsonObject());
		saveJSON(getFilename(), json);
	}

	public static synchronized BMC get(String objectId){
		String address = "";
		String username = "";
		String password = "";
		String fru = "";
		Map<String,String> resources =new HashMap<>();

		// A blank id gives null, while an id with no stored data still gives a BMC whose fields
		// are empty strings.
		if (StringUtils.isBlank(objectId)) {
			return null;
		}

		JsonObjectWrapper json = loadJSON(getFilename());
		// Missing keys read as empty strings and are not decrypted. Any failure while reading or
		// decrypting is logged, fields not yet reached keep their empty defaults, and the caller
		// still gets a BMC.
		try {
			String addressEncrypted = json.getJsonObject().has(getBMCAddressKey(objectId)) ? json.getJsonObject().get(getBMCAddressKey(objectId)).getAsString() : "";
			String usernameEncrypted = json.getJsonObject().has(getBMCUserKey(objectId)) ? json.getJsonObject().get(getBMCUserKey(objectId)).getAsString() : "";
			String passwordEncrypted = json.getJsonObject().has(getBMCPwdKey(objectId)) ? json.getJsonObject().get(getBMCPwdKey(objectId)).getAsString() : "";
			String fruEncrypted = json.getJsonObject().has(getBMCFRUKey(objectId)) ? json.getJsonObject().get(getBMCFRUKey(objectId)).getAsString() : "";
			resources = json.getMap(getBMCRESKey(objectId));

			if (!StringUtils.isBlank(addressEncrypted)) {
				address = EncryptionUtil.decrypt(addressEncrypted, secretKey);
			}
			if (!StringUtils.isBlank(usernameEncrypted)) {
				username = EncryptionUtil.decrypt(usernameEncrypted, secretKey);
			}
			if (!StringUtils.isBlank(passwordEncrypted)) {
				password = EncryptionUtil.decrypt(passwordEncrypted, secretKey);
			}
			if (!StringUtils.isBlank(fruEncrypted)) {
				fru = EncryptionUtil.decrypt(fruEncrypted, secretKey);
			}
		} catch (Exception e) {
			logger.error("Error in reading login info", e);
		}

		BMC result = new BMC(objectId);
        result.setAddress(address);
        result.setUsername(username);
        result.setPassword(password);
        result.setFru(fru);
        result.setResource(resources);

		return result;
	}

}
