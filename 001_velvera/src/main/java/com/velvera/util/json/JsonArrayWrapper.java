/*
 * Wraps a Gson JsonArray so its elements can be read as JsonObjectWrapper instances, using an
 * empty array in place of a null input so that size and isEmpty report zero instead of failing.
 */
package com.velvera.util.json;

import com.google.gson.JsonArray;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class JsonArrayWrapper {
    private static final Log logger = LogFactory.getLog(JsonArrayWrapper.class);
    private JsonArray jsonArray;

    public JsonArrayWrapper(JsonArray jsonArr) {
        logger.trace("Creating JsonArrayWrapper from JsonArray");
        if (jsonArr == null) {
            logger.error("JsonArray is null");
            this.jsonArray = new JsonArray();
        } else {
            this.jsonArray = jsonArr;
        }
    }

    public boolean isEmpty() {
        return jsonArray == null || jsonArray.size() == 0;
    }

    public JsonObjectWrapper getJsonObjectWrapper(int index) {
        logger.trace("Create JsonObjectWrapper for Array index: " + index);
        // There is no bounds or type check here, so an index outside 0 to size()-1, or an element
        // that is not an object, makes Gson throw.
        return new JsonObjectWrapper(jsonArray.get(index).getAsJsonObject());
    }

    public Integer size() {
        return jsonArray == null ? 0 : jsonArray.size();
    }
}
