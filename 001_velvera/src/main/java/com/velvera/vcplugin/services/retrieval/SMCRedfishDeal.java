/*
 * Base for BMC tasks that speak Redfish over HTTPS, with one RetrievalParams held per instance.
 * retrieve looks up stored login details for the params' object id, opens a SessionAuthClient and
 * hands it to the subclass's getData. get, post and patch instead send a cURL request through
 * CommandUtil, using the BMC address and credentials carried in the params. The HTTP helpers and
 * retrieve's error path report the outcome under the "result" key, so callers read that key rather
 * than catch exceptions.
 */
package com.velvera.vcplugin.services.retrieval;

import com.velvera.smcredfish4j.auth.AuthAccount;
import com.velvera.smcredfish4j.connect.client.SessionAuthClient;
import com.velvera.util.CommandUtil;
import com.velvera.util.json.JsonObjectWrapper;
import com.velvera.vcplugin.configuration.BMCConfiguration;
import com.velvera.vcplugin.model.BMC;
import com.velvera.vcplugin.model.RetrievalParams;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class SMCRedfishDeal {
	private static final Log logger = LogFactory.getLog(SMCRedfishDeal.class);
	
	protected static Map<String, SessionAuthClient> clients = new HashMap<> (); 
	private final static String PROTO_HTTPS = "https://";
	
	/* Keys to store return results */
	protected static final String KEY_RESULT = "result";
	/**
	 * Values stored under KEY_RESULT: get, post and patch write DONE for an HTTP 200 answer and
	 * ERROR for every other outcome.
	 */
	protected static final String RESULT_DONE  = "Y";
	protected static final String RESULT_FAIL  = "E";
	protected static final String RESULT_ERROR = "N";
	
	/**
	 * Subclasses get the client that retrieve built and an odataId that retrieve always passes as
	 * an empty string; the map they return becomes retrieve's result unchanged.
	 */
	protected abstract Map<String, Object> getData (SessionAuthClient client, String odataId) throws Exception;

	protected RetrievalParams params;

	protected SMCRedfishDeal(RetrievalParams params) {
		this.params = params;
	}
	
	/**
	 * With no params it returns an empty map. Otherwise any exception from the configuration
	 * lookup, client setup or getData is logged and replaced by a map holding only result=N.
	 */
	public Map<String, Object> retrieve() throws Exception {
		if (params == null) {
			return new HashMap<>();
		}

		Map<String, Object> data = null;
		Exception e = null;
		
		try {
			BMC loginInfo = BMCConfiguration.get(params.getObjectId());
	    	AuthAccount admin = AuthAccount.getAdminAccount(loginInfo.getAddress(), 
	    			loginInfo.getUsername(), loginInfo.getPassword());
			SessionAuthClient client = new SessionAuthClient(admin);
			data = getData(client, "");

		} catch (Exception ex) {
			logger.error(ex);
			ex.printStackTrace();
			e = ex;
		} finally {
			// The error map replaces data only when an exception was caught; on success the
			// subclass map comes back as is, even if it has no result key.
			if (e != null) {
				data = new HashMap<> ();
				data.put(KEY_RESULT, RESULT_ERROR);
			}
		}

		return data;
	}
	
	/**
	 * True only when createSession reports success; any exception, including one from a null
	 * params, yields false.
	 */
	public boolean isConnected () {
		try {
			BMC loginInfo = BMCConfiguration.get(params.getObjectId());
	    	// Here the address comes from the params, while the user name and password come from
	    	// the stored configuration.
	    	AuthAccount admin = AuthAccount.getAdminAccount(params.getBmcAddress(), loginInfo.getUsername(), loginInfo.getPassword());
			SessionAuthClient client = new SessionAuthClient(admin);
			return client.createSession();
		} catch (Exception e) {
			return false;
		}
	}

	protected String getIp() {
		// Null when the instance was built without params.
		return (params == null ? null : params.getBmcAddress());
	}
	
	/**
	 * Exceptions inside the request are caught, so failures come back as result=N in a sorted map
	 * rather than being thrown.
	 */
	protected Map<String, Object> get (String oid) throws Exception {
		Map<String, Object> propsMap = new TreeMap<> ();
		
		String url = PROTO_HTTPS + params.getBmcAddress() + oid;
    	JsonObjectWrapper result = null;
		Integer rtnCode = -1;
        
		logger.info("Redfish get: " + url);
    	
		try {
			// GET sends no payload; the credentials come from the params, not from the stored
			// configuration.
			result = CommandUtil.cURL("GET", params.getBmcUsername(), params.getBmcPassword(), null, url);
			if (result == null) {
				propsMap.put(KEY_RESULT, RESULT_ERROR);
				logger.error("result is null");
			} else {
		    	rtnCode = result.getInteger("exitCode");
		    	if (rtnCode == null) {
		    		propsMap.put(KEY_RESULT, RESULT_ERROR);
		    		logger.error("exit code is null");
		    	} else if (rtnCode != 0) {
		    		propsMap.put(KEY_RESULT, RESULT_ERROR);
		    		logger.error("Error: Exit code " + rtnCode);
		    	} else {
		    		Integer httpStatusCode = result.getInteger("httpStatusCode");
		    		// Only an exact 200 counts as success, so a 201 or 204 is reported as N; the
		    		// response body is kept under "data" only in the success case.
		    		if (httpStatusCode == 200) {
		    			propsMap.put(KEY_RESULT, RESULT_DONE);
		        		propsMap.put("data", result.getObject("responseBody"));
		    		} else {
		        		propsMap.put(KEY_RESULT, RESULT_ERROR);
		    			logger.error("Failed to post data to " + url + 
		    					" with httpStatusCode: " + httpStatusCode);
		    		}
		    	}
			}
		} catch (Exception ex) {
    		propsMap.put(KEY_RESULT, RESULT_ERROR);
			logger.error("Exception: " + ex.getMessage());
		}
		
		return propsMap;
	}
	
	/**
	 * Same outcome rules as get, but the response body is dropped and only the result key is set.
	 * A null cURL result or a missing exit code throws on dereference or unboxing and ends up in
	 * the catch as N.
	 */
	protected Map<String, Object> post (String oid, String payload) throws Exception {
		Map<String, Object> propsMap = new TreeMap<> ();
		
		String url = PROTO_HTTPS + params.getBmcAddress() + oid;
    	JsonObjectWrapper result = null;
		Integer rtnCode = -1;
		
		try {
			result = CommandUtil.cURL("POST", params.getBmcUsername(), params.getBmcPassword(), payload, url);
	    	rtnCode = result.getInteger("exitCode");    	
	    	if (rtnCode != 0) {
        		propsMap.put(KEY_RESULT, RESULT_ERROR);
	    		logger.error("Failed to post data to " + url);
	    	} else {
	    		Integer httpStatusCode = result.getInteger("httpStatusCode");
	    		if (httpStatusCode == 200) {
	    			propsMap.put(KEY_RESULT, RESULT_DONE);
	    		} else {
	        		propsMap.put(KEY_RESULT, RESULT_ERROR);
	    			logger.error("Failed to post data to " + url + 
	    					" with httpStatusCode: " + httpStatusCode);
	    		}
	    	}
		} catch (Exception ex) {
    		propsMap.put(KEY_RESULT, RESULT_ERROR);
		}
		
		return propsMap;
	}
	
	/**
	 * Behaves like post but returns a HashMap; only the result key is ever set, to Y on HTTP 200
	 * and N otherwise.
	 */
	protected Map<String, Object> patch (String oid, String payload) throws Exception {
		Map<String, Object> propsMap = new HashMap<> ();
		
		String url = PROTO_HTTPS + params.getBmcAddress() + oid;
    	JsonObjectWrapper result = null;
		Integer rtnCode = -1;	

		try {
			result = CommandUtil.cURL("PATCH", params.getBmcUsername(), params.getBmcPassword(), payload, url);
			rtnCode = result.getInteger("exitCode");    	
	    	if (rtnCode != 0) {
        		propsMap.put(KEY_RESULT, RESULT_ERROR);
	    		logger.error("Failed to post data to " + url);
	    	} else {
	    		Integer httpStatusCode = result.getInteger("httpStatusCode");
	    		if (httpStatusCode == 200) {
	    			propsMap.put(KEY_RESULT, RESULT_DONE);
	    		} else {
	        		propsMap.put(KEY_RESULT, RESULT_ERROR);
	    			logger.error("Failed to post data to " + url + 
	    					" with httpStatusCode: " + httpStatusCode);
	    		}
	    	}
		} catch (Exception ex) {
    		propsMap.put(KEY_RESULT, RESULT_ERROR);
		}
		
		return propsMap;
	}
}
