/*
 * Runs the app's launcher screen in Robolectric without asserting anything. It installs the
 * packages named by the installed property, opens the screen and runs any service the screen
 * started. It then prints either the toast or the install button and where a click leads, and
 * lists the files in the theme folder.
 */
package com.brivanix.localtheme100.applocktheme;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.*;
import android.widget.Button;

import com.brivanix.localtheme50.applocktheme.R;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** The start, not a test: opens the app on a phone with the -Dinstalled packages, prints what shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void install(String... packageNames) {
        for (String packageName : packageNames) {
            PackageInfo info = new PackageInfo();
            info.packageName = packageName;
            shadowOf(app().getPackageManager()).installPackage(info);
        }
    }

    static ActivityController<? extends Activity> open() throws Exception {
        // The launcher activity comes from the app's own launch intent, and setup() drives it
        // through create, start and resume.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup();
    }

    /** Runs the next service that the app started, as the phone would; false if none. */
    static boolean runStartedService() throws Exception {
        Intent started = shadowOf(app()).getNextStartedService();
        if (started == null) return false;
        // Writing the intent to a parcel and reading a copy back sends its extras, such as
        // Parcelable lists, through their CREATOR, as a real hand-off would.
        Parcel parcel = Parcel.obtain();
        started.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        String name = app().getPackageManager().resolveService(started, 0).serviceInfo.name;
        Robolectric.buildService(Class.forName(name).asSubclass(Service.class),
                Intent.CREATOR.createFromParcel(parcel)).create().startCommand(0, 1);
        // Idling every looper runs the work queued on each one, including a service's worker
        // thread, so the service has finished when this returns.
        for (Looper looper : ShadowLooper.getAllLoopers()) shadowOf(looper).idle();
        return true;
    }

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        String installed = System.getProperty("installed", "");
        // The property holds comma-separated package names: -Dinstalled=a,b installs a and b, and
        // the empty default installs none.
        if (!installed.isEmpty()) install(installed.split(","));
        Activity activity = open().get();
        runStartedService();
        Button install = activity.findViewById(R.id.activity_check_app_lock_install);
        // With no install button on screen, the toast the screen left is printed instead.
        if (install == null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        } else {
            System.out.println("button: " + install.getText());
            install.performClick();
            System.out.println("store: " + shadowOf(activity).getNextStartedActivity().getData());
        }
        Path themeDir = Paths.get(AppLockThemeConfig.themeDir);
        if (Files.exists(themeDir)) Files.walk(themeDir).filter(Files::isRegularFile)
                .forEach(file -> System.out.println("theme folder: " + file));
    }
}
