/*
 * Reads the BMC's user accounts through the Redfish client chain: account service entry, then
 * accounts root, then the account list, with link or initialize called on each level before it is
 * asked for the next. The result map holds the account count and one string built from per-account
 * rows. No result key is set here, so a caller sees failure only through the result=N map that
 * retrieve builds when any step throws.
 */
package com.velvera.vcplugin.services.retrieval.account;

import com.velvera.smcredfish4j.connect.client.SessionAuthClient;
import com.velvera.smcredfish4j.data.accounts.Accounts;
import com.velvera.smcredfish4j.data.accounts.AccountsRoot;
import com.velvera.smcredfish4j.data.list.AccountsList;
import com.velvera.smcredfish4j.entry.AccountServiceEntry;
import com.velvera.util.PluginUtil;
import com.velvera.vcplugin.model.RetrievalParams;
import com.velvera.vcplugin.services.retrieval.SMCRedfishDeal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AccountRetrieval extends SMCRedfishDeal {
	private static final String keyAccounts = "keyAccounts";
	private static final String keyAccountSize = "keyAccountSize";

	private static final Log logger = LogFactory.getLog(AccountRetrieval.class);
	
	public AccountRetrieval(RetrievalParams params) {
		super(params);
	}
	
	@Override
	protected Map<String, Object> getData(SessionAuthClient client, String odataId) throws Exception {
		logger.info("AccountRetrieval getData start");
		
		Map<String, Object> propsMap = new HashMap<> ();
		AccountServiceEntry accounts = new AccountServiceEntry (client);
		accounts.link();
		AccountsRoot accountsRoot = accounts.getAccountsRoot();
		accountsRoot.link();
		AccountsList accountsList = accountsRoot.getAccountsList();
		accountsList.initialize();
		// Stored as an Integer, not a string, and taken before the loop reads the entries.
		propsMap.put(keyAccountSize, accountsList.size());
		List<List<String>> accountsData = new ArrayList<> ();
		// Each row has four fields in a fixed order: user name, role id, enabled flag and locked
		// flag, with both flags converted through PluginUtil.transferBoolean.
		for(int i =0; i < accountsList.size() ; i ++){
			List<String> list = new ArrayList<> ();
			Accounts account = accountsList.get(i);
			list.add(account.getUsername());
			list.add(account.getRole().getId());
			list.add(PluginUtil.transferBoolean(account.isEnabled()));
			list.add(PluginUtil.transferBoolean(account.isLocked()));
			accountsData.add(list);
		}
		// The nested rows are turned into a single string, so readers of keyAccounts must parse it
		// back using the same field order.
		propsMap.put(keyAccounts, PluginUtil.stringAll(accountsData));
		
		return propsMap;
	}
}
