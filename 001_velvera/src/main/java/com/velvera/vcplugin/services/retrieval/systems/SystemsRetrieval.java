/*
 * Collects the inventory of the first system from a Redfish service into one flat map for display.
 * getData links the systems collection and then the first system. It writes that system's detail
 * block, power state, AC cycle target and memory and processor summaries, then each processor and
 * each memory module under keys suffixed with their index. When the systems collection is empty,
 * the map holds only keySystemsSize 0. Every detail block is built in a LinkedHashMap, so
 * stringDetail receives the labels in a fixed order.
 */
package com.velvera.vcplugin.services.retrieval.systems;

import com.velvera.smcredfish4j.connect.client.SessionAuthClient;
import com.velvera.smcredfish4j.data.attr.systems.MemorySummary;
import com.velvera.smcredfish4j.data.attr.systems.ProcessorId;
import com.velvera.smcredfish4j.data.attr.systems.ProcessorSummary;
import com.velvera.smcredfish4j.data.list.systems.MemoryList;
import com.velvera.smcredfish4j.data.list.systems.MemoryRoot;
import com.velvera.smcredfish4j.data.list.systems.ProcessorsList;
import com.velvera.smcredfish4j.data.list.systems.ProcessorsRoot;
import com.velvera.smcredfish4j.data.list.systems.SystemsList;
import com.velvera.smcredfish4j.data.systems.Memory;
import com.velvera.smcredfish4j.data.systems.Processor;
import com.velvera.smcredfish4j.entry.SystemsEntry;
import com.velvera.util.PluginUtil;
import com.velvera.vcplugin.model.RetrievalParams;
import com.velvera.vcplugin.services.retrieval.SMCRedfishDeal;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SystemsRetrieval extends SMCRedfishDeal {

	public SystemsRetrieval(RetrievalParams params) {
		super(params);
	}

	/**
	 * Keys of the returned map; the processor and memory Detail and Names keys take an index
	 * suffix, for example keySystemsProcessorsDetail0.
	 */
	private static final String keySystemsSize = "keySystemsSize";

	private static final String keySystemsDetail = "keySystemsDetail";

	private static final String keySystemsProcessorSummary = "keySystemsProcessorSummary";

	private static final String keySystemsMemorySummary = "keySystemsMemorySummary";

	private static final String keySystemsProcessorsSize = "keySystemsProcessorsSize";

	private static final String keySystemsProcessorsDetail = "keySystemsProcessorsDetail";

	private static final String keySystemsProcessorsNames = "keySystemsProcessorsNames";

	private static final String keySystemsMemorySize = "keySystemsMemorySize";

	private static final String keySystemsMemoryDetail = "keySystemsMemoryDetail";

	private static final String keySystemsMemoryNames = "keySystemsMemoryNames";

	private static final String keySystemsPowerState = "keySystemsPowerState";

	private static final String keyACCycleTarget = "keyACCycleTarget";
	
	private static final Log logger = LogFactory.getLog(SystemsRetrieval.class);

	@Override
	protected Map<String, Object> getData(SessionAuthClient client, String odataId) throws Exception {
		logger.info("SystemsRetrieval getData start");
		Map<String, Object> propsMap = new HashMap<>();
		SystemsEntry systemsEntry = new SystemsEntry(client);
		systemsEntry.link();

		SystemsList systemsList = systemsEntry.getSystemsList();
		if (PluginUtil.isCollectionEmpty(systemsList)) {
			propsMap.put(keySystemsSize, 0);
			return propsMap;
		}

		LinkedHashMap<String, String> details = new LinkedHashMap<>();
		// The type is written fully qualified because the simple name System would clash with
		// java.lang.System. Only the first system is read, and keySystemsSize is then set to 1
		// whatever the list size.
		com.velvera.smcredfish4j.data.systems.System system = systemsList.get(0);
		system.link();

		propsMap.put(keySystemsSize, 1);
		details.put("State", system.getStatus().getState());
		details.put("Name", system.getODataBasic().getName());
		details.put("Serial Number", system.getSerialNumber());
		details.put("Part Number", system.getPartNumber());
		details.put("System Type", system.getSystemType());
		details.put("Bios Version", system.getBiosVersion());
		details.put("Manufacturer", system.getManufacturer());
		details.put("Model", system.getModel());
		details.put("SKU", system.getSku());
		details.put("UUID", system.getUuid());
		details.put("Indicator LED", system.getIndicatorLed());
		details.put("Power State", system.getPowerState());
		propsMap.put(keySystemsDetail, PluginUtil.stringDetail(details));

		// The power state is also stored under its own key, so it can be read without parsing the
		// detail text.
		propsMap.put(keySystemsPowerState, system.getPowerState());
		
		propsMap.put(keyACCycleTarget, system.getAccycleTarget());
		
		LinkedHashMap<String, String> memorySummaryDetails = new LinkedHashMap<>();
		MemorySummary mem = system.getMemorySummary();
		memorySummaryDetails.put("State", mem.getStatus().getState());
		memorySummaryDetails.put("Total System Memory GiB", String.valueOf(mem.getTotalSystemMemoryGib()));
		propsMap.put(keySystemsMemorySummary, PluginUtil.stringDetail(memorySummaryDetails));

		LinkedHashMap<String, String> processorsSummaryDetails = new LinkedHashMap<>();
		ProcessorSummary ps = system.getProcessorSummary();
		processorsSummaryDetails.put("State", ps.getStatus().getState());
		processorsSummaryDetails.put("Model", ps.getModel());
		processorsSummaryDetails.put("Count", String.valueOf(ps.getCount()));
		propsMap.put(keySystemsProcessorSummary, PluginUtil.stringDetail(processorsSummaryDetails));

		// Processors and memory each need their root linked before the list is taken from it.
		ProcessorsRoot processorsRoot = system.getProcessorsRoot();
		processorsRoot.link();

		ProcessorsList processorsList = processorsRoot.getProcessorsList();
		// An empty list stores the size as the Integer 0; otherwise the size is stored as a
		// String, for example "2" for two processors, with entries at indices 0 and 1.
		if (PluginUtil.isCollectionEmpty(processorsList)) {

			propsMap.put(keySystemsProcessorsSize, 0);

		} else {
			// initialize() runs on the list before its size and elements are read, and each
			// Processor is linked before its fields and ProcessorId are read.
			processorsList.initialize();

			propsMap.put(keySystemsProcessorsSize, String.valueOf(processorsList.size()));

			for (int i = 0; i < processorsList.size(); i++) {
				Processor pcs = processorsList.get(i);
				pcs.link();
				ProcessorId pcsId = pcs.getProcessorId();

				// The name goes both into its own indexed key, for listing, and into the detail
				// block.
				String processorName = pcs.getODataBasic().getName();
				propsMap.put(keySystemsProcessorsNames + i, processorName);

				LinkedHashMap<String, String> processorsDetails = new LinkedHashMap<>();
				processorsDetails.put("State", pcs.getStatus().getState());
				processorsDetails.put("Name", processorName);
				processorsDetails.put("Socket", pcs.getSocket());
				processorsDetails.put("Manufacturer", pcs.getManufacturer());
				processorsDetails.put("Model", pcs.getModel());
				// Numeric fields pass through String.valueOf, so a null wrapper value becomes the
				// text "null" and a primitive becomes its decimal form.
				processorsDetails.put("Max Speed MHz", String.valueOf(pcs.getMaxSpeedMHz()));
				processorsDetails.put("Total Cores", String.valueOf(pcs.getTotalCores()));
				processorsDetails.put("Total Threads", String.valueOf(pcs.getTotalThreads()));
				processorsDetails.put("Processor Type", pcs.getProcessorType());
				processorsDetails.put("Processor Architecture", pcs.getProcessorArchitecture());
				processorsDetails.put("Instruction Set", pcs.getInstructionSet());
				processorsDetails.put("Vendor Id", pcsId.getVendorId());
				processorsDetails.put("Identification Registers", pcsId.getIdentificationRegisters());
				processorsDetails.put("Effective Family", pcsId.getEffectiveFamily());
				processorsDetails.put("Effective Model", pcsId.getEffectiveModel());
				processorsDetails.put("Step", pcsId.getStep());
				// Example: the third processor (i = 2) lands under keySystemsProcessorsNames2 and
				// keySystemsProcessorsDetail2.
				propsMap.put(keySystemsProcessorsDetail + i, PluginUtil.stringDetail(processorsDetails));

			}

		}

		// Memory follows the same pattern as the processors: link the root, take the list,
		// initialize it and link each module before reading it.
		MemoryRoot memoryRoot = system.getMemoryRoot();
		memoryRoot.link();

		MemoryList memoryList = memoryRoot.getMemoryList();
		if (PluginUtil.isCollectionEmpty(memoryList)) {

			propsMap.put(keySystemsMemorySize, 0);

		} else {
			memoryList.initialize();

			propsMap.put(keySystemsMemorySize, String.valueOf(memoryList.size()));

			for (int i = 0; i < memoryList.size(); i++) {
				Memory memory = memoryList.get(i);
				memory.link();

				String memName = memory.getODataBasic().getName();
				// Memory indices run independently of processor indices, from 0 to the memory size
				// minus one.
				propsMap.put(keySystemsMemoryNames + i, memName);

				LinkedHashMap<String, String> memoryDetails = new LinkedHashMap<>();
				// Memory details carry no State line, unlike the processor and summary blocks.
				memoryDetails.put("Name", memName);
				memoryDetails.put("Device Locator", memory.getDeviceLocator());
				memoryDetails.put("Memory Device Type", memory.getMemoryDeviceType());
				memoryDetails.put("Error Correction", memory.getErrorCorrection());
				memoryDetails.put("Operating Speed Mhz", String.valueOf(memory.getOperatingSpeedMhz()));
				memoryDetails.put("Capacity MiB", String.valueOf(memory.getCapacityMiB()));
				memoryDetails.put("Serial Number", memory.getSerialNumber());
				memoryDetails.put("Part Number", memory.getPartNumber());
				memoryDetails.put("Manufacturer", memory.getManufacturer());
				propsMap.put(keySystemsMemoryDetail + i, PluginUtil.stringDetail(memoryDetails));

			}

		}

		return propsMap;
	}

}
