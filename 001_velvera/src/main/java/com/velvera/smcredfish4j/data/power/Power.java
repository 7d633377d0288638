/*
 * Reads a chassis power resource into three sensor lists and two battery status strings. The
 * voltage, power control and power supply lists are each built from one array of the response and
 * get this object's client. The battery strings come from an optional OEM section, and their
 * getters return "N/A" when the section was missing or empty.
 */
package com.velvera.smcredfish4j.data.power;

import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.GeneralKey;
import com.velvera.smcredfish4j.constnts.odatakey.chassis.PowerKey;
import com.velvera.smcredfish4j.data.list.chassis.PowerControlList;
import com.velvera.smcredfish4j.data.list.chassis.PowerSuppliesList;
import com.velvera.smcredfish4j.data.list.chassis.VoltagesList;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

/**
 * Class to represent Chassis's power data
 *
 */
public class Power extends BasicData implements GeneralKey, PowerKey {

    /**
     * Key names used by parse to reach the battery object and the State and Health fields of its
     * status.
     */
    public final static String BATTERY = "Battery";
    public final static String STATE = "State";
    public final static String HEALTH = "Health";

    private VoltagesList voltagesList;
    private PowerControlList powerControlList;
    private PowerSuppliesList powerSuppliesList;
    /**
     * Both battery fields start as empty strings, so they stay empty when parse finds no battery
     * section, and the getters then report "N/A".
     */
    private String oemVBATState = "";
    private String oemVBATHealth = "";

    public Power(AuthClient client, String powerUri) throws NullClientException {
        super(client, powerUri);
    }

    /**
     * Builds the three sensor lists from their arrays, then reads the optional battery status
     * under Oem.Velvera.Battery.Status. Each level is checked with contains, so a response
     * without it leaves the battery fields at their initial empty strings.
     */
    @Override
    protected void parse(JsonObjectWrapper jsonObjectWrapper) {

        this.voltagesList = new VoltagesList(this.client, jsonObjectWrapper.getArray("Voltages"));
        this.powerControlList = new PowerControlList(this.client, jsonObjectWrapper.getArray("PowerControl"));
        this.powerSuppliesList = new PowerSuppliesList(this.client, jsonObjectWrapper.getArray("PowerSupplies"));
        if(jsonObjectWrapper.contains(GeneralKey.OEM)) {
            JsonObjectWrapper velveraWrapper = jsonObjectWrapper.getObject(GeneralKey.OEM);
            if(velveraWrapper.contains(GeneralKey.VELVERA)) {
                // The same variable is reused to step one level down, into the Velvera object.
                velveraWrapper = velveraWrapper.getObject(GeneralKey.VELVERA);
                if(velveraWrapper.contains(BATTERY)) {
                    // Only the Battery key itself is checked here. State and Health are each read
                    // by walking Battery, then Status, once per field.
                    this.oemVBATState = velveraWrapper.getObject(BATTERY).getObject(GeneralKey.STATUS).getString(STATE);
                    this.oemVBATHealth = velveraWrapper.getObject(BATTERY).getObject(GeneralKey.STATUS).getString(HEALTH);
                }
            }
        }
    }

    public VoltagesList getVoltagesList() {
        return this.voltagesList;
    }

    public PowerControlList getPowerControlList() {
        return this.powerControlList;
    }

    public PowerSuppliesList getPowerSuppliesList(){
        return this.powerSuppliesList;
    }
    
    public String getOemVBATState(){
        // Both null and the empty string give "N/A", so callers never get either one back. Any
        // non-empty text is returned unchanged.
        if(this.oemVBATState == null || this.oemVBATState.isEmpty()){
            return "N/A";
        }
        return this.oemVBATState;
    }
    
    public String getOemVBATHealth(){
        // Uses the same fallback as the state getter: null or "" becomes "N/A", and anything else
        // is returned as read.
        if(this.oemVBATHealth == null || this.oemVBATHealth.isEmpty()){
            return "N/A";
        }
        return this.oemVBATHealth;
    }
}
