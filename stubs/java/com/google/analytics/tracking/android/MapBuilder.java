package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics v3's hit builder: each factory starts a hit of one type, and
 * build() hands its fields over as a map.
 */
public class MapBuilder {
	private final Map<String, String> map = new HashMap<String, String>();

	public static MapBuilder createEvent(String category, String action, String label, Long value) {
		// Plain keys here, unlike the library's codes such as &ec.
		return new MapBuilder().set("type", "event").set("category", category).set("action", action)
				.set("label", label).set("value", value == null ? null : value.toString());
	}

	public static MapBuilder createAppView() {
		return new MapBuilder().set("type", "appview");
	}

	public static MapBuilder createSocial(String network, String action, String target) {
		return new MapBuilder().set("type", "social").set("network", network).set("action", action)
				.set("target", target);
	}

	public MapBuilder set(String key, String value) {
		map.put(key, value);
		return this;
	}

	public Map<String, String> build() {
		return new HashMap<String, String>(map);
	}
}
