/*
 * Jackson binding target that maps the JSON field session_clone_ticket to a public string.
 */
package com.velvera.vcplugin.gateway;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CloneSessionReply {
    @JsonProperty("session_clone_ticket")
    public String sessionCloneTicket;
}
