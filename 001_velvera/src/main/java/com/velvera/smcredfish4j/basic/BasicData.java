/*
 * Base for remote resources addressed by an OData id. link() fetches the resource with an
 * authenticated GET through CommandUtil.cURL, builds an ODataBasic from the JSON, then hands the
 * same JSON to the subclass's parse. The client is fixed at construction and used for every later
 * fetch. invoke returns null on any failure, and that null is passed straight on to link.
 */
package com.velvera.smcredfish4j.basic;

import com.velvera.smcredfish4j.basic.intf.BasicAttrIntf;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.data.attr.ODataBasic;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.CommandUtil;
import com.velvera.util.json.JsonObjectWrapper;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class BasicData implements BasicAttrIntf {

	private static final Log logger = LogFactory.getLog(BasicData.class);
	
	protected AuthClient client;
	/**
	 * Holds only the constructor's odata id until link replaces the whole object with one built
	 * from the fetched JSON.
	 */
	private ODataBasic basicOData = new ODataBasic();
		
	/**
	 * The id is stored before the null check, but a null client still aborts construction with
	 * NullClientException.
	 */
	protected BasicData(AuthClient client, String odataId) throws NullClientException {
		super();
		this.basicOData.setOdataId(odataId);
		if (client == null) throw new NullClientException();
		this.client = client;
	}
	
	public void link() throws Exception
	{
		JsonObjectWrapper jsonData = invoke();
		link(jsonData);
	}
	
	public void link (JsonObjectWrapper jsonData)
	{
		// Replaced before parse runs, so later getODataBasic calls see the new data even if parse
		// fails.
		basicOData = new ODataBasic(jsonData);
		try {
			// Parse errors are logged and swallowed, so link always returns normally.
			parse(jsonData);
		} catch (Exception e) {
			logger.error(e);
		}
	}
	
	protected abstract void parse(JsonObjectWrapper jsonData);

	private JsonObjectWrapper invoke ( )
	{
		JsonObjectWrapper result = null;
		
		Integer rtnCode = -1;
		
		// The URL is the client's https prefix and ip followed by the odata id, which must
		// therefore start with a slash.
		result = CommandUtil.cURL("GET", client.getAuthentication().getUsername(), client.getAuthentication().getPassword(), null, client.getURL(this.getODataBasic().getOdataId()));
		
		rtnCode = result.getInteger(CommandUtil.EXIT_CODE);
		
		// A non-zero exit code means the command itself failed, so no HTTP status is read.
		if (rtnCode != 0) {
            logger.error("Failed to get data from " + client.getURL(this.getODataBasic().getOdataId()));
			return null;
		}
		
        Integer httpStatusCode = result.getInteger(CommandUtil.HTTP_STATUS_CODE);
        logger.info("HTTP Status Code: " + httpStatusCode);

        // Only 200 returns the response body; 401, 404 and every other status are logged and fall
        // through to null.
        if (httpStatusCode == 200) {
            return result.getObject(CommandUtil.RESPONSE_BODY);
        } else if (httpStatusCode == 401) {
            logger.error("Unauthorized access to " + client.getURL(this.getODataBasic().getOdataId()));
        } else if (httpStatusCode == 404) {
            logger.error("Resource not found: " + client.getURL(this.getODataBasic().getOdataId()));
        } else {
            logger.error("Unknown error: " + result);
        }

		return null;
	}

	/**
	 * @return the basicOData
	 */
	@Override
	public ODataBasic getODataBasic() {
		return basicOData;
	}
}
