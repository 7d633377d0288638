/*
 * Maps the EventService resource into fields. parse reads the status, the enabled flag, the
 * delivery retry settings and the event types that subscriptions may use, and the getters return
 * them. Nothing here sends or receives events; only the settings document at the fixed
 * EventService path is read.
 */
package com.velvera.smcredfish4j.entry;

import com.velvera.smcredfish4j.basic.BasicEntryData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.GeneralKey;
import com.velvera.smcredfish4j.constnts.odatakey.event.EventServiceKey;
import com.velvera.smcredfish4j.data.attr.Status;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

import java.util.ArrayList;
import java.util.List;

public class EventServiceEntry extends BasicEntryData
                               implements EventServiceKey, GeneralKey {

    /*********  Property  *********/
    private Status        status;
    private boolean       serviceEnabled;
    private Integer       deliveryRetryAttempts;
    private Integer       deliveryRetryIntervalSeconds;
    private List<String> eventTypesForSubscription;

    public EventServiceEntry(AuthClient client) throws NullClientException {
        super(client);
    }

    @Override
    public String getODataURL() {
        return "/redfish/v1/EventService/";
    }

    @Override
    protected void parse(JsonObjectWrapper jsonData) {
        status                       = new Status(jsonData.getObject(STATUS));
        serviceEnabled               = jsonData.getBoolean(SERVICE_ENABLED);
        deliveryRetryAttempts        = jsonData.getInteger(DELIVERY_RETRY_ATTEMPTS);
        deliveryRetryIntervalSeconds = jsonData.getInteger(DELIVERY_RETRY_INTERVAL_SECONDS);
        // A new ArrayList is made on every parse and filled from the JSON list, so a repeated
        // parse replaces the list instead of appending to the old one. The getter returns this
        // list itself, so a caller that changes it changes the entry's list.
        eventTypesForSubscription    = new ArrayList<String>();
        eventTypesForSubscription.addAll(jsonData.getList(EVENT_TYPES_FOR_SUBSCRIPTION));
    }

    public Status   getStatus()                        { return status;                       }
    public boolean  isServiceEnabled()                 { return serviceEnabled;               }
    public Integer  getDeliveryRetryAttempts()         { return deliveryRetryAttempts;        }
    public Integer  getDeliveryRetryIntervalSeconds()  { return deliveryRetryIntervalSeconds; }
    public List<String> getEventTypesForSubscription() { return eventTypesForSubscription;    }
}
