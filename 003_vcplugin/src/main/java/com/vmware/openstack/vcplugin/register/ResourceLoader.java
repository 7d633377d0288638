/*
 * Looks up text in resource bundles, always for the en_US locale, and can format it with
 * arguments. Each bundle is cached by name and locale, so repeated lookups skip
 * ResourceBundle.getBundle.
 */
package com.vmware.openstack.vcplugin.register;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class ResourceLoader {
	private static final ConcurrentMap<String, ResourceBundle> bundles = new ConcurrentHashMap<String, ResourceBundle>();
	
	private static ResourceBundle getResourceBundle(String bundleName) {
		Locale locale = new Locale("en", "US");
		String key = bundleName + "@" + locale;
		ResourceBundle bundle = bundles.get(key);
		if (bundle == null) {
			bundle = ResourceBundle.getBundle(bundleName, locale);
			// Two threads that miss at once may both load the bundle; putIfAbsent keeps whichever
			// was stored first.
			bundles.putIfAbsent(key, bundle);
		}
		return bundle;
	}
	
	public static String loadString(String bundleName, String key, Object... args) throws MissingResourceException {
		try {
			ResourceBundle bundle = getResourceBundle(bundleName);
			String text = bundle.getString(key);
			// MessageFormat is applied only when arguments are given, so text without arguments is
			// returned exactly as stored, braces and apostrophes included.
			if (args.length != 0) {
				MessageFormat format = new MessageFormat(text);
				text = format.format(args);
			}
			return text;
		} catch (Exception e) {
			return "Cannot load resource";
		}
	}
}
