/*
 * Lets a type expose its ODataBasic, which holds the resource's id, name and description.
 */
package com.velvera.smcredfish4j.basic.intf;

import com.velvera.smcredfish4j.data.attr.ODataBasic;

public interface BasicAttrIntf {

	ODataBasic getODataBasic();
}
