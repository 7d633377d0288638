/*
 * Gathers the string keys, messages, regular expressions, format templates and numeric defaults
 * that other classes share for cluster validation, settings, guest variables, node progress,
 * patches and network data. Nothing here runs or holds state; every member is a constant field of
 * one interface. Code that writes a value and code that reads it back must therefore name the same
 * constant. Several names carry the same string, so either name reaches the same entry. Values
 * containing %s must go through String.format with one argument before they can be used.
 */
package com.vmware.openstack.utils;

/**
 * Interface fields are implicitly public, static and final, so entries written with and without
 * those modifiers behave the same way.
 */
public interface Constants {
	// validation related
	String CLUSTER_CONFIG_FORMAT_ERROR = "The format of configuration is invalid !";
	/**
	 * Ends with a space so the list of supported types can be appended directly after "support".
	 */
	String CLUSTER_CONFIG_TYPE_ERROR = "The configuration is invalid ! At present, we only support ";

	//VM name / cluster name pattern
	String CLUSTER_NAME_PATTERN="[[a-zA-Z0-9._]+]{1,32}";
	/**
	 * As in CLUSTER_NAME_PATTERN just above, the outer brackets wrap a single character class, so
	 * the braces bound the total length. The cluster pattern takes 1 to 32 characters and rejects
	 * "prod-cluster" on the hyphen. This one takes 1 to 80 and rejects "group_1" on the
	 * underscore.
	 */
	String NODE_GROUP_NAME_PATTERN="[[a-zA-Z0-9]+]{1,80}";
	/**
	 * Has no length bound, unlike the two patterns above. A name of any length made only of
	 * characters from the class matches, and an empty one fails.
	 */
	String NODE_VMNAME_PATTERN="[a-zA-Z0-9-._]+";

	public static final String OMS_SERVER_VM_MOBID = "vim.cms_moref";
	public static final String VC_EXT_PREFIX = "ext.prefix";
	public static final String OMS_REUSE_NOVA_COMPUTE_INDEX = "oms.reuse_nova_compute_index";
	public static final String TO_BE_RECOVERED_NODES = "to_be_recovered_nodes";
	public static final String OMS_SYSLOG_SERVER = "oms.syslog_server";
	public static final String OMS_USE_LINKED_CLONE = "oms.use_linked_clone";
	public static final String OMS_DATADISK_SIZE = "oms.datadisk_size";
	public static final String OMS_EXTENSION_REGISTERED = "oms.extension.registered";
	public static final String OMS_INCLUDE_LOCAL_DATASTORES = "oms.include_local_datastores";
	public static final String OMS_DISABLE_DATASTORES_ANTI_AFFINITY = "oms.disable_datastores_anti_affinity";
	public static final String OMS_DISABLE_HOSTS_ANTI_AFFINITY = "oms.disable_hosts_anti_affinity";
	public static final String OMS_SKIP_CLUSTER_CONF_CHECK = "oms.skip_cluster_conf_check";
	public static final String OMS_SKIP_CLUSTER_VMOTION_CHECK = "oms.skip_cluster_vmotion_check";
	public static final String OMS_LDAP_USER_MAX_NUMBER = "oms.ldap_user_max_number";
	public static final String OMS_DEPLOYMENT_TYPE = "oms.deployment_type";

	/**
	 * Read as a regular expression, it matches a space, a literal plus and a space. Splitting "a +
	 * b" gives "a" and "b", while "a+b" stays whole because both spaces are required.
	 */
	public static final String OMS_ROLE_NAME_SPLITER = " \\+ ";

	/**
	 * A format template: String.format with "x" gives "sg_relation_x.json". The service file name
	 * on the next line has no placeholder and needs no formatting.
	 */
	public static final String OMS_DEPLOYMENT_SERVICE_GRP_FILE = "sg_relation_%s.json";
	public static final String OMS_DEPLOYMENT_SERVICE_FILE = "s_template.json";

