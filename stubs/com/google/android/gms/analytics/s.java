package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the analytics library's screen-view hit builder. */
public class s {

    public Map<String, String> a() {
        return new HashMap<>(Map.of("&t", "screenview"));
    }
}
