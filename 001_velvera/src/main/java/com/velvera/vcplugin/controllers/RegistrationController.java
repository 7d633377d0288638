/*
 * Exposes POST endpoints under /web that read username, password and ip from a JSON body and pass
 * them to RegistrationService's static methods. The service's result map becomes the response.
 * Registration also sends a plugin.json URL built from the host this request arrived on.
 */
package com.velvera.vcplugin.controllers;

import com.velvera.vcplugin.services.RegistrationService;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/web")
public class RegistrationController {
    private static final Log logger = LogFactory.getLog(RegistrationController.class);

    @PostMapping("/register")
    public Map<String, Object> register(
        HttpServletRequest request,
        @RequestBody Map<String, String> data
    ) {
        logger.info("Register Plug-in");
        // Absent keys come through as null, and nothing here checks them before the service call.
        String username = data.get("username");
        String password = data.get("password");
        String ip = data.get("ip");
        String url = request.getRequestURL().toString();
        // Scheme and authority of the incoming request, e.g. "https:" + "//" + "host:port"
        String[] urlParts = url.split("/");
        String baseUrl = urlParts[0] + "//" + urlParts[2];
        String pluginUrl = baseUrl + "/plugin.json";
        return RegistrationService.register(username, password, ip, pluginUrl);
    }

    @PostMapping("/unregister")
    public Map<String, Object> unregister(
        HttpServletRequest request,
        @RequestBody Map<String, String> data
    ) {
        logger.info("Unregister Plug-in");
        String username = data.get("username");
        String password = data.get("password");
        String ip = data.get("ip");
        return RegistrationService.unregister(username, password, ip);
    }
}
