package com.google.android.gms.analytics;

import android.content.Context;

/** Stand-in for the analytics service's entry point: hands out trackers that only log. */
public class l {

    private final Context context;

    private l(Context context) {
        this.context = context;
    }

    public static l a(Context context) {
        return new l(context);
    }

    public v a(int configRes) {
        return new v(context.getResources().getResourceEntryName(configRes));
    }

    /** The real service's dry-run switch; this one sends nothing either way. */
    public void a(boolean dryRun) {
    }
}
