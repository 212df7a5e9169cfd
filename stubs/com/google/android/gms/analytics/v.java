package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/** Stand-in for the analytics tracker: logs each hit under the tag "Analytics", sends nothing. */
public class v {

    private final String name;
    private String screenName;

    v(String name) {
        this.name = name;
    }

    public void a(String screenName) {
        this.screenName = screenName;
    }

    public void a(Map<String, String> hit) {
        Log.i("Analytics", name + " " + screenName + " " + hit);
    }
}
