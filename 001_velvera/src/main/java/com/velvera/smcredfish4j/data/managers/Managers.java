/*
 * Models a manager resource, pulling its scalar properties, console settings and links to related
 * resources out of one JSON document. The parse override reads plain strings and wraps Status and
 * the three console objects. Then, for each linked resource, it stores the link's @odata.id and
 * builds the matching BasicData subtype from it with the same client. Vendor links are looked up
 * under Oem, and the two reset action targets are read last, outside the exception handler. Fields
 * come in pairs, a link string and the object built from it, and getters return whichever was
 * stored.
 */
package com.velvera.smcredfish4j.data.managers;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.BasicKey;
import com.velvera.smcredfish4j.constnts.odatakey.GeneralKey;
import com.velvera.smcredfish4j.constnts.odatakey.managers.ManagersKey;
import com.velvera.smcredfish4j.data.attr.Status;
import com.velvera.smcredfish4j.data.attr.managers.console.CommandShell;
import com.velvera.smcredfish4j.data.attr.managers.console.GraphicalConsole;
import com.velvera.smcredfish4j.data.attr.managers.console.SerialConsole;
import com.velvera.smcredfish4j.data.managers.logservices.LogServicesRoot;
import com.velvera.smcredfish4j.data.managers.oem.ActiveDirectory;
import com.velvera.smcredfish4j.data.managers.oem.FanMode;
import com.velvera.smcredfish4j.data.managers.oem.IPAccessControl;
import com.velvera.smcredfish4j.data.managers.oem.LDAP;
import com.velvera.smcredfish4j.data.managers.oem.MouseMode;
import com.velvera.smcredfish4j.data.managers.oem.NTP;
import com.velvera.smcredfish4j.data.managers.oem.Radius;
import com.velvera.smcredfish4j.data.managers.oem.SMCRAKP;
import com.velvera.smcredfish4j.data.managers.oem.SMTP;
import com.velvera.smcredfish4j.data.managers.oem.SNMP;
import com.velvera.smcredfish4j.data.managers.oem.Snooping;
import com.velvera.smcredfish4j.data.managers.oem.Syslog;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Managers extends BasicData
        implements ManagersKey, GeneralKey, BasicKey {
    /**
     * Used only to report a NullClientException raised while building the linked resources in
     * parse.
     */
    private static final Log logger = LogFactory.getLog(Managers.class);
    private String managerType;
    private String uuid;
    private String model;
    private String firmwareVersion;
    private String datetime;
    private String datetimeLocalOffset;
    private Status status;
    private GraphicalConsole graphicalConsole;
    private SerialConsole serialConsole;
    private CommandShell commandShell;
    /**
     * Each ...ODataId field holds the raw link read from the document; the field after it holds
     * the object built from that link with this manager's client.
     */
    private String ethernetInterfacesODataId;
    private EthernetInterfacesRoot ethernetInterfacesRoot;
    private String serialInterfacesODataId;
    private SerialInterfacesRoot serialInterfacesRoot;
    private String networkProtocolODataId;
    private NetworkProtocol networkProtocol;
    private String logServicesODataId;
    private LogServicesRoot logServicesRoot;
    private String smtpODataId;
    private SMTP smtp;
    private String activeDirectoryODataId;
    private ActiveDirectory activeDirectory;
    private String radiusODataId;
    private Radius radius;
    private String mouseModeODataId;
    private MouseMode mouseMode;
    private String ntpODataId;
    private NTP ntp;
    private String ldapODataId;
    private LDAP ldap;
    private String ipAccessControlODataId;
    private IPAccessControl ipAccessControl;
    private String smcrakpODataId;
    private SMCRAKP smcrakp;
    private String snmpODataId;
    private SNMP snmp;
    private String syslogODataId;
    private Syslog syslog;
    private String snoopingODataId;
    private Snooping snooping;
    private String fanModeODataId;
    private FanMode fanMode;
    /**
     * The two reset fields keep only action target strings; no object is built for them.
     */
    private String managerResetODataId;
    private String managerOemResetODataId;

    public Managers(AuthClient client, String odataId) throws NullClientException {
        super(client, odataId);
    }

    @Override
    protected void parse(JsonObjectWrapper jsonData) {
        // Scalar properties are read with key constants inherited from ManagersKey, GeneralKey and
        // BasicKey.
        this.managerType = jsonData.getString(MANAGER_TYPE);
        this.uuid = jsonData.getString(UUID);
        this.model = jsonData.getString(MODEL);
        this.firmwareVersion = jsonData.getString(FIRMWARE_VERSION);
        this.datetime = jsonData.getString(DATETIME);
        this.datetimeLocalOffset = jsonData.getString(DATETIME_LOCAL_OFFSET);
        this.status = new Status(jsonData.getObject(STATUS));
        // The three console blocks are wrapped from their nested objects only and take no client.
        this.graphicalConsole = new GraphicalConsole(jsonData.getObject(GRAPHICAL_CONSOLE));
        this.serialConsole = new SerialConsole(jsonData.getObject(SERIAL_CONSOLE));
        this.commandShell = new CommandShell(jsonData.getObject(COMMAND_SHELL));
        // Every linked-resource constructor can throw NullClientException, so they share one try
        // block. The assignments run in order, and a throw stops the rest. For example, if the
        // EthernetInterfacesRoot constructor throws, ethernetInterfacesODataId is already set, but
        // that root and every link and object after it stay null, while parsing still continues
        // with the actions below.
        try {
            // Each link is the @odata.id string inside the named property; the same two-step read
            // repeats for every linked resource.
            this.ethernetInterfacesODataId = jsonData.getObject("EthernetInterfaces")
                    .getString("@odata.id");
            this.ethernetInterfacesRoot = new EthernetInterfacesRoot(client, ethernetInterfacesODataId);
            this.serialInterfacesODataId = jsonData.getObject("SerialInterfaces")
                    .getString("@odata.id");
            this.serialInterfacesRoot = new SerialInterfacesRoot(client, serialInterfacesODataId);
            this.networkProtocolODataId = jsonData.getObject("NetworkProtocol")
                    .getString("@odata.id");
            this.networkProtocol = new NetworkProtocol(client, networkProtocolODataId);
            this.logServicesODataId = jsonData.getObject("LogServices")
                    .getString("@odata.id");
            // LogServicesRoot comes from the logservices package but is built the same way as the
            // roots above.
            this.logServicesRoot = new LogServicesRoot(client, logServicesODataId);
            // The vendor links may sit directly under Oem or one level down under the VELVERA
            // key. The code descends only when that key is present, so both layouts go through the
            // same lookups below.
            JsonObjectWrapper oem = jsonData.getObject(OEM);
            if (oem.contains(VELVERA)) {
                oem = oem.getObject(VELVERA);
            }

            // These are the oem package types, not the protocol attribute types of the same names
            // used by NetworkProtocol; SNMP here, for example, is built from its own link.
            this.smtpODataId = oem.getObject("SMTP").getString("@odata.id");
            this.smtp = new SMTP(client, smtpODataId);
            // Keys are literal strings that must match the document exactly, for instance RADIUS
            // in capitals even though the type is Radius.
            this.radiusODataId = oem.getObject("RADIUS").getString("@odata.id");
            this.radius = new Radius(client, radiusODataId);
            this.activeDirectoryODataId = oem.getObject("ActiveDirectory").getString("@odata.id");
            this.activeDirectory = new ActiveDirectory(client, activeDirectoryODataId);
            this.mouseModeODataId = oem.getObject("MouseMode").getString("@odata.id");
            this.mouseMode = new MouseMode(client, mouseModeODataId);
            this.ntpODataId = oem.getObject("NTP").getString("@odata.id");
            this.ntp = new NTP(client, ntpODataId);
            this.ldapODataId = oem.getObject("LDAP").getString("@odata.id");
            this.ldap = new LDAP(client, ldapODataId);
            this.ipAccessControlODataId = oem.getObject("IPAccessControl").getString("@odata.id");
            this.ipAccessControl = new IPAccessControl(client, ipAccessControlODataId);
            this.snmpODataId = oem.getObject("SNMP").getString("@odata.id");
            this.snmp = new SNMP(client, snmpODataId);
            this.smcrakpODataId = oem.getObject("SMCRAKP").getString("@odata.id");
            this.smcrakp = new SMCRAKP(client, smcrakpODataId);
            this.syslogODataId = oem.getObject("Syslog").getString("@odata.id");
            this.syslog = new Syslog(client, syslogODataId);
            this.snoopingODataId = oem.getObject("Snooping").getString("@odata.id");
            this.snooping = new Snooping(client, snoopingODataId);
            this.fanModeODataId = oem.getObject("FanMode").getString("@odata.id");
            this.fanMode = new FanMode(client, fanModeODataId);
        } catch (NullClientException e) {
            logger.error(e);
            e.printStackTrace();
        }


        // The action targets are read outside the try block, so they are attempted even when
        // building a linked resource failed.
        JsonObjectWrapper actions = jsonData.getObject(ACTIONS);
        JsonObjectWrapper oemActions = actions.getObject(OEM);
        // The vendor reset target sits under Actions.Oem as #ManagerConfig.Reset, while the
        // standard reset sits directly under Actions as #Manager.Reset; both keep only the TARGET
        // string.
        this.managerOemResetODataId = oemActions.getObject("#ManagerConfig.Reset").getString(TARGET);
        this.managerResetODataId = actions.getObject("#Manager.Reset").getString(TARGET);
    }

    public String getManagerType() {
        return managerType;
    }

    public String getUuid() {
        return uuid;
    }

    public String getModel() {
        return model;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getDatetimeLocalOffset() {
        return datetimeLocalOffset;
    }

    public Status getStatus() {
        return status;
    }

    public GraphicalConsole getGraphicalConsole() {
        return graphicalConsole;
    }

    public SerialConsole getSerialConsole() {
        return serialConsole;
    }

    public CommandShell getCommandShell() {
        return commandShell;
    }

    /**
     * Null when the constructor of this or an earlier linked resource in the try block threw
     * during parse.
     */
    public EthernetInterfacesRoot getEthernetInterfacesRoot() {
        return ethernetInterfacesRoot;
    }

    public SerialInterfacesRoot getSerialInterfacesRoot() {
        return serialInterfacesRoot;
    }

    public NetworkProtocol getNetworkProtocol() {
        return networkProtocol;
    }

    public LogServicesRoot getLogServicesRoot() {
        return logServicesRoot;
    }

    /**
     * Returns the vendor SNMP resource from the Oem links, not NetworkProtocol's SNMP attribute.
     */
    public SNMP getSnmp() {
        return snmp;
    }

    public SMTP getSMTP() {
        return smtp;
    }

    public ActiveDirectory getActiveDirectory() {
        return activeDirectory;
    }

    public Radius getRadius() {
        return radius;
    }

    public MouseMode getMouseMode() {
        return mouseMode;
    }

    public NTP getNTP() {
        return ntp;
    }

    public LDAP getLDAP() {
        return ldap;
    }

    public IPAccessControl getIpAccessControl() {
        return ipAccessControl;
    }

    public SMCRAKP getSmcrakp() {
        return smcrakp;
    }

    public Syslog getSyslog() {
        return syslog;
    }

    public Snooping getSnooping() {
        return snooping;
    }

    public FanMode getFanMode() {
        return fanMode;
    }

    /**
     * Can be non-null even when getEthernetInterfacesRoot is null, because the link is stored
     * before the object is constructed from it.
     */
    public String getEthernetInterfacesODataId() {
        return ethernetInterfacesODataId;
    }

    public String getSerialInterfacesODataId() {
        return serialInterfacesODataId;
    }

    public String getNetworkProtocolODataId() {
        return networkProtocolODataId;
    }

    public String getLogServicesODataId() {
        return logServicesODataId;
    }

    public String getSmtpODataId() {
        return smtpODataId;
    }

    public String getActiveDirectoryODataId() {
        return activeDirectoryODataId;
    }

    public String getRadiusODataId() {
        return radiusODataId;
    }

    public String getMouseModeODataId() {
        return mouseModeODataId;
    }

    public String getNtpODataId() {
        return ntpODataId;
    }

    public String getLdapODataId() {
        return ldapODataId;
    }

    public String getIpAccessControlODataId() {
        return ipAccessControlODataId;
    }

    public String getSmcrakpODataId() {
        return smcrakpODataId;
    }

    public String getSnmpODataId() {
        return snmpODataId;
    }

    public String getSyslogODataId() {
        return syslogODataId;
    }

    public String getSnoopingODataId() {
        return snoopingODataId;
    }

    public String getFanModeODataId() {
        return fanModeODataId;
    }

    /**
     * Only the target string is kept; this class does not invoke the action itself.
     */
    public String getManagerResetODataId() {
        return managerResetODataId;
    }

    public String getManagerOemResetODataId() {
        return managerOemResetODataId;
    }
}
