/*
 * Holds the JSON keys for one memory module, each as a spaced _NAME label plus a key derived from
 * it through StringUtil.removeBlank. The derived keys come from a method call, so they are set
 * when the interface is initialized and are not compile-time constants; they cannot serve as
 * switch case labels.
 */
package com.velvera.smcredfish4j.constnts.odatakey.systems;

import com.velvera.util.StringUtil;

public interface MemoryKey {
	
	final String DEVICE_LOCATOR_NAME = "Device Locator";
	final String DEVICE_LOCATOR = StringUtil.removeBlank(DEVICE_LOCATOR_NAME);
	
	final String MEMORY_DEVICE_TYPE_NAME = "Memory Device Type";
	final String MEMORY_DEVICE_TYPE =  StringUtil.removeBlank(MEMORY_DEVICE_TYPE_NAME);
	
	final String ERROR_CORRECTION_NAME = "Error Correction";
	final String ERROR_CORRECTION =  StringUtil.removeBlank(ERROR_CORRECTION_NAME);
	
	final String OPERATING_SPEED_MHZ_NAME = "Operating Speed Mhz";
	final String OPERATING_SPEED_MHZ =  StringUtil.removeBlank(OPERATING_SPEED_MHZ_NAME);

	final String CAPACITY_MIB_NAME = "Capacity MiB";
	final String CAPACITY_MIB =  StringUtil.removeBlank(CAPACITY_MIB_NAME);
	
	final String SERIAL_NUMBER_NAME = "Serial Number";
	final String SERIAL_NUMBER = StringUtil.removeBlank(SERIAL_NUMBER_NAME);
	
	final String PART_NUMBER_NAME = "Part Number";
	final String PART_NUMBER = StringUtil.removeBlank(PART_NUMBER_NAME);
	
	final String MANUFACTURER_NAME = "Manufacturer";
	/**
	 * MANUFACTURER is also declared in ProcessorKey and SystemsKey, so a class implementing two of
	 * these must qualify it with the interface name.
	 */
	final String MANUFACTURER = StringUtil.removeBlank(MANUFACTURER_NAME);
	
}
