/*
 * Holds one BMC login as three strings that no setter changes. Instances come only from
 * getAdminAccount, because the constructor is private, and the getters return the values
 * unchanged.
 */
package com.velvera.smcredfish4j.auth;

/**
 * The login of one BMC: its address (a host, or host:port), a username and a password.
 */
public class AuthAccount {

	private String ip;
	private String username;
	private String password;

	private AuthAccount(String ip, String username, String password) {
		this.ip = ip;
		this.username = username;
		this.password = password;
	}

	public static AuthAccount getAdminAccount(String ip, String username, String password) {
		return new AuthAccount(ip, username, password);
	}

	public String getIp() {
		return ip;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}
}
