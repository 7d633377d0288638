/*
 * Exposes GET /rest/hosts, which reads the gateway credentials from the request headers and
 * returns the hosts that HostService reports for the credentials' morId.
 */
package com.velvera.vcplugin.controllers;

import com.velvera.vcplugin.gateway.GatewayCredentials;
import com.velvera.vcplugin.model.Host;
import com.velvera.vcplugin.services.HostService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/rest")
public class HostController {

    private final HostService vcenterInfoService;

    public HostController(final HostService vcenterInfoService) {
        this.vcenterInfoService = vcenterInfoService;
    }

    @GetMapping("/hosts")
    public List<Host> retrieveConnectedHosts(final HttpServletRequest request) {
        GatewayCredentials credentials = GatewayCredentials.fromRequestHeaders(request);
        // Looks up by morId, unlike DataAccessController, which matches hosts on objectId.
        return vcenterInfoService.retrieveHostsFromService(credentials.morId);
    }
}
