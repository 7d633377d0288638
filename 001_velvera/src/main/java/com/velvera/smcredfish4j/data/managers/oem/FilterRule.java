package com.velvera.smcredfish4j.data.managers.oem;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.managers.FilterRuleKey;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

import java.util.List;

/**
 * The Class FilterRule.
 */
public class FilterRule extends BasicData implements FilterRuleKey {
	
	/** The members. */
	private List<String> members;
	
	/** The members at odata count. */
	private Integer membersAtOdataCount;
	
	/**
	 * Instantiates a new filter rule.
	 *
	 * @param client the client
	 * @param odataId the odata id
	 * @throws NullClientException the null client exception
	 */
	public FilterRule(AuthClient client, String odataId) throws NullClientException {
		super(client, odataId);
	}

	@Override
	protected void parse(JsonObjectWrapper jsonData) {
		this.members = jsonData.getList(MEMBERS);
		this.membersAtOdataCount = jsonData.getInteger("Members@odata.count");
	}

	/**
	 * Gets the members.
	 *
	 * @return the members
	 */
	public List<String> getMembers() {
		return this.members;
	}

	/**
	 * Gets the members at odata count.
	 *
	 * @return the members at odata count
	 */
	public Integer getMembersAtOdataCount() {
		return this.membersAtOdataCount;
	}
	
	

}
