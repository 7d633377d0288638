/*
 * Mutable holder that groups a vim25 VimPortType, a guid string and a UserSession, all set at
 * construction. Setters can later replace the port and the session, but the guid stays fixed
 * because it has no setter.
 */
package com.velvera.vcplugin.gateway;

import com.vmware.vim25.UserSession;
import com.vmware.vim25.VimPortType;

public class VimSessionInfo {

    private VimPortType vimPort;
    private String guid;
    private UserSession userSession;

    public VimSessionInfo(VimPortType vimPort, String guid, UserSession userSession) {
        this.vimPort = vimPort;
        this.guid = guid;
        this.userSession = userSession;
    }

    public VimPortType getVimPort() {
        return vimPort;
    }

    public String getGuid() {
        return guid;
    }

    public void setVimPort(VimPortType vimPort) {
        this.vimPort = vimPort;
    }

    public UserSession getUserSession() {
        return userSession;
    }

    public void setUserSession(UserSession userSession) {
        this.userSession = userSession;
    }



}
