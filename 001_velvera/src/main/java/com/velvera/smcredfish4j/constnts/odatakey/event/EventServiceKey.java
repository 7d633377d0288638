/*
 * Labels and keys for the event service's enable flag, its delivery retry count and interval, and
 * its subscribable event types. Each key is derived from its label.
 */
package com.velvera.smcredfish4j.constnts.odatakey.event;

import com.velvera.util.StringUtil;

/**
 * The EventService.
 */
public interface EventServiceKey {
    /**
     * This is the same label as ConsoleKey.SERVICE_ENABLED, so a class implementing both
     * interfaces must qualify the name.
     */
    String SERVICE_ENABLED_NAME = "Service Enabled";
    String SERVICE_ENABLED = StringUtil.removeBlank(SERVICE_ENABLED_NAME);

    String DELIVERY_RETRY_ATTEMPTS_NAME = "Delivery Retry Attempts";
    String DELIVERY_RETRY_ATTEMPTS = StringUtil.removeBlank(DELIVERY_RETRY_ATTEMPTS_NAME);

    String DELIVERY_RETRY_INTERVAL_SECONDS_NAME = "Delivery Retry Interval Seconds";
    String DELIVERY_RETRY_INTERVAL_SECONDS = StringUtil.removeBlank(DELIVERY_RETRY_INTERVAL_SECONDS_NAME);

    String EVENT_TYPES_FOR_SUBSCRIPTION_NAME = "Event Types For Subscription";
    String EVENT_TYPES_FOR_SUBSCRIPTION = StringUtil.removeBlank(EVENT_TYPES_FOR_SUBSCRIPTION_NAME);
}
