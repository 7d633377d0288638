/*
 * Reads an account collection: parse stores the member count reported in the JSON and wraps the
 * Members array in an AccountsList built with this object's client.
 */
package com.velvera.smcredfish4j.data.accounts;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.MemberKey;
import com.velvera.smcredfish4j.data.list.AccountsList;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

public class AccountsRoot extends BasicData implements MemberKey {

	private Integer count;
	private AccountsList accountsList;

	public AccountsRoot(AuthClient client, String odataId) throws NullClientException {
		super(client, odataId);
	}

	@Override
	protected void parse(JsonObjectWrapper jsonData) {

		this.count = jsonData.getInteger("Members@odata.count");
		this.accountsList = new AccountsList(this.client, jsonData.getArray("Members"));
	}

	/**
	 * @return the count
	 */
	public Integer getCount() {
		return count;
	}

	/**
	 * @return the accounts
	 */
	public AccountsList getAccountsList() {
		return accountsList;
	}

}