	public static final String VIO_BUILD_NUMBER = "vio.build";
	public static final String VIO_VERSION_NUMBER = "vio.version";
	public static final String ALLOW_SHARED_EDGE_CLUSTER = "oms.allow_shared_edge_cluster";

	String CLUSTER_DEPLOYMENT_VERSION = "deployment_version";
	String OMS_ENABLE_MULTI_VC = "oms.enable_multi_vc";
	String MULTI_VC_ENABLED_FLAG = "multi_vc_enabled";
	String SWIFT_DISABLE_DATASTORES_ANTI_AFFINITY="swift.disable_datastores_anti_affinity";

	// Constants for VM sizing
	// minimal VM size
	public static final int TINY_VCPU_NUM = 8;
	/**
	 * 24 * 1024 gives 24576 MB, paired with the 8 vCPUs of TINY_VCPU_NUM.
	 */
	public static final int TINY_MEMORY_MB = 24 * 1024;
	public static final int TINY_INST_NUM = 1;

	public static final String TINY_CPU = "oms.tiny.cpu.size";
	public static final String TINY_MEM = "oms.tiny.mem.size";

	//Single VM
	public static final int SINGLEVM_VCPU_NUM = 8;
	/**
	 * 16 * 1024 gives 16384 MB. A single VM therefore has less memory than the tiny size's 24576
	 * MB, while both use 8 vCPUs.
	 */
	public static final int SINGLEVM_MEMORY_MB = 16 * 1024;
	public static final int SINGLEVM_INST_NUM = 1;

	public static final String SINGLE_VM_CPU = "oms.singlevm.cpu.size";
	public static final String SINGLE_VM_MEM = "oms.singlevm.mem.size";

	// STS config
	String STS_PROP_KEY = "sts";
	String OMS_SSO_CONFIGURED = "oms.sso.configured";
	/**
	 * Holds the same string as OMS_EXTENSION_REGISTERED, so both constants name one entry and a
	 * value set through either is read through the other.
	 */
	String OMS_PLUGIN_REGISTERED = "oms.extension.registered";
	String OMS_VC_ISREACHABLE = "oms.vc.reachable";
	String OMS_NEED_RESTART_VAPP = "oms.need.restart.vapp";

	// guest variable keys
	String GUEST_VARIABLE_NIC_DEVICES = "nics";
	/**
	 * These guest variable strings are map keys, not values. The side that writes a variable and
	 * the side that reads it must use the identical string, so changing one breaks the pairing.
	 */
	String GUEST_VARIABLE_DNS_KEY_1 = "dnsserver1";
	String GUEST_VARIABLE_DNS_KEY_0 = "dnsserver0";
	/**
	 * Same "hostname" string as HOST_NAME and VM_HOST_NAME further down, so the three are
	 * interchangeable as keys.
	 */
	String GUEST_VARIABLE_HOSTNAME_KEY = "hostname";
	String GUEST_VARIABLE_GATEWAY_KEY = "gateway";
	String GUEST_VARIABLE_NETMASK_KEY = "netmask";
	String GUEST_VARIABLE_IP_KEY = "ipaddr";
	String GUEST_VARIABLE_POLICY_KEY = "bootproto";
	String GUEST_VARIABLE_BOOTUP_UUID = "bootupUUID";
	String GUEST_VARIABLE_PORTGROUP = "portgroup";
	String GUEST_VARIABLE_PRIMARY_PORTGROUP = "primaryPortgroup";
	String GUEST_VARIABLE_RESERVE_RAW_DISKS = "reserveRawDisks";
	String GUEST_VARIABLE_VOLUMES = "volumes";
	String GUEST_VARIABLE_MGMT_SERVER_IP = "managementServerIP";
	String GUEST_VARIABLE_SSH_KEY = "sshKey";
	String GUEST_VARIABLE_IS_DVS_NIC = "dvsNic";
	/**
	 * Both are the all-zero unspecified addresses; "::" is the compressed IPv6 form of eight zero
	 * groups.
	 */
	String NULL_IPV4_ADDRESS = "0.0.0.0";
	String NULL_IPV6_ADDRESS = "::";
	String DEFAULT_IPV4_NETMASK = "255.255.255.0";

