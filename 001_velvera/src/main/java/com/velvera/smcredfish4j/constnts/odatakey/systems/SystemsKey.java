/*
 * Gathers the keys of a computer system resource: identity fields, BIOS version, power state,
 * indicator LED and boot. It also holds the keys that lead to the processor and memory summaries
 * and to the processor, memory and log-service collections. Most keys are derived from a spaced
 * _NAME label by StringUtil.removeBlank when the interface is initialized.
 */
package com.velvera.smcredfish4j.constnts.odatakey.systems;

import com.velvera.util.StringUtil;

public interface SystemsKey{
	
	final String SERIAL_NUMBER_NAME= "Serial Number";
	final String SERIAL_NUMBER = StringUtil.removeBlank(SERIAL_NUMBER_NAME);
	
	final String PART_NUMBER_NAME = "Part Number";
	final String PART_NUMBER = StringUtil.removeBlank(PART_NUMBER_NAME);
	
	final String SYSTEM_TYPE_NAME ="System Type";
	final String SYSTEM_TYPE = StringUtil.removeBlank(SYSTEM_TYPE_NAME);
	
	final String BIOS_VERSION_NAME = "Bios Version";
	final String BIOS_VERSION = StringUtil.removeBlank(BIOS_VERSION_NAME);
	
	final String MANUFACTURER_NAME = "Manufacturer";
	final String MANUFACTURER = StringUtil.removeBlank(MANUFACTURER_NAME); 
	
	final String MODEL_NAME = "Model";
	final String MODEL = StringUtil.removeBlank(MODEL_NAME);
	
	final String SKU_NAME = "SKU";
	final String SKU = StringUtil.removeBlank(SKU_NAME);
	
	final String UUID_NAME = "UUID";
	final String UUID = StringUtil.removeBlank(UUID_NAME);
	
	final String PROCESSOR_SUMMARY_NAME = "Processor Summary";
	final String PROCESSOR_SUMMARY = StringUtil.removeBlank(PROCESSOR_SUMMARY_NAME);
	
	final String MEMORY_SUMMARY_NAME = "Memory Summary";
	final String MEMORY_SUMMARY = StringUtil.removeBlank(MEMORY_SUMMARY_NAME);
	
	final String INDICATOR_LED_NAME = "Indicator LED";
	final String INDICATOR_LED = StringUtil.removeBlank(INDICATOR_LED_NAME);
	
	final String POWER_STATE_NAME = "Power State";
	final String POWER_STATE = StringUtil.removeBlank(POWER_STATE_NAME);
	
	final String BOOT_NAME = "Boot";
	final String BOOT = StringUtil.removeBlank(BOOT_NAME);
	
	/**
	 * LOG_SERVICES is a plain literal with no _NAME label, so unlike its neighbours it is a
	 * compile-time constant and gets inlined into the classes that use it.
	 */
	final String LOG_SERVICES = "LogServices";
	
	final String PROCESSORS_NAME = "Processors";
	final String PROCESSORS = StringUtil.removeBlank(PROCESSORS_NAME);
	
	final String MEMORY_NAME ="Memory";
	final String MEMORY = StringUtil.removeBlank(MEMORY_NAME);
	

}
