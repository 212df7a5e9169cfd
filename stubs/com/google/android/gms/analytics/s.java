package com.google.android.gms.analytics;

import java.util.Map;

/** Stand-in for the analytics library's screen-view hit builder. */
public class s {

    public Map<String, String> a() {
        return Map.of("&t", "screenview");
    }
}