	String NODE_ACTION_CLONING_VM = "Cloning VM";
	String NODE_ACTION_CLONING_FAILED = "Cloning VM failed";
	String NODE_ACTION_CREATION_FAILED = "VM creation failed";
	String NODE_ACTION_WAITING_IP = "Waiting for ip";
	String NODE_ACTION_RECONFIGURE = "Reconfiguring VM";
	String NODE_ACTION_GET_IP_FAILED = "Failed to query IP address";
	String NODE_ACTION_CONFIGURING = "Configuring service";
	String NODE_ACTION_UPGRADING = "Upgrading";
	String NODE_ACTION_DOWNLOAD_PACKAGES = "Downloading upgrade packages";
	String NODE_ACTION_INSTALL_PACKAGES = "Installing upgrade packages";
	String NODE_ACTION_UPGRADE_FAILED = "Upgrade Failed";
	String NODE_ACTION_UPGRADE_SUCCESS = "Upgrade Success";
	String NODE_ACTION_WRONG_FT_STATUS = "Wrong FT status";

	/**
	 * 10 * 60 gives 600 seconds for both power-on and shutdown waits. The fast shutdown below
	 * allows 180 seconds, the general time-difference limit 240, and the _HBASE limit only 20.
	 */
	int VM_POWER_ON_WAITING_SEC = 10 * 60;
	int VM_SHUTDOWN_WAITING_SEC = 10 * 60;
	int VM_FAST_SHUTDOWN_WAITING_SEC = 3 * 60;
	int MAX_TIME_DIFF_IN_SEC = 4 * 60;
	int MAX_TIME_DIFF_IN_SEC_HBASE = 20;

	String STORAGE_TYPE_ALLOWED = "Valid storage types are SHARED and LOCAL.";
	String IP_PATTERN = "\\b((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\." +
			"((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\." +
			"((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\." +
			"((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\b";

	/**
	 * Accepts 1 to 65535 with no leading zero, so 10000, 30080 and 65535 match, while 0, 0080 and
	 * 65536 do not.
	 */
	String PORT_PATTERN = "^([1-9]|[1-9]\\d{1,3}|[1-5]\\d{4}|6[0-4]\\d{3}|65[0-4]\\d{2}|655[0-2]\\d|6553[0-5])" +	"$";

	// Cluster status fields
	String ERROR_CODE_FIELD = "error_code";
	String ERROR_MSG_FIELD = "error_msg";
	String FINISH_FIELD = "finished";
	String SUCCEED_FIELD = "succeed";
	String PROGRESS_FIELD = "progress";
	String PROGRESS_MESSAGE_FIELD = "progress_msg";

	String CLUSTER_DATA_FIELD = "cluster_data";
	/**
	 * CLUSTER_NAME_FIELD, GROUP_NAME_FIELD, INSTANCE_NAME_FIELD, CLOUD_PROVIDER_NAME_FIELD and
	 * VM_NAME all hold "name". The key alone does not tell which kind of object a value belongs
	 * to; the enclosing object does.
	 */
	String CLUSTER_NAME_FIELD = "name";

	String GROUP_FIELD = "groups";
	String GROUP_NAME_FIELD = "name";

	String INSTANCE_FIELD = "instances";
	String INSTANCE_NAME_FIELD = "name";
	String INSTANCE_STATUS_FIELD = "status";
	String INSTANCE_ACTION_FIELD = "action";
	String INSTANCE_IP_FIELD = "ip_address";

	String CLOUD_PROVIDER_NAME_FIELD = "name";
	String CLOUD_PROVIDER_TYPE_FIELD = "type";

	String VSPHERE_PROVIDER_NAME = "static";
	String VSPHERE_PROVIDER_TYPE = "VC";

	String HA_FLAG_ON = "on";
	String HA_FLAG_FT = "ft";


