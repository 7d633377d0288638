/*
 * Names the keys of one processor's properties, from socket and model to core and thread counts,
 * architecture, instruction set and processor id. Each key is built from its spaced _NAME label by
 * StringUtil.removeBlank when the interface is initialized.
 */
package com.velvera.smcredfish4j.constnts.odatakey.systems;

import com.velvera.util.StringUtil;

public interface ProcessorKey {
	
	final String SOCKET_NAME = "Socket";
	final String SOCKET = StringUtil.removeBlank(SOCKET_NAME);
	
	/**
	 * MANUFACTURER and MODEL are also declared in other key interfaces here, so an implementer of
	 * two such interfaces has to qualify them by interface name.
	 */
	final String MANUFACTURER_NAME = "Manufacturer";
	final String MANUFACTURER = StringUtil.removeBlank(MANUFACTURER_NAME);
	
	final String MODEL_NAME = "Model";
	final String MODEL =  StringUtil.removeBlank(MODEL_NAME);
	
	final String MAX_SPEED_MHZ_NAME = "Max Speed MHz";
	final String MAX_SPEED_MHZ = StringUtil.removeBlank(MAX_SPEED_MHZ_NAME);
	
	final String TOTAL_CORES_NAME = "Total Cores";
	final String TOTAL_CORES = StringUtil.removeBlank(TOTAL_CORES_NAME);
	
	final String TOTAL_THREADS_NAME = "Total Threads";
	final String TOTAL_THREADS = StringUtil.removeBlank(TOTAL_THREADS_NAME);
	
	final String PROCESSOR_TYPE_NAME = "Processor Type";
	final String PROCESSOR_TYPE =  StringUtil.removeBlank(PROCESSOR_TYPE_NAME);
	
	final String PROCESSOR_ARCHITECUTRE_NAME = "Processor Architecture";
	final String PROCESSOR_ARCHITECUTRE =  StringUtil.removeBlank(PROCESSOR_ARCHITECUTRE_NAME);
	
	final String INSTRUCTION_SET_NAME = "Instruction Set";
	final String INSTRUCTION_SET = StringUtil.removeBlank(INSTRUCTION_SET_NAME);
	
	final String PROCESSOR_ID_NAME = "Processor Id";
	final String PROCESSOR_ID = StringUtil.removeBlank(PROCESSOR_ID_NAME);
	

}
