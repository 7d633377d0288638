/*
 * Label and key pairs for the boot source override's enabled setting and target, plus the literal
 * annotation key listing the allowed targets. The fields are public and static like all interface
 * fields.
 */
package com.velvera.smcredfish4j.constnts.odatakey.systems;

import com.velvera.util.StringUtil;

public interface BootKey {
	final String BOOT_SOURCE_OVERRIDE_ENABLED_NAME = "Boot Source Override Enabled";
	final String BOOT_SOURCE_OVERRIDE_ENABLED = StringUtil.removeBlank(BOOT_SOURCE_OVERRIDE_ENABLED_NAME);

	final String BOOT_SOURCE_OVERRIDE_TARGET_NAME = "Boot Source Override Target";
	final String BOOT_SOURCE_OVERRIDE_TARGET = StringUtil.removeBlank(BOOT_SOURCE_OVERRIDE_TARGET_NAME);

	final String BOOT_SOURCE_OVERRIDE_TARGET_AT_REDFISH_ALLOWABLE_VALUES = "BootSourceOverrideTarget@Redfish.AllowableValues";
}
