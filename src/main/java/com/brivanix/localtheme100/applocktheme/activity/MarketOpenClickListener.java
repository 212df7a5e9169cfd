/*
 * Click handler for the install button: opens the store listing for the app lock package through
 * the market scheme, falls back to the web store page when no activity can handle that scheme,
 * then calls the activity's tracker.
 */
package com.brivanix.localtheme100.applocktheme.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.analytics.p;

class MarketOpenClickListener implements View.OnClickListener {

    final CheckAppLockActivity activity;

    MarketOpenClickListener(CheckAppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("market://details?id=com.brivanix.app.lock.applock&referrer=utm_source%3DApplockTheme51");
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen out of the back stack once left; the fallback intent
        // carries no flags.
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(i);
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("http://play.google.com/store/apps/details?id=com.brivanix.app.lock.applock&referrer=utm_source%3DApplockTheme51")));
        }
        activity.tracker.a(new p()
                .a("显示下载界面")
                .b("下载AppLock")
                .a());
    }
}
