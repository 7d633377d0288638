/*
 * Describes one account role. The constructor derives the role type from the last segment of the
 * role URI. parse then reads the predefined flag and two lists of privilege names, turning each
 * name into a constant of a nested enum. Names that match no constant are dropped.
 */
package com.velvera.smcredfish4j.data.roles;

import com.velvera.smcredfish4j.auth.enume.RoleType;
import com.velvera.smcredfish4j.basic.BasicData;
import com.velvera.smcredfish4j.connect.AuthClient;
import com.velvera.smcredfish4j.constnts.odatakey.account.RoleKey;
import com.velvera.smcredfish4j.exception.NullClientException;
import com.velvera.util.json.JsonObjectWrapper;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class Role extends BasicData implements RoleKey {

    private RoleType roleType;
    private boolean isPredefined;
    private List<AssignedPrivileges> assignedPrivileges;
    private List<OEMPrivileges> oemPrivileges;

    public Role(AuthClient client, String roleUri) throws NullClientException {
        super(client, roleUri);
        // For a blank URI the split is skipped, so roleType stays null.
        if (StringUtils.isNotBlank(roleUri)) {
            String[] arr = roleUri.split("/");
            // For ".../Roles/Admin/", split discards the trailing empty piece, so the last element
            // is "Admin". If that last piece is blank, for example a single space after the final
            // slash, the segment before it is used instead.
            String role = StringUtils.isBlank(arr[arr.length -1])?arr[arr.length - 2]: arr[arr.length - 1];
            this.roleType = RoleType.getById(role);
        }

    }

    @Override
    protected void parse(JsonObjectWrapper jsonObjectWrapper) {
        this.isPredefined = jsonObjectWrapper.getBoolean("IsPredefined");
        // Each parse creates fresh lists. After parse the getters never return null, only possibly
        // empty lists.
        this.assignedPrivileges = new ArrayList<>();
        List<String> aplist = jsonObjectWrapper.getList("AssignedPrivileges");
        if (aplist != null && !aplist.isEmpty()) {
            for (String ap : aplist) {
                // Lookup ignores case, so "login" gives LOGIN. Unknown names give null and are
                // skipped. Repeated names are not merged, so a name that appears twice adds its
                // constant twice.
                AssignedPrivileges _ap = AssignedPrivileges.getById(ap);
                if (_ap != null) {
                    this.assignedPrivileges.add(_ap);
                }
            }
        }
        this.oemPrivileges = new ArrayList<>();
        List<String> oplist = jsonObjectWrapper.getList("OEMPrivileges");
        if (oplist != null && !oplist.isEmpty()) {
            for (String op : oplist) {
                OEMPrivileges _op = OEMPrivileges.getById(op);
                if (_op != null) {
                    this.oemPrivileges.add(_op);
                }
            }
        }
    }

    public RoleType getRoleType() {
        return this.roleType;
    }

    public boolean isPredefined() {
        return this.isPredefined;
    }

    public List<AssignedPrivileges> getAssignedPrivileges() {
        return this.assignedPrivileges;
    }

    public List<OEMPrivileges> getOemPrivileges() {
        return this.oemPrivileges;
    }


    /**
     * Maps each standard privilege name to a constant, compared without regard to case.
     */
    public enum AssignedPrivileges {
        LOGIN("Login"), CONFIGURE_MANAGER("ConfigureManager"), CONFIGURE_USERS("ConfigureUsers"),
        CONFIGURE_SELF("ConfigureSelf"), CONFIGURE_COMPONENTS("ConfigureComponents");

        private String id;

        private AssignedPrivileges(String id) {
            this.id = id;
        }

        /**
         * Scans the constants in declaration order and stops at the first match. A null or unknown
         * id never matches, so the method returns null.
         */
        public static AssignedPrivileges getById(String id) {
            AssignedPrivileges _ap = null;
            for (AssignedPrivileges ap : values()) {
                if (ap.getId().equalsIgnoreCase(id)) {
                    _ap = ap;
                    break;
                }
            }
            return _ap;
        }

        public String getId() {
            return this.id;
        }
    }

    public enum OEMPrivileges {
        CLEAR_LOG("OemClearLog"), POWER_CONTROL("OemPowerControl");

        private String id;

        private OEMPrivileges(String id) {
            this.id = id;
        }

        /**
         * Works the same way as AssignedPrivileges.getById: a case-insensitive linear scan that
         * returns null when no constant matches.
         */
        public static OEMPrivileges getById(String id) {
            OEMPrivileges _op = null;
            for (OEMPrivileges op : values()) {
                if (op.getId().equalsIgnoreCase(id)) {
                    _op = op;
                    break;
                }
            }
            return _op;
        }

        public String getId() {
            return this.id;
        }
    }
}
