/*
 * Fixed storage paths for themes: a hidden folder at the external storage root, its theme
 * subfolders, and the file names each subfolder must hold.
 */
package com.brivanix.localtheme100.applocktheme;

import android.os.Environment;

public class AppLockThemeConfig {

    public static final String themeDir = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/.AppLockTheme";

    /**
     * Index 0 is checked against theme451Files; any other entry is checked against theme351Files.
     */
    public static final String[] themeFolderNames = {
            "pattern_theme_451",
            "num_theme_351"
    };

    public static final String[] theme451Files = {
            "theme_451_icon.jpg",
            "theme_451.zip",
    };

    public static final String[] theme351Files = {
            "theme_351_icon.jpg",
            "theme_351.zip",
    };
}
