/*
 * Shared OData annotation names used verbatim, plus Id, Name and Description label/key pairs, each
 * key computed from its label by StringUtil.removeBlank.
 */
package com.velvera.smcredfish4j.constnts.odatakey;

import com.velvera.util.StringUtil;

public interface BasicKey {
    String ODATA_CONTEXT = "@odata.context";
    String ODATA_TYPE = "@odata.type";
    String ODATA_ID = "@odata.id";

    String ID_NAME = "Id";
    String ID = StringUtil.removeBlank(ID_NAME);
    String NAME_NAME = "Name";
    String NAME = StringUtil.removeBlank(NAME_NAME);
    String DESCRIPTION_NAME = "Description";
    String DESCRIPTION = StringUtil.removeBlank(DESCRIPTION_NAME);
}
