/*
 * Checks the launcher screen in Robolectric. Without the app lock package, its install button
 * opens a store or web listing. With the package, the screen finishes and starts a copy only when
 * the theme folder lacks a complete file set. Each test starts from an empty theme folder, and put
 * fakes existing theme files as empty files.
 */
package com.brivanix.localtheme100.applocktheme;

import static com.brivanix.localtheme100.applocktheme.AppStart.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.brivanix.localtheme50.applocktheme.R;

import java.io.File;
import java.nio.file.Files;
import java.util.Comparator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class CheckAppLockActivityTest {

    @Before
    public void emptyThemeFolder() throws Exception {
        File dir = new File(AppLockThemeConfig.themeDir);
        // Deleting in reverse path order removes each file before the folder that holds it,
        // because a folder's path sorts before the paths of its children.
        if (dir.exists()) Files.walk(dir.toPath()).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
    }

    void put(String folder, String... files) throws Exception {
        for (String name : files) {
            File file = new File(AppLockThemeConfig.themeDir, folder + "/" + name);
            file.getParentFile().mkdirs();
            // Files are created empty; with an empty folder argument, the name itself becomes a
            // plain file directly under the theme directory, as the last test uses.
            file.createNewFile();
        }
    }

    @Test
    public void withoutAppLockTheInstallButtonOpensTheStoreAndLeavingFinishesTheScreen() throws Exception {
        ActivityController<? extends Activity> screen = open();
        screen.get().findViewById(R.id.activity_check_app_lock_install).performClick();
        assertEquals("market", shadowOf(screen.get()).getNextStartedActivity().getData().getScheme());
        String hits = ShadowLog.getLogsForTag("Analytics").toString();
        assertTrue(hits, hits.contains("&t=screenview") && hits.contains("&t=event"));
        assertTrue(screen.pause().stop().get().isFinishing());
    }

    @Test
    public void withoutAStoreAppTheListingOpensOnTheWeb() throws Exception {
        // With activity checking on, starting an intent that nothing resolves fails, so the store
        // intent cannot open and only the web intent registered below can.
        shadowOf(app()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                + "com.brivanix.app.lock.applock&referrer=utm_source%3DApplockTheme51"));
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        Activity activity = open().get();
        activity.findViewById(R.id.activity_check_app_lock_install).performClick();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void missingThemesAreCopiedIntoTheThemeFolder() throws Exception {
        install("com.brivanix.app.lock.applock");
        assertTrue(open().get().isFinishing());
        assertEquals(app().getString(R.string.loading_theme), ShadowToast.getTextOfLatestToast());
        assertTrue(runStartedService());
        // A second call that finds nothing shows that exactly one copy service was started.
        assertFalse(runStartedService());
        int copied = 0;
        for (String folder : AppLockThemeConfig.themeFolderNames) {
            for (String name : app().getAssets().list(folder)) {
                File file = new File(AppLockThemeConfig.themeDir, folder + "/" + name);
                assertArrayEquals(app().getAssets().open(folder + "/" + name).readAllBytes(), Files.readAllBytes(file.toPath()));
                copied++;
            }
        }
        // Four assets in total across the theme folders, each one copied byte for byte.
        assertEquals(4, copied);
    }

    @Test
    public void completeThemesAreNotCopiedAgain() throws Exception {
        install("com.brivanix.app.lock.applock");
        put("pattern_theme_451", AppLockThemeConfig.theme451Files);
        put("num_theme_351", AppLockThemeConfig.theme351Files);
        assertTrue(open().get().isFinishing());
        assertEquals(app().getString(R.string.theme_already_installed), ShadowToast.getTextOfLatestToast());
        assertFalse(runStartedService());
    }

    @Test
    public void aFolderWithoutAllOfItsOwnFilesStartsTheCopy() throws Exception {
        install("com.brivanix.app.lock.applock");
        put("pattern_theme_451", AppLockThemeConfig.theme451Files);
        put("num_theme_351", "theme_351_icon.jpg");
        open();
        assertTrue(runStartedService());
        // The previous copy filled the folders, so they are emptied before the next incomplete
        // case is set up.
        emptyThemeFolder();
        // Each folder now holds a full set, but the pattern folder holds the other theme's file
        // names.
        put("pattern_theme_451", AppLockThemeConfig.theme351Files);
        put("num_theme_351", AppLockThemeConfig.theme351Files);
        open();
        assertTrue(runStartedService());
        emptyThemeFolder();
        // A plain file named like the theme folder, so no folder exists to hold the theme's files.
        put("", "pattern_theme_451");
        open();
        assertTrue(runStartedService());
    }
}
