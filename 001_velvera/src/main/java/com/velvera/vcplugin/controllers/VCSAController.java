/*
 * Serves create, read, update, delete and list operations on vCenter entries at /web/vcsa, keyed
 * by guid, and delegates all storage to the injected VCSAConfiguration. Create and update write
 * through the configuration and then call read. Their responses therefore match a GET: the key
 * repeated as Id and Name, plus ipaddr, thumbprint and port. Listing returns the configuration's
 * map as it is.
 */
package com.velvera.vcplugin.controllers;

import com.velvera.vcplugin.configuration.VCSAConfiguration;
import com.velvera.vcplugin.model.VCenter;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/web/vcsa")
public class VCSAController {
    private static final Log logger = LogFactory.getLog(VCSAController.class);
    
    /**
     * Shared by every handler and injected through the constructor, so this controller keeps no
     * entries of its own.
     */
    private final VCSAConfiguration configuration;
    /**
     * These keys read request bodies and also build responses; Id and Name appear only in
     * responses, and guid is read only on create.
     */
    private static final String PROP_ID = "Id";
    private static final String PROP_NAME = "Name";
    private static final String PROP_THUMBPRINT = "thumbprint";
    private static final String PROP_IPADDR = "ipaddr";
    private static final String PROP_PORT = "port";
    private static final String PROP_GUID = "guid";


    public VCSAController(VCSAConfiguration configuration) {
        logger.info("constructor");
        this.configuration = configuration;
    }
    
    @GetMapping(value = {"/", ""})
    public Map<String, VCenter> collection() {
        return this.configuration.getMap();
    }
    
    @PostMapping(value = {"/", ""})
    public Map<String, Object> create(@RequestBody Map<String, String> data) {
        // The guid from the body becomes the entry's key and is the id echoed back by the read
        // that follows.
        String guid = data.get(PROP_GUID);
        String ipaddr = data.get(PROP_IPADDR);
        String thumbprint = data.get(PROP_THUMBPRINT);
        String port = data.get(PROP_PORT);
        this.configuration.create(guid, ipaddr, thumbprint, port);
        return read(guid);
    }
    
    @GetMapping(value = {"/{memberId}", "/{memberId}/"})
    public Map<String, Object> read(@PathVariable("memberId") String memberId) {
        // props is used without a null check, so the member id must already exist in the
        // configuration.
        VCenter props = this.configuration.read(memberId);
        Map<String, Object> responseMap = new HashMap<>();
        responseMap.put(PROP_ID, memberId);
        // Name repeats the member id rather than a stored field.
        responseMap.put(PROP_NAME, memberId);
        responseMap.put(PROP_IPADDR, props.getIPAddr());
        responseMap.put(PROP_THUMBPRINT, props.getThumbprint());
        responseMap.put(PROP_PORT, props.getPort());
        return responseMap;
    }
    
    @PatchMapping(value = {"/{memberId}", "/{memberId}/"})
    public Map<String, Object> update(@PathVariable("memberId") String memberId, @RequestBody Map<String, String> data) {
        String ipaddr = data.get(PROP_IPADDR);    
        String thumbprint = data.get(PROP_THUMBPRINT);    
        String port = data.get(PROP_PORT);    
        // Fields missing from the PATCH body are passed as null; the configuration decides how to
        // treat them.
        this.configuration.update(memberId, ipaddr, thumbprint, port);
        return read(memberId);
    }

    @DeleteMapping(value =  {"/{memberId}", "/{memberId}/"})
    @ResponseStatus(HttpStatus.NO_CONTENT)
    public void delete(@PathVariable("memberId") String memberId) {
        this.configuration.delete(memberId);
    }
}
