/*
 * Wraps a Gson JsonObject and reads typed values from it by key without throwing. Each public
 * getter calls a private overload of the same name with a null default. That overload returns the
 * default when the inner object is null, the key is absent, the value is JSON null or the
 * conversion fails. The public getter then turns that null into an empty object, array, string,
 * list or map, or false, while the numeric getters pass null on. Strings come back HTML-escaped
 * unless the key contains "@odata" or equals "target". Content can come from a Map, a JSON string
 * or a reader.
 */
package com.velvera.util.json;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class JsonObjectWrapper {

    private static final Log logger = LogFactory.getLog(JsonObjectWrapper.class);
    /**
     * None of the constructors leaves this null, though each private getter still checks for null.
     */
    private JsonObject json;

    public JsonObjectWrapper() {
        logger.trace("Create new JsonObjectWrapper");
        this.json = new JsonObject();
    }

    /**
     * A null argument gives an empty object, so later lookups return defaults instead of throwing.
     */
    public JsonObjectWrapper(JsonObject json) {
        logger.trace("Create new JsonObjectWrapper from JsonObject");
        if (json == null ) {
            logger.warn("Json is null. Create new JsonObject");
            this.json = new JsonObject();
        }
        else this.json = json;
    }

    /**
     * Only strings, numbers, booleans, characters and Gson objects or arrays are added. Any other
     * type, including a null value, is logged and skipped, so that key is absent afterwards. A
     * null map throws when it is iterated.
     */
    public JsonObjectWrapper(Map<String, Object> map) {
        logger.trace("Create new JsonObjectWrapper from Map<String, Object>");
        this.json = new JsonObject();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry.getValue() instanceof String) {
                logger.info("Add String value for key: " + entry.getKey());
                this.json.addProperty(entry.getKey(), (String) entry.getValue());
            } else if (entry.getValue() instanceof Number) {
                logger.info("Add Number value for key: " + entry.getKey());
                this.json.addProperty(entry.getKey(), (Number) entry.getValue());
            } else if (entry.getValue() instanceof Boolean) {
                logger.info("Add Boolean value for key: " + entry.getKey());
                this.json.addProperty(entry.getKey(), (Boolean) entry.getValue());
            } else if (entry.getValue() instanceof Character) {
                logger.info("Add Character value for key: " + entry.getKey());
                this.json.addProperty(entry.getKey(), (Character) entry.getValue());
            } else if (entry.getValue() instanceof JsonObject) {
                logger.info("Add JsonObject value for key: " + entry.getKey());
                this.json.add(entry.getKey(), (JsonObject) entry.getValue());
            } else if (entry.getValue() instanceof JsonArray) {
                logger.info("Add JsonArray value for key: " + entry.getKey());
                this.json.add(entry.getKey(), (JsonArray) entry.getValue());
            } else {
                logger.warn("Unsupported value type for key: " + entry.getKey());
            }
        }
    }

    /**
     * Parses value and stores it under key, replacing any existing entry. If value is not valid
     * JSON or not an object, the error and both inputs are logged and the object is left
     * unchanged.
     */
    public void addJsonObjectFromString(String key, String value) {
        try {
            JsonObject jsonObject = JsonParser.parseString(value).getAsJsonObject();
            json.add(key, jsonObject);
        } catch (Exception e) {
            logger.error("Failed to parse JSON string", e);
            logger.error("key: " + key);
            logger.error("JSON string: " + value);
        }
    }

    public Boolean contains(String key) {
        if (this.json == null) return false;
        return json.has(key);
    }

    /**
     * Returns the inner object itself, so changes made through it show up in this wrapper's
     * getters.
     */
    public JsonObject getJsonObject() {
        return json;
    }

    /**
     * Never returns null: an absent, JSON-null or non-object value gives a new empty wrapper.
     */
    public JsonObjectWrapper getObject(String key) {

        JsonObjectWrapper value = getObject(key, null);
        if (value == null) {
            logger.warn("Got null for key: " + key + ". Return empty JsonObjectWrapper");
            return new JsonObjectWrapper();
        } else logger.trace(key + " : " + value);

        return value;
    }

    public JsonArrayWrapper getArray(String key) {

        JsonArrayWrapper value = getArray(key, null);
        if (value == null) {
            logger.warn("Got null for key: " + key + ". Return empty JsonArrayWrapper");
            return new JsonArrayWrapper(new JsonArray());
        } else logger.trace(key + " : " + value);

        return value;
    }

    /**
     * Returns "" for an absent, null or unreadable value, so callers cannot tell a missing key
     * from a real empty string.
     */
    public String getString(String key) {

        String value = getString(key, null);
        if (value == null) {
            logger.warn("Got null for key(String): " + key + ". Return empty string");
            return "";
        } else logger.info(key + " : " + value);

        return value;
    }

    /**
     * Missing, null and unconvertible values all collapse to false here.
     */
    public Boolean getBoolean(String key) {

        Boolean value = getBoolean(key, null);
        if (value == null) {
            logger.warn("Got null for key(Boolean): " + key + ". Return false");
            return false;
        } else logger.info(key + " : " + value);

        return value;
    }

    /**
     * Unlike the getters above, the numeric getters return null for a missing value, so unboxing
     * the result into a primitive throws NullPointerException.
     */
    public Integer getInteger(String key) {

        Integer value = getInteger(key, null);
        if (value == null)
            logger.warn("Got null for key(Integer): " + key + ".");
        logger.info(key + " : " + value);

        return value;
    }

    public Long getLong(String key) {

        Long value = getLong(key, null);
        if (value == null)
            logger.warn("Got null for key(Long): " + key + ".");
        logger.info(key + " : " + value);

        return value;
    }

    public Double getDouble(String key) {

        Double value = getDouble(key, null);
        if (value == null)
            logger.warn("Got null for key(Double): " + key + ".");
        logger.info(key + " : " + value);

        return value;
    }

    /**
     * The list comes back with its elements unescaped, unlike getString.
     */
    public List<String> getList(String key) {

        List<String> value = getList(key, null);
        if (value == null) {
            logger.warn("Got null for key(List<String>): " + key + ". Return empty list");
            return new ArrayList<String>();
        }
        logger.info(key + " : " + value);

        return value;
    }

    public Map<String, String> getMap(String key) {

        Map<String, String> value = getMap(key, null);
        if (value == null) {
            logger.warn("Got null for key(Map<String, String>): " + key + ". Return empty map");
            return new HashMap<String, String>();
        }
        logger.info(key + " : " + value);

        return value;
    }

    /**
     * Every private overload below follows this same order of checks, each case with its own
     * warning, and returns defaultValue in place of throwing.
     */
    private JsonObjectWrapper getObject(String key, JsonObjectWrapper defaultValue) {

        if (this.json == null) {
            logger.warn("Json is null");
            return defaultValue;
        }
        JsonElement jsonElement = this.json.get(key);
        if (jsonElement == null) {
            logger.warn("key: " + key + " not found");
            return defaultValue;
        }
        if (jsonElement.isJsonNull()) {
            logger.warn("key " + key + " exist but value is null");
            return defaultValue;
        }
        try {
            // A value that is not an object makes getAsJsonObject throw, and the catch turns that
            // into the default.
            return new JsonObjectWrapper(jsonElement.getAsJsonObject());
        } catch (Exception e) {
            logger.warn("Failed to get as JsonObject for key: " + key);
            return defaultValue;
        }
    }

    private JsonArrayWrapper getArray(String key, JsonArrayWrapper defaultValue) {

        if (this.json == null) {
            logger.warn("Json is null");
            return defaultValue;
        }
        JsonElement jsonElement = this.json.get(key);
        if (jsonElement == null) {
            logger.warn("key: " + key + " not found");
            return defaultValue;
        }
        if (jsonElement.isJsonNull()) {
            logger.warn("key " + key + " exist but value is null");
            return defaultValue;
        }
        try {
            return new JsonArrayWrapper(jsonElement.getAsJsonArray());
        } catch (Exception e) {
            logger.warn("Failed to get as JsonArray for key: " + key);
            return defaultValue;
        }
    }

    private String getString(String key, String defaultValue) {

        if (this.json == null) {
            logger.warn("Json is null");
            return defaultValue;
        }

        JsonElement jsonElement = this.json.get(key);
        if (jsonElement == null) {
            logger.warn("key: " + key + " not found");
            return defaultValue;
        }
        if (jsonElement.isJsonNull()) {
            logger.warn("key " + key + " exist but value is null");
            return defaultValue;
        }
        try {
            // Numbers and booleans come back as their text. An object, or an array that does not
            // hold exactly one element, throws and falls through to the default.
            String value = jsonElement.getAsString();
            // These keys return the raw value. Every other value is escaped below, so "x:(1)"
            // becomes "x&#58;&#40;1&#41;".
            if (key.contains("@odata"))
                return value;

            if (key.equals("target"))
                return value;

            // "&" must be replaced first, or the "&" in every entity added later would be escaped
            // again. For example, a/b becomes a&#47;b, and a&b becomes a&amp;b.
            return value.replace("&", "&amp;")
                    .replace("<", "&lt;")
                    .replace(">", "&gt;")
                    .replace("/", "&#47;")
                    .replace(":", "&#58;")
                    .replace("(", "&#40;")
                    .replace(")", "&#41;")
                    .replace("'", "&#39;")
                    .replace("\"", "&quot;");
        } catch (Exception e) {
            logger.warn("Failed to get as string for key: " + key);
            return defaultValue;
        }
    }

    private Boolean getBoolean(String key, Boolean defaultValue) {

        if (this.json == null) {
            logger.warn("Json is null");
            return defaultValue;
        }
        JsonElement jsonElement = this.json.get(key);
        if (jsonElement == null) {
            logger.warn("key: " + key + " not found");
            return defaultValue;
        }
        if (jsonElement.isJsonNull()) {
            logger.warn("key " + key + " exist but value is null");
            return defaultValue;
        }
        try {
            // Gson reads a non-boolean primitive by parsing its text, so the string "true" gives
            // true, while 1 or "yes" give false rather than the default.
            return jsonElement.getAsBoolean();
        } catch (Exception e) {
            logger.warn("Failed to get as boolean for key: " + key);
            return defaultValue;
        }
    }

    private Integer getInteger(String key, Integer defaultValue) {

        if (this.json == null) {
            logger.warn("Json is null");
            return defaultValue;
        }
        JsonElement jsonElement = this.json.get(key);
        if (jsonElement == null) {
            logger.warn("key: " + key + " not found");
            return defaultValue;
        }
        if (jsonElement.isJsonNull()) {
            logger.warn("key " + key + " exist but value is null");
            return defaultValue;
        }
        try {
            // A numeric value is narrowed, so 3.7 gives 3. A quoted "42" is parsed to 42, while
            // non-numeric text throws and returns the default.
            return jsonElement.getAsInt();
        } catch (Exception e) {
            logger.warn("Failed to get as integer for key: " + key);
            return defaultValue;
        }
    }

    private Long getLong(String key, Long defaultValue) {

        if (this.json == null) {
            logger.warn("Json is null");
            return defaultValue;
        }
        JsonElement jsonElement = this.json.get(key);
        if (jsonElement == null) {
            logger.warn("key: " + key + " not found");
            return defaultValue;
        }
        if (jsonElement.isJsonNull()) {
            logger.warn("key " + key + " exist but value is null");
            return defaultValue;
        }
        try {
            // Follows the same rules as getAsInt, but with a long range.
            return jsonElement.getAsLong();
        } catch (Exception e) {
            logger.warn("Failed to get as long for key: " + key);
            return defaultValue;
        }
    }

    private Double getDouble(String key, Double defaultValue) {

        if (this.json == null) {
            logger.warn("Json is null");
            return defaultValue;
        }
        JsonElement jsonElement = this.json.get(key);
        if (jsonElement == null) {
            logger.warn("key: " + key + " not found");
            return defaultValue;
        }
        if (jsonElement.isJsonNull()) {
            logger.warn("key " + key + " exist but value is null");
            return defaultValue;
        }
        try {
            // A quoted number such as "1.5" is parsed as well, and non-numeric text returns the
            // default.
            return jsonElement.getAsDouble();
        } catch (Exception e) {
            logger.warn("Failed to get as double for key: " + key);
            return defaultValue;
        }
    }

    private List<String> getList(String key, List<String> defaultValue) {

        if (this.json == null) {
            logger.warn("Json is null");
            return defaultValue;
        }
        JsonElement jsonElement = this.json.get(key);
        if (jsonElement == null) {
            logger.warn("key: " + key + " not found");
            return defaultValue;
        }
        if (jsonElement.isJsonNull()) {
            logger.warn("key " + key + " exist but value is null");
            return defaultValue;
        }
        try {
            // Each element is read with getAsString, so numbers become their text. One object
            // element throws, and the whole list is dropped in favour of the default.
            JsonArray arr = jsonElement.getAsJsonArray();
            List<String> list = new ArrayList<String>();
            for (int i = 0; i < arr.size(); i++) {
                logger.info("List value: " + arr.get(i).getAsString());
                list.add(arr.get(i).getAsString());
            }
            return list;
        } catch (Exception e) {
            logger.warn("Failed to get as List<String> for key: " + key);
            return defaultValue;
        }
    }

    private Map<String, String> getMap(String key, Map<String, String> defaultValue) {

        if (this.json == null) {
            logger.warn("Json is null");
            return defaultValue;
        }
        JsonElement jsonElement = this.json.get(key);
        if (jsonElement == null) {
            logger.warn("key: " + key + " not found");
            return defaultValue;
        }
        if (jsonElement.isJsonNull()) {
            logger.warn("key " + key + " exist but value is null");
            return defaultValue;
        }
        try {
            // The anonymous TypeToken subclass keeps the Map<String, String> type argument that
            // erasure would drop. Number and boolean values become their text, while a nested
            // object or array value, or a value that is not an object at all, makes Gson throw and
            // returns the default.
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            return new Gson().fromJson(jsonElement, type);
        } catch (Exception e) {
            logger.warn("Failed to get as Map<String, String> for key: " + key);
            return defaultValue;
        }
    }

    @Override
    public String toString() {
        // Serialises the wrapped object as compact JSON. The trace log in getObject prints
        // wrappers through this.
        return new Gson().toJson(this.json);
    }

    /**
     * Parses one JSON object from the reader. If parsing fails or the top-level value is not an
     * object, the error is logged and an empty wrapper is returned, so callers cannot tell a
     * failure from an empty object.
     */
    public static JsonObjectWrapper loadJsonFromISR(InputStreamReader isr) {
        JsonObject json = new JsonObject();
        try {
            json = JsonParser.parseReader(isr).getAsJsonObject();
        } catch (Exception e) {
            logger.error("Failed to parse JSON", e);
        }
        logger.info("Loaded JSON: " + json);
        return new JsonObjectWrapper(json);
    }

}