	String MUST_CONFIGURE_FQDN = "The CDH 4.2.1+ cluster deployed in a network " +
			"without FQDN/IP forward and reverse resolution will not work properly.";
	String CONVERTED_MEMORY_DIVISIBLE_BY_4 = "The size of the virtual machine memory must be evenly divisible by 4. ";

	// OMS VM template parameters
	String ROOT_SNAPSTHOT_NAME = "oms-snapshot";
	String ROOT_SNAPSTHOT_DESC = "OMS template Root Snapshot";

	String ROOT_CA_CERTS = "root_ca_certificates";

	// Threading related Constants
	int DEFAULT_SCHEDULER_POOL_SIZE = 1024;

	//Service Config
	int MIN_MEM_SIZE = 1024;

	//Other String Constants
	String HELLO = "hello";
	int SSH_SESSION_TIMEOUT = 15000;

	String SSH_USER_CONFIG_NAME = "oms.ssh.user";
	String DEFAULT_SSH_USER_NAME = "oms";
	String NEW_LINE = "\n";
	/**
	 * Ends with a slash, so appending NODE_UPGRADE_SCRIPT_FILE_NAME gives the full path
	 * /opt/oms/www/nodeupgrade/oms-upgrade-node.sh, and likewise for the tarball name.
	 */
	String NODE_UPGRADE_FILE_PATH = "/opt/oms/www/nodeupgrade/";
	String NODE_UPGRADE_TARBALL_FILE_NAME = "oms-node-scripts.tar.gz";
	String NODE_UPGRADE_SCRIPT_FILE_NAME = "oms-upgrade-node.sh";
	String NEED_UPGRADE = "Earlier";

	/**
	 * Both texts begin with a space, so "reboot" + EXEC_COMMAND_TIMEOUT gives "reboot timeout.".
	 */
	String EXEC_COMMAND_TIMEOUT = " timeout.";
	String EXEC_COMMAND_FAILED = " failed.";
	String NO_RESOURCE_POOL_IS_CREATED = "no resource pool is created.";

	// Cluster deploy plan
	String PLAN_KEY = "plan";

	//Support related Constant
	String SUPPORT_ROOT = "/var/log/support/";

	String DEPLOYMENT_TYPE = "deployment_type";
	String HOST_NAME = "hostname";
	String SYSLOG_SERVER = "syslog_server";
	String SYSLOG_SERVER_PORT = "syslog_server_port";
	String SYSLOG_SERVER_PROTOCOL = "syslog_server_protocol";
	String SYSLOG_SERVER_TAG = "syslog_server_tag";

	// Patch package related Constants
	String PATCHING_FOLDER = "/opt/vmware/vio/patches/";
	/**
	 * Each package prefix includes the colon and its trailing space. Removing the prefix's length
	 * from a line such as "Version: 1.2" leaves exactly "1.2".
	 */
	String PATCH_PACKAGE_NAME_PRE = "Package: ";
	String PATCH_PACKAGE_VERSION_PRE = "Version: ";
	String PATCH_PACKAGE_ESSENTIAL_PRE = "Essential: ";
	String PATCH_PACKAGE_PRIORITY_PRE = "Priority: ";
	String PATCH_PACKAGE_MAINTAINER_PRE = "Maintainer: ";
	String PATCH_PACKAGE_SECTION_PRE = "Section: ";
	String PATCH_PACKAGE_ARCHITECTURE_PRE = "Architecture: ";
	String PATCH_PACKAGE_DESCRIPTION_PRE = "Description: ";
	String PATCH_PACKAGE_TYPE_PRE = "VIO-Patch-Type: ";
	String PATCH_AFFECT_OPENSTACK_PRE = "VIO-Affects-OpenStack: ";
	String PATCH_PACKAGE_TYPE_INFRA = "infra";
	String PATCH_PACKAGE_TYPE_REGULAR = "regular";
	String PATCH_PACKAGE_TYPE_SERVICE = "service";
	String PATCH_PREINSTALLED_FILE = "preinstalled.yml";
	/**
	 * Unlike the prefixes above, these two have no space after the colon. Text cut after them
	 * keeps any leading space unless it is trimmed.
	 */
	String PATCH_PACKAGE_OLDVERSION_PRE = "oldversion:";
	String PATCH_PACKAGE_OLDBUILD_PRE = "oldbuild:";

