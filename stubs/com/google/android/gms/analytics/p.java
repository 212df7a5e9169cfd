package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the analytics library's event hit builder: category, then action. */
public class p {

    private final Map<String, String> hit = new HashMap<>(Map.of("&t", "event"));

    public p a(String category) {
        hit.put("&ec", category);
        return this;
    }

    public p b(String action) {
        hit.put("&ea", action);
        return this;
    }

    public Map<String, String> a() {
        return hit;
    }
}
