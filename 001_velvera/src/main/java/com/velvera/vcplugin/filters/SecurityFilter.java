/*
 * A servlet filter that runs two checks in order, the client address and then the gateway
 * credentials, and passes the request on only when both hold. A refused call gets a status and a
 * small JSON body and never reaches the chain.
 */
package com.velvera.vcplugin.filters;

import com.velvera.vcplugin.gateway.GatewayCredentials;
import com.velvera.vcplugin.services.SecurityService;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Guards /rest/*: a call from an address not allowed is refused with 403, a call whose gateway
 * credentials yield no vCenter session with 401. The SecurityService comes from the application
 * context, since this filter is created with new.
 */
public class SecurityFilter implements Filter {

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        // The service is looked up on every call rather than held in a field;
        // getRequiredWebApplicationContext throws IllegalStateException when no root context is
        // registered.
        SecurityService securityService = WebApplicationContextUtils
                .getRequiredWebApplicationContext(request.getServletContext()).getBean(SecurityService.class);
        // The address check comes first, so a refused address never causes the vCenter round trip
        // that validating the credentials makes.
        if (!securityService.validateClientIPs(request.getRemoteAddr())) {
            refuse((HttpServletResponse) response, HttpServletResponse.SC_FORBIDDEN, "Client address not allowed");
        } else if (!securityService.validateGatewayCredentials(GatewayCredentials.fromRequestHeaders((HttpServletRequest) request))) {
            refuse((HttpServletResponse) response, HttpServletResponse.SC_UNAUTHORIZED, "Invalid gateway credentials");
        } else {
            // At this point validateGatewayCredentials has cloned the vCenter session and, when a
            // request context is bound, stored it with the request for
            // SessionService.getVimSessionInfo() to read.
            chain.doFilter(request, response);
        }
    }

    private static void refuse(HttpServletResponse response, int status, String message) throws IOException {
        response.setStatus(status);
        response.setContentType("application/json");
        // The message is always one of the two fixed strings above, so it goes into the JSON
        // without escaping.
        response.getWriter().write("{\"message\":\"" + message + "\"}");
    }
}