	// Upgrade related Constants
	String VIO_3_0_BUILDNUMBER = "4345506";

	//Cert related Constant
	String CERTIFICATE_FOLDER = "/tmp/ca-certificates/downloads";

	//PhoneHome related constants
	String PHONEHOME_JOB_DATA_FILE = "/tmp/PhJobData";

	//OMS Operation Related
	String OPERATION_CHANGE_TYPE = "change_type";
	String OPERATION_METHOD = "method";
	String OPERATION_RESULT = "result";
	String OPERATION_START_TIME = "start_time";
	String OPERATION_END_TIME = "end_time";

	//OMS Node Action Related
	String START_ACTION="start";
	String STOP_ACTION="stop";
	String RESTART_ACTION = "restart";
	//OMS Node Status Related
	String STARTED_STATUS="started";
	String STOPPED_STATUS="stopped";

	String SYSLOG_SERVER_PROTOCOL_TCP="tcp";
	String SYSLOG_SERVER_PROTOCOL_UDP="udp";
  
	//OMS Config Related
	String CPU_KEY_TEMPLATE = "oms.vmsize.cpu.%s";
	/**
	 * Each template takes one %s argument; formatting CPU_KEY_TEMPLATE with "small" gives
	 * "oms.vmsize.cpu.small".
	 */
	String MEMORY_KEY_TEMPLATE = "oms.vmsize.memory.%s";
	String INST_NUM_KEY_TEMPLATE = "oms.nodes.number.%s";
	
	//Brownfield deployment related
	String MANAGEMENT_CLUSTER = "management_cluster";
	String NETWORK_MAPPING = "network_mapping";
	String COMPUTE_CLUSTERS = "compute_clusters";
	String PUBLIC_ACCESS = "public_access";
	String OPENSTACK_INFO = "openstack_info";
	String ADMIN_PROJECT_NAME = "admin_project_name";
	String SQL_DOMAIN = "sql_domain";
	String AD_DOMAINS = "ad_domains";
	String AVAILABILITY_ZONES = "availability_zones";
	String ROOT_CERTIFICATES_PREFIX = "_root_certificate_";
	String BEGIN_IP = "begin_ip";
	String END_IP = "end_ip";
	String PORTGROUP_NAME = "portgroup_name";
	String PORTGROUP_MOREF = "portgroup_moref";
	String IP_BLOCKS = "ip_blocks";
	String JOB_NAME = "jobName";
	String REF_PANEL = "ref_panel";
	String IS_GREEN_PANEL = "is_green_panel";
	String TMP_PUBLIC_VIP = "tmp_public_vip";
	String SUFFIX_GREEN_PANEL = "GreenPanel";
	String DB_SOURCE = "db-source";
	String DB_TARGET = "db-target";
	String BLUE_OMS = "blue_oms";

	String PUBLIC_HOSTNAME = "public_hostname";
	String PUBLIC_VIP = "public_vip";
	String INTERNAL_VIP = "internal_vip";
	String INTERNAL_ENDPOINT_PROTOCOL = "internal_api_protocol";
	String NSX_DEFAULT_INTERFACE_NAME = "nsx_default_interface_name";
	String NEUTRON_BACKEND = "neutron_backend";
	String CINDER_FOLDER = "cinder_folder";
	/**
	 * DEFAULT_CINDER_FOLDER is a bare name while DEFAULT_GLANCE_FOLDER begins with a slash. The
	 * two differ in form and are not interchangeable when joined to another path.
	 */
	String DEFAULT_CINDER_FOLDER = "Volumes";
	String GLANCE_FOLDER = "glance_folder";
	String DEFAULT_GLANCE_FOLDER = "/images";
	String GLANCE_DATASTORES = "glance_datastores";
	String GLANCE_REPLICATION_DATASTORES = "glance_replication_datastores";
	String DATASTORES = "datastores";
	String DATASTORES_MOREF = "datastores_moref";
	String GLANCE_DATASTORES_MOREF = "glance_datastores_moref";
	String TOKEN_EXPIRATION_TIME = "token_expiration_time";
	String ADMIN_USER = "admin_user";
	String ADMIN_PASSWORD = "admin_password";
	String ADMIN_TENANT_NAME = "admin_tenant_name";
	String VIO_SERVICE_USER = "vio-service";
	String SERVICE_TENANT_NAME = "service";
	String DVS_INTEGRATION_BRIDGE = "dvs_integration_bridge";
	String DVS_DEFAULT_NAME = "dvs_default_name";
	String DVS_DEFAULT_NETWORK_INTERFACE = "dvs_default_interface_name";

