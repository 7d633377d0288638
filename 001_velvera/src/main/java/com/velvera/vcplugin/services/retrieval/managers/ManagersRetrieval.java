/*
 * Reads the first Redfish manager of a BMC into a flat property map and can later restart that
 * manager. getData links the managers collection, then the chosen manager, its serial interfaces,
 * network protocol and ethernet interfaces. It turns each into detail strings or row lists through
 * PluginUtil, and repeated entries go under numbered keys with a separate size key. Along the way
 * it records the manager's reset target in oidReset. reset posts a graceful-restart payload to
 * that target, then polls isConnected until the BMC answers again or the attempts run out.
 */
package com.velvera.vcplugin.services.retrieval.managers;

import com.velvera.smcredfish4j.connect.client.SessionAuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.managers.NetworkProtocolKey;
import com.velvera.smcredfish4j.data.attr.ODataBasic;
import com.velvera.smcredfish4j.data.attr.Status;
import com.velvera.smcredfish4j.data.attr.managers.console.Console;
import com.velvera.smcredfish4j.data.attr.managers.ethernetinterfaces.IPv4Address;
import com.velvera.smcredfish4j.data.attr.managers.ethernetinterfaces.IPv6Address;
import com.velvera.smcredfish4j.data.attr.managers.ethernetinterfaces.IPv6AddressPolicyTable;
import com.velvera.smcredfish4j.data.attr.managers.ethernetinterfaces.IPv6StaticAddress;
import com.velvera.smcredfish4j.data.attr.managers.protocol.Protocol;
import com.velvera.smcredfish4j.data.list.managers.ManagersList;
import com.velvera.smcredfish4j.data.list.managers.SerialInterfacesList;
import com.velvera.smcredfish4j.data.list.managers.ethernetinterfaces.EthernetInterfacesList;
import com.velvera.smcredfish4j.data.list.managers.ethernetinterfaces.IPv4AddressList;
import com.velvera.smcredfish4j.data.list.managers.ethernetinterfaces.IPv6AddressList;
import com.velvera.smcredfish4j.data.list.managers.ethernetinterfaces.IPv6AddressPolicyTableList;
import com.velvera.smcredfish4j.data.list.managers.ethernetinterfaces.IPv6StaticAddressList;
import com.velvera.smcredfish4j.data.managers.EthernetInterfaces;
import com.velvera.smcredfish4j.data.managers.EthernetInterfacesRoot;
import com.velvera.smcredfish4j.data.managers.Managers;
import com.velvera.smcredfish4j.data.managers.NetworkProtocol;
import com.velvera.smcredfish4j.data.managers.SerialInterfaces;
import com.velvera.smcredfish4j.data.managers.SerialInterfacesRoot;
import com.velvera.smcredfish4j.entry.ManagersEntry;
import com.velvera.util.PluginUtil;
import com.velvera.vcplugin.model.RetrievalParams;
import com.velvera.vcplugin.services.retrieval.SMCRedfishDeal;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ManagersRetrieval extends SMCRedfishDeal {

	private static final Log logger = LogFactory.getLog(ManagersRetrieval.class);
	
	/**
	 * keyManagersSize is only written, as Integer 0, when no manager exists. keySerialSize and
	 * keyEthernetSize hold Integer 0 or 1.
	 */
	private static final String keyManagersSize = "keyManagersSize";
	private static final String keyManagersDetail = "keyManagersDetail";
	private static final String keyManagersConsole = "keyManagersConsole";
	private static final String keySerial = "keySerial";
	private static final String keySerialSize = "keySerialSize";
	private static final String keyProtocolsDetail = "keyProtocolsDetail";
	private static final String keyProtocolsProtocols = "keyProtocolsProtocols";
	private static final String keyEthernetSize = "keyEthernetSize";
	private static final String keyEthernetDetail = "keyEthernetDetail";
	/**
	 * Each list key is a prefix: entry c goes under the prefix plus its index, such as
	 * keyEthernetIPv4AddressList0. The matching ...Size key holds the count as a String.
	 */
	private static final String keyEthernetIPv4AddressList = "keyEthernetIPv4AddressList";
	private static final String keyEthernetIPv4AddressListSize = "keyEthernetIPv4AddressListSize";
	private static final String keyEthernetIPv6AddressPolicyTableList = "keyEthernetIPv6AddressPolicyTableList";
	private static final String keyEthernetIPv6AddressPolicyTableListSize = "keyEthernetIPv6AddressPolicyTableListSize";
	private static final String keyEthernetIPv6AddressList = "keyEthernetIPv6AddressList";
	private static final String keyEthernetIPv6AddressListSize = "keyEthernetIPv6AddressListSize";
	private static final String keyEthernetIPv6StaticAddressList = "keyEthernetIPv6StaticAddressList";
	private static final String keyEthernetIPv6StaticAddressListSize = "keyEthernetIPv6StaticAddressListSize";
	private static final String keyEthernetIPv6DefaultGateway = "keyEthernetIPv6DefaultGateway";
	private static final String keyManagersResetODataId = "keyManagersResetODataId";
	private static final String keyBMCResetResult = "keyBMCResetResult";
	
	/**
	 * JSON body that reset posts to the manager's reset action.
	 */
	public static final String PAYLOAD_RESET = "{\"ResetType\": \"GracefulRestart\"}";
	
	/**
	 * Raw reset-action OData id captured by getData. It stays null until getData reaches a manager
	 * with at least one ethernet interface, and reset posts to whatever value it holds.
	 */
	private String oidReset;
	
	public ManagersRetrieval(RetrievalParams params) {
		super(params);
	}

	@Override
	protected Map<String, Object> getData(SessionAuthClient oemCall, String newOid) throws Exception {

		logger.info("ManagersRetrieval getData start");
	
		Map<String, Object> propsMap = new HashMap<String, Object>();
		
		// get managers
		ManagersEntry managersEntry = new ManagersEntry(oemCall);
		managersEntry.link();
		ManagersList managersList = managersEntry.getManagersList();
		// With no manager, only keyManagersSize is set, and the method returns before any other
		// key or oidReset is written.
		if(managersList.size() == 0){
			propsMap.put(keyManagersSize, 0);
			return propsMap;
		}
		
		// Only the first manager is read. As with every resource below, link is called before any
		// of its properties are read.
		Managers managers = managersList.get(0);
		managers.link();
		
		ODataBasic managersBasic = managers.getODataBasic();
		Status managersStatus = managers.getStatus();
		
		// The insertion order of this LinkedHashMap is the display order passed to stringDetail.
		// The same map is cleared and refilled for the serial and ethernet details, so each
		// stringDetail call must run before the next clear.
		LinkedHashMap<String, String> details = new LinkedHashMap<String, String>();
		details.put("State", managersStatus.getState());
		details.put("Name", managersBasic.getName());
		details.put("Description", managersBasic.getDescription());
		details.put("Health", managersStatus.getHealth());
		details.put("Manager Type", managers.getManagerType());
		details.put("UUID", managers.getUuid());
		details.put("Model", managers.getModel());
		details.put("Firmware Version", managers.getFirmwareVersion());
		details.put("Date Time", managers.getDatetime());
		details.put("Date Time Local Offset", managers.getDatetimeLocalOffset());
		
		propsMap.put(keyManagersDetail, PluginUtil.stringDetail(details));
		
		// Three rows in fixed order: graphical, serial and command shell, each starting with its
		// label. stringAll joins them into one value.
		List<List<String>> consoles = new ArrayList<List<String>>();
		
		List<String> graphicalList = new ArrayList<String>();
		graphicalList.add("Graphical Console");
		graphicalList.addAll(parseConsole(managers.getGraphicalConsole()));
		consoles.add(graphicalList);
		
		List<String> serialConsoleList = new ArrayList<String>();
		serialConsoleList.add("Serial Console");
		serialConsoleList.addAll(parseConsole(managers.getSerialConsole()));
		consoles.add(serialConsoleList);
		
		List<String> shellList = new ArrayList<String>();
		shellList.add("Command Shell");
		shellList.addAll(parseConsole(managers.getCommandShell()));
		consoles.add(shellList);
		
		propsMap.put(keyManagersConsole, PluginUtil.stringAll(consoles));
		
		// get serial interface
		SerialInterfacesRoot serialInterfacesRoot = managers.getSerialInterfacesRoot();
		serialInterfacesRoot.link();
		SerialInterfacesList serialInterfacesList = serialInterfacesRoot.getSerialInterfacesList();
		
		// Only the first serial interface is read, so keySerialSize is 0 or 1 however many exist.
		if(PluginUtil.isCollectionEmpty(serialInterfacesList)){
			propsMap.put(keySerialSize, 0);
		}else{
			propsMap.put(keySerialSize, 1);
			SerialInterfaces serial = serialInterfacesList.get(0);
			serial.link();
			
			details.clear();
			details.put("State", serial.getStatus().getState());
			details.put("Name", serial.getODataBasic().getName());
			details.put("Interface Enabled", PluginUtil.transferBoolean(serial.getInterfaceEnabled()));
			details.put("Signal Type", serial.getSignalType());
			details.put("Bit Rate", serial.getBitRate());
			details.put("Parity", serial.getParity());
			details.put("Data Bits", serial.getDataBits());
			details.put("Stop Bits", serial.getStopBits());
			details.put("Flow Control", serial.getFlowControl());
			
			propsMap.put(keySerial, PluginUtil.stringDetail(details));
		}
		
		// protocols details
		NetworkProtocol networkProtocol = managers.getNetworkProtocol();
		networkProtocol.link();
		
		// Protocol details use their own map, so the later clear of details for the ethernet
		// section does not touch them.
		LinkedHashMap<String, String> protocolsDetails = new LinkedHashMap<String, String>();
		
		Status networkProtocolStatus = networkProtocol.getStatus();
		ODataBasic networkProtocolOdataBasic = networkProtocol.getODataBasic();
		protocolsDetails.put("State", networkProtocolStatus.getState());
		protocolsDetails.put("Name", networkProtocolOdataBasic.getName());
		protocolsDetails.put("Host Name", networkProtocol.getHostName());
		// The FQDN row label comes from the library's NetworkProtocolKey constant rather than a
		// literal.
		protocolsDetails.put(NetworkProtocolKey.FQDN_NAME, networkProtocol.getFqdn());
		
		propsMap.put(keyProtocolsDetail, PluginUtil.stringDetail(protocolsDetails));
		
		// protocols
		List<List<String>> protocols = new ArrayList<List<String>>();
		// Rows keep this fixed order, HTTP through KVMIP, in the joined value.
		protocols.add(parseProtocol("HTTP", networkProtocol.getHttp()));
		protocols.add(parseProtocol("HTTPS", networkProtocol.getHttps()));
		protocols.add(parseProtocol("SNMP", networkProtocol.getSnmp()));
		protocols.add(parseProtocol("IPMI", networkProtocol.getIpmi()));
		protocols.add(parseProtocol("SSH", networkProtocol.getSsh()));
		protocols.add(parseProtocol("Virtual Media", networkProtocol.getVirtualMedia()));
		protocols.add(parseProtocol("KVMIP", networkProtocol.getKvmIp()));
		
		propsMap.put(keyProtocolsProtocols, PluginUtil.stringAll(protocols));
		
		// ethernet interfaces
		EthernetInterfacesRoot ethernetInterfacesRoot = managers.getEthernetInterfacesRoot();
		ethernetInterfacesRoot.link();
		EthernetInterfacesList ethernetInterfacesList = ethernetInterfacesRoot.getEthernetInterfacesList();
		
		// As with serial, only the first ethernet interface is read and keyEthernetSize is 0 or 1.
		// The address lists, gateway key and reset id below are written only on this branch.
		if(PluginUtil.isCollectionEmpty(ethernetInterfacesList)){
			propsMap.put(keyEthernetSize, 0);
		}else{
			propsMap.put(keyEthernetSize, 1);
			EthernetInterfaces ethernet = ethernetInterfacesList.get(0);
			ethernet.link();
			
			// detail
			details.clear();
			
			ODataBasic ethernetOdataBasic = ethernet.getODataBasic();
			Status ethernetStatus = ethernet.getStatus();
			
			details.put("State", ethernetStatus.getState());
			details.put("Name", ethernetOdataBasic.getName());
			details.put("Description", ethernetOdataBasic.getDescription());
			details.put("Health", ethernetStatus.getHealth());
			details.put("Interface Enabled", PluginUtil.transferBoolean(ethernet.getInterfaceEnabled()));
			details.put("MAC Address", ethernet.getMacAddress());
			// Numeric values go through String.valueOf because the detail map holds only strings.
			details.put("Speed Mbps", String.valueOf(ethernet.getSpeedMbps()));
			details.put("Auto Neg", PluginUtil.transferBoolean(ethernet.getAutoNeg()));
			details.put("Full Duplex", PluginUtil.transferBoolean(ethernet.getFullDuplex()));
			details.put("MTU Size", String.valueOf(ethernet.getMtuSize()));
			details.put("Host Name", ethernet.getHostName());
			details.put("IPv6 Default Gateway", ethernet.getIpv6DefaultGateway());
			details.put("Name Servers", PluginUtil.stringListData(ethernet.getNameServers()));
			// VLAN shows only the enabled flag of the interface's VLAN object.
			details.put("VLAN", PluginUtil.transferBoolean(ethernet.getVlan().getVlanEnable()));
			
			propsMap.put(keyEthernetDetail, PluginUtil.stringDetail(details));
			
			// ipv4
			IPv4AddressList ipv4AddressList = ethernet.getIpv4AddressList();
			// initialize runs before size and get on each address list. For example, two IPv4
			// addresses give keyEthernetIPv4AddressListSize "2" plus keys
			// keyEthernetIPv4AddressList0 and keyEthernetIPv4AddressList1.
			ipv4AddressList.initialize();
			propsMap.put(keyEthernetIPv4AddressListSize, String.valueOf(ipv4AddressList.size()));
			for(int c = 0; c < ipv4AddressList.size(); c++){
				IPv4Address item = ipv4AddressList.get(c);
				// Each IPv4 entry packs address, subnet mask, origin and gateway into one string
				// through stringMaster.
				propsMap.put(keyEthernetIPv4AddressList + c, PluginUtil.stringMaster(item.getAddress(), item.getSubnetMask(), item.getAddressOrigin(), item.getGateway()));
			}
			
			// ipv6 policy
			IPv6AddressPolicyTableList ipv6AddressPolicyTableList = ethernet.getIpv6AddressPolicyTableList();
			ipv6AddressPolicyTableList.initialize();
			propsMap.put(keyEthernetIPv6AddressPolicyTableListSize, String.valueOf(ipv6AddressPolicyTableList.size()));
			for(int c = 0; c < ipv6AddressPolicyTableList.size(); c++){
				IPv6AddressPolicyTable item = ipv6AddressPolicyTableList.get(c);
				// Precedence and label are numeric and are converted to strings before joining.
				propsMap.put(keyEthernetIPv6AddressPolicyTableList + c, PluginUtil.stringMaster(item.getPrefix(), String.valueOf(item.getPrecedence()), String.valueOf(item.getLabel())));
			}
			
			// ipv6 address
			IPv6AddressList ipv6AddressList = ethernet.getIpv6AddressList();
			ipv6AddressList.initialize();
			propsMap.put(keyEthernetIPv6AddressListSize, String.valueOf(ipv6AddressList.size()));
			for(int c = 0; c < ipv6AddressList.size(); c++){
				IPv6Address item = ipv6AddressList.get(c);
				propsMap.put(keyEthernetIPv6AddressList + c, PluginUtil.stringMaster(item.getAddress(), item.getAddressOrigin(), String.valueOf(item.getPrefixLength()), item.getAddressState()));
			}
			
			IPv6StaticAddressList ipv6StaticAddressList = ethernet.getIpv6StaticAddressList();
			ipv6StaticAddressList.initialize();
			propsMap.put(keyEthernetIPv6StaticAddressListSize, String.valueOf(ipv6StaticAddressList.size()));
			for(int c = 0; c < ipv6StaticAddressList.size(); c++){
				IPv6StaticAddress item = ipv6StaticAddressList.get(c);
				// Static IPv6 entries carry only the address and prefix length.
				propsMap.put(keyEthernetIPv6StaticAddressList + c, PluginUtil.stringMaster(item.getAddress(), String.valueOf(item.getPrefixLength())));
			}
			
			// ipv6 gateway
			propsMap.put(keyEthernetIPv6DefaultGateway, ethernet.getIpv6DefaultGateway());
			
			// managers reset ODataId
			propsMap.put(keyManagersResetODataId, PluginUtil.slash2Dash(managers.getManagerResetODataId()));
			// The map gets the slash2Dash form of the id, while oidReset keeps the raw id, which
			// is the form reset passes to post.
			this.oidReset = managers.getManagerResetODataId();
		}
		
		return propsMap;
	}
	
	public Map<String, Object> reset() throws Exception{
		// post is inherited from SMCRedfishDeal, and the KEY_RESULT entry of its map decides
		// whether to wait for the restart.
		Map<String, Object> propsMap = post(oidReset, PAYLOAD_RESET);
		boolean done = propsMap.get(KEY_RESULT) == RESULT_DONE;
		
		// There are three outcomes. RESULT_DONE means the BMC answered again. RESULT_ERROR means
		// the post reported done but the BMC never answered. RESULT_FAIL means the post did not
		// report done.
		Map<String, Object> resultMap = new HashMap<String, Object>();
		if(done){
			// give the BMC time to go down before polling
			Thread.sleep(10000);
			
			logger.info("detect restart : " + new Date());
			boolean connected = false;
			int count = 0;
			// poll once a second, up to 120 attempts
			do {
				connected = isConnected();
				Thread.sleep(1000);
			} while (++count <= 120 && !connected);
			logger.info("detect restart done: " + new Date());
		
			if(!connected){
				resultMap.put(KEY_RESULT, RESULT_ERROR);
			}else{
				resultMap.put(KEY_RESULT, RESULT_DONE);
			}
		}else{
			resultMap.put(KEY_RESULT, RESULT_FAIL);
		}

		return resultMap;
	}
	
	/**
	 * Returns the enabled flag, max concurrent sessions and connect types as strings, in that
	 * order. A null console gives an empty list, so the caller's row holds only its label.
	 */
	private List<String> parseConsole(Console console) {
		List<String> consoleList =  new ArrayList<String>();
		if(console == null){
			return consoleList;
		}
		consoleList.add(PluginUtil.transferBoolean(console.getServiceEnabled()));
		consoleList.add(String.valueOf(console.getMaxConcurrentSessions()));
		consoleList.add(PluginUtil.stringListData(console.getConnectTypesSupported()));
		return consoleList;
	}
	
	/**
	 * Builds the [name, enabled, port] row used for keyProtocolsProtocols, with the port turned
	 * into a string by String.valueOf.
	 */
	private List<String> parseProtocol(String name, Protocol protocol){
		List<String> list =  new ArrayList<String>();
		list.add(name);
		list.add(PluginUtil.transferBoolean(protocol.getProtocolEnabled()));
		list.add(String.valueOf(protocol.getPort()));
		return list;
	}
}
