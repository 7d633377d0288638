/*
 * Maps one user account's JSON body into fields. parse copies the password, user name, and the
 * locked and enabled flags. It resolves the RoleId string to a RoleType through RoleType.getById.
 * The getters only return what the last parse stored, and before any parse they give null or
 * false. The JSON keys are written here as literals, not taken from the AccountsKey constants.
 */
package com.velvera.smcredfish4j.data.accounts;

import com.velvera.smcredfish4j.auth.enume.RoleType;
import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.account.AccountsKey;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

public class Accounts extends BasicData implements AccountsKey{
	
	private String password;
	private String username;
	private boolean locked;
	private RoleType role;
	private boolean enabled;

	public Accounts(AuthClient client, String odataId) throws NullClientException {
		super(client, odataId);
	}

	@Override
	protected void parse(JsonObjectWrapper jsonData) {
		this.password = jsonData.getString("Password");
		this.username = jsonData.getString("UserName");
		this.locked = jsonData.getBoolean("Locked");
		this.role = RoleType.getById(jsonData.getString("RoleId"));
		this.enabled = jsonData.getBoolean("Enabled");

	}

	public String getPassword() {
		return password;
	}

	public String getUsername() {
		return username;
	}

	public boolean isLocked() {
		return locked;
	}

	public RoleType getRole() {
		return role;
	}

	public boolean isEnabled() {
		return enabled;
	}

}