	String KEYSTONE_BACKEND = "keystone_backend";
	String KEYSTONE_SQL_BACKEND = "sql";
	String KEYSTONE_AD_BACKEND = "ad";
	String KEYSTONE_LDAP_BACKEND = "ldap";
	String KEYSTONE_DOMAINS = "keystone_domains";
	String KEYSTONE_FEDERATION = "keystone_federation";

	String AD_DOMAIN_NAMES = "ad_domain_names";
	String AD_DOMAIN_CONTROLLERS = "ad_domain_controllers";
	String AD_SITE = "ad_site";

	String VCENTER_IP = "vcenter_ip";
	String VCENTER_GLANCE_IP = "vcenter_glance_ip";

	String UPDATED_VCENTER_HOST = "vim.update.host";
	String VCENTER_USER = "vcenter_user";
	String VCENTER_PASSWORD = "vcenter_password";
	String VCENTER_UUID = "vcenter_uuid";
	String VCENTER_CERTIFICATE = "vcenter_certificate";
	/**
	 * Format templates whose single %s takes the host. They differ only in the download path, the
	 * second ending in .zip.
	 */
	String VCENTER_CAROOT_URL_6_0 = "https://%s/certs/download";
	String VCENTER_CAROOT_URL_6_5 = "https://%s/certs/download.zip";
	String VCENTER_INSECURE = "vcenter_insecure";
	String NSXV_INSECURE = "nsxv_insecure";

	String CERTIFICATE_VALID = "valid";
	String CERTIFICATE_INVALID = "invalid";
	String CERTIFICATE_NEED_CONFRIM = "needconfirm";

	String VC_5_5 = "5.5";
	String VC_6_0 = "6.0";
	String VC_6_5 = "6.5";

	String NSXV_MANAGER = "nsxv_manager";
	String NSXV_USERNAME = "nsxv_username";
	String NSXV_PASSWORD = "nsxv_password";
	String NSXV_DATACENTER_MOREF = "nsxv_datacenter_moref";
	String NSXV_RESOURCEPOOL_MOREF = "nsxv_resource_pool_moref";
	String NSXV_EDGE_CLUSTER_NAME = "nsxv_edge_cluster_name";
	String NSXV_EDGE_CLUSTER_MOREF = "nsxv_edge_cluster_moref";
	String NSXV_DATASTORE_MOREF = "nsxv_datastore_moref";
	String NSXV_EXTERNAL_NETWORK_NAME = "nsxv_external_network_name";
	String NSXV_EXTERNAL_NETWORK_MOREF = "nsxv_external_network_moref";
	String NSXV_VDN_SCOPE_MOREF = "nsxv_vdn_scope_moref";
	String NSXV_DVS_MOREF = "nsxv_dvs_moref";
	String NSXV_DVS_NAME = "nsxv_dvs_name";
	String NSXV_CLUSTER_MOREF="nsxv_cluster_moref";
	String NSX_TYPE = "nsx";
	String DVS_TYPE = "dvs";
  String NSXV_TYPE = "nsxv";
	String NSXV_METADATA_PROXY_IPS = "nsxv_metadata_proxy_ips";
	String NSXV_METADATA_PROXY_NETMASK = "nsxv_metadata_proxy_netmask";
	String NSXV_METADATA_PROXY_GATEWAY = "nsxv_metadata_default_gateway";
	String NSXV_METADATA_NETWORK = "nsxv_metadata_network";
	String MANAGEMENT_NETWORK = "management_network";
	String MANAGEMENT_DEFAULT_GATEWAY = "management_default_gateway";
	String NSXV_EDGE_HA = "nsxv_edge_ha";
	String NSXV_EXCLUSIVE_ROUTER_APPLIANCE_SIZE = "nsxv_exclusive_router_appliance_size";
	String NSXV_SHARED_ROUTER_APPLIANCE_SIZE = "nsxv_shared_router_appliance_size";
	String NSXV_MANAGEMENT_NETWORK_MOREF = "nsxv_management_network_moref";
	String NSXV_CERT = "nsxv_certificate";

