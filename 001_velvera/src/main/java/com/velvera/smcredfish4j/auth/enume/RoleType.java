/*
 * Enum of role names, each holding the exact string id it is written as, with a lookup from that
 * id back to the constant.
 */
package com.velvera.smcredfish4j.auth.enume;

public enum RoleType {
	
	ADMIN("Admin"), 
	ADMINISTRATOR("Administrator"), 
	OPERATOR("Operator"), 
	READ_ONLY("ReadOnly"), 
	READ_ONLY_USER("ReadOnlyUser");

	private String id;
	
	RoleType(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
	
	/**
	 * Compares each id exactly and case-sensitively and returns null when none matches, e.g.
	 * "ReadOnly" gives READ_ONLY but "readonly" gives null.
	 */
	public static RoleType getById(String id) {
		RoleType type = null;
		for (RoleType r : RoleType.values()) {
			if (r.getId().equals(id)) {
				type = r;
				break;
			}
		}
		return type;
	}
	
}
