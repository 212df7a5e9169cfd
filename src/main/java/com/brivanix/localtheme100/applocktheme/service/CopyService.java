/*
 * Takes a parcelled list of theme file entries from the intent and copies each asset found at
 * folder/fileName to the same relative path under the theme directory, one file after another on
 * the service's worker thread.
 */
package com.brivanix.localtheme100.applocktheme.service;

import android.app.IntentService;
import android.content.Intent;

import com.brivanix.localtheme100.applocktheme.AppLockThemeConfig;
import com.brivanix.localtheme100.applocktheme.entity.ThemeFileEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/** Copies each listed asset folder/fileName into themeDir on a worker thread, then stops. */
public class CopyService extends IntentService {

    public CopyService() {
        super("CopyService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ArrayList<ThemeFileEntity> list = intent.getParcelableArrayListExtra("ThemeFileEntityList");
        for (ThemeFileEntity entity : list) {
            String path = entity.folder + "/" + entity.fileName;
            File file = new File(AppLockThemeConfig.themeDir, path);
            // Parent folders must exist before FileOutputStream opens the file, or the open fails;
            // folder num_theme_351 and name x.jpg, for example, land in
            // themeDir/num_theme_351/x.jpg.
            file.getParentFile().mkdirs();
            try (InputStream in = getAssets().open(path); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int count; (count = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, count);
                }
            } catch (IOException ioEx) {
                // A failed file is only printed, and the loop moves on to the next entry, so one
                // missing asset does not stop the rest.
                ioEx.printStackTrace();
            }
        }
    }
}