	String LDAP_CERT = "ldap_certificate";
	String LDAP_URL = "ldap_url";
	String LDAP_USE_TLS = "ldap_use_tls";
	String LDAP_USER = "ldap_user";
	String LDAP_PASSWORD = "ldap_password";

	String LDAP_KEYSTONE_DOMAIN_NAME = "ldap_keystone_domain_name";
	String LDAP_GROUP_MEMBER_ATTRIBUTE = "ldap_group_member_attribute";
	String LDAP_GROUP_MEMBERS_ARE_IDS = "ldap_group_members_are_ids";
	String LDAP_SERVER_CAPABILITIES = "ldap_server_capabilities";
	String LDAP_ADMIN_USER = "ldap_admin_user";

	String UPDATE_NOVA = "update_nova";

	String HORIZON_REGIONS = "horizon_regions";
	String HORIZON_NAME = "horizon";

	/**
	 * NSXT_TYPE holds "nsxv3", not "nsxt", while NSXV3_CONTROLLERS holds "nsxt_controllers".
	 * Comparisons must use these strings as written, whatever the constant names suggest.
	 */
	String NSXT_TYPE = "nsxv3";
	String NSXT_DHCP_NODE_PREFIX = "nsxt_dhcp_node_prefix";
	String NSXV3_NATIVE_MD_PROXY = "nsxv3_native_md_proxy";
	String NSXV3_NATIVE_DHCP_PROFILE = "nsxv3_native_dhcp_profile";
	String NSXV3_MD_SHARED_PASSWORD = "nsxv3_md_shared_password";
	String NSXV3_EDEGE_CLUSTER_UUID = "nsxv3_edge_cluster_uuid";
	String NSXV3_EDEGE_CLUSTER_NAME = "nsxv3_edge_cluster_name";
	String NSXV3_NATIVE_MD_PROXY_OMS_CREATE = "nsxv3_native_md_proxy_oms_create";
	String NSXV3_NATIVE_DHCP_PROFILE_OMS_CREATE = "nsxv3_native_dhcp_profile_oms_create";
	String NSXT_MANAGERS = "nsxv3_api_managers";
	String NSXT_USERNAME = "nsxv3_api_username";
	String NSXT_PASSWORD = "nsxv3_api_password";
	String NSXV3_CONTROLLERS = "nsxt_controllers";
	String NSXV3_CERTIFICATE = "nsxv3_certificate";
	String NSXV3_INSECURE = "nsxv3_insecure";
	String NSXV3_DEFAULT_OVERLAY_TZ = "nsxv3_default_overlay_tz";
	String NSXV3_DEFAULT_VLAN_TZ = "nsxv3_default_vlan_tz";
	String NSXV3_DEFAULT_TIER0_ROUTER = "nsxv3_default_tier0_router";

	//Ceilometer related Constants
	String CEILOMETER_SERVICE_NAME = "ceilometer";
	String CEILOMETER_ENABLED = "ceilometer_enabled";
	/**
	 * Lowercase, like the output of Boolean.toString, so String.valueOf(flag) equals one of these
	 * two.
	 */
	String TRUE = "true";
	String FALSE = "false";

	String SWIFT_SERVICE_NAME = "swift";
	/**
	 * Capitalised, unlike SWIFT_SERVICE_NAME. A case-sensitive comparison against one will not
	 * match the other.
	 */
	String SWIFT_NODE_PREFIX = "Swift";
	String SWIFT_ENABLED = "swift_enabled";
	String SWIFT_PARTITION_POWER_COUNT = "swift_partition_power_count";
	String SWIFT_REPLICA_COUNT = "swift_replica_count";
	String SWIFT_MIN_PART_HOURS = "swift_min_part_hours";
	String SWIFT_DATA_DISK_SETTINGS = "data_disk_settings";

	String SWIFT_ADD_PROXY_TAG = "add_proxy_node";
	String SWIFT_ADD_STORAGE_TAG = "add_storage_node";
	String SWIFT_RESET_STORAGE_TAG = "reset_storage_node";

	String SWIFT_VM_NAME = "vmname";
	String SWIFT_DISK_SIZE = "disksize";
	String SWIFT_TARGET_DS = "targetds";
	String SWIFT_ZONE_NUMBER = "zonenumber";
	String SWIFT_DOMAIN_FAKEID = "domain-fakeid";
	
	String CLUSTER_NAME = "cluster_name";
	String CLUSTER_MOID = "cluster_moid";
	String DATASTORE_REGEX = "datastore_regex";
	String REGION_NAME = "region_name";
	String DEFAULT_REGION_NAME = "nova";
	String DEFAULT_AVAILABILITY_ZONE = "default_availability_zone";
	String AVAILABILITY_ZONE_NAME = "availability_zone_name";
	/**
	 * DEFAULT_REGION_NAME and this constant both hold "nova", so a region and a zone left at these
	 * defaults carry the same name.
	 */
	String DEFAULT_AVAILABILITY_ZONE_NAME = "nova";

	String IS_MANAGEMENT_VC = "is_management_vc";

	String ESXIIPS = "esxi_ips";
	String ESXIIPS_NETMASK = "esxi_netmask";

	String SHARED_DS_NAME = "defaultShared";
	String LOCAL_DS_NAME = "defaultLocal";

	String CE = "VMware Integrated OpenStack CE";
	String DC = "VMware Integrated OpenStack DC";
	String EVALUATION = "VMware Integrated OpenStack Evaluation";
	String TENANT_VDC = "nova_tenant_vdc";
	String PASSTHROUGH = "nova_passthrough";

	String ENS = "nsxv3_ens_support";

	// VM/Host Systems related Constants
	int DEFAULT_SYS_DISK_SIZE_LINKED_CLONE = 5;
	int DEFAULT_DATA_DISK_SIZE = 60;
	/**
	 * Equals 1073741824, which fits in an int, but twice that exceeds Integer.MAX_VALUE. A GB
	 * count of 2 or more multiplied by this in int arithmetic overflows unless one operand is
	 * widened to long first.
	 */
	int GB_TO_B_FACTOR = 1024 * 1024 * 1024;
	int MIN_PROVISION_STORAGE_SIZE = 552;
	int MIN_PROVISION_SINGLEVM_STORAGE_SIZE = 120;
	int MIN_PROVISION_TINY_STORAGE_SIZE = 104;
	String ETH0 = "eth0";

	// vCenter Details Constants
	String VIM_HOST = "vim.host";
	String VIM_PORT = "vim.port";
	String VIM_THUMBPRINT = "vim.thumbprint";
	String VIM_EVS_URL = "vim.evs_url";
	String VIM_EVS_TOKEN = "vim.evs_token";
	String VIM_USERNAME = "vim.username";
	String VIM_PASSWORD = "vim.password";
	String VIM_LOCALE = "vim.locale";
	String VIM_UUID = "vim.uuid";

	String VM_NAME = "name";
	String VM_HOST_NAME = "hostname";
	String VM_TARGET_DATA_STORE = "targetSystemDs";
	/**
	 * Starts with a hyphen, so appending it to "cluster1" gives "cluster1-anti-affinity-rule".
	 */
	String ANTI_AFFINITY_SUFFIX = "-anti-affinity-rule";

}
