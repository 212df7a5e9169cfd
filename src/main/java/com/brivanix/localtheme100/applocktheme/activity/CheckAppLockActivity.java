/*
 * Decides at launch what to do based on whether the package com.brivanix.app.lock.applock is
 * installed. If it is, the activity either shows the theme_already_installed toast or gathers the
 * asset entries of every theme folder and starts CopyService with them, then finishes without
 * showing a layout. If it is not, it shows an install screen whose button uses
 * MarketOpenClickListener, which reads the tracker field set here. Stopping the activity always
 * finishes it.
 */
package com.brivanix.localtheme100.applocktheme.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.brivanix.localtheme100.applocktheme.AppLockThemeConfig;
import com.brivanix.localtheme100.applocktheme.application.AppLockThemeApplication;
import com.brivanix.localtheme100.applocktheme.entity.ThemeFileEntity;
import com.brivanix.localtheme100.applocktheme.service.CopyService;
import com.brivanix.localtheme50.applocktheme.R;
import com.google.android.gms.analytics.s;
import com.google.android.gms.analytics.v;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckAppLockActivity extends Activity {



    v tracker;

    /**
     * Returns false for a null or empty name without querying; otherwise walks the full
     * installed-package list and matches case-insensitively.
     */
    private boolean isPackageInstalled(Context context, String pkgName) {
        if (!TextUtils.isEmpty(pkgName)) {
            List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
            System.out.println("pinfo.size() = " + pinfo.size());
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equalsIgnoreCase(pkgName)) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * True only if every folder in themeFolderNames exists as a readable directory and holds each
     * required file name; extra files are ignored, and the first missing piece returns false.
     */
    private boolean hasAllThemeFiles() {
        for (String folder : AppLockThemeConfig.themeFolderNames) {
            File dir = new File(AppLockThemeConfig.themeDir, folder);
            if (!dir.exists()) {
                return false;
            }
            // listFiles returns null if the path is not a readable directory; such a folder counts
            // as missing.
            File[] files = dir.listFiles();
            if (files == null) {
                return false;
            }
            Map<String, String> fileNames = new HashMap<String,String>();
            for (File file : files) {
                fileNames.put(file.getName(), file.getAbsolutePath());
            }
            // Folders are told apart by name: themeFolderNames[0] uses the 451 list, and every
            // other folder uses the 351 list.
            if (folder.equals(AppLockThemeConfig.themeFolderNames[0])){
                for (String fileName : AppLockThemeConfig.theme451Files) {
                    if (!fileNames.containsKey(fileName)) {
                        return false;
                    }
                }
            } else {
                for (String fileName : AppLockThemeConfig.theme351Files) {
                    if (!fileNames.containsKey(fileName)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Builds one entity per entry that AssetManager.list reports under folder; if listing throws,
     * the error is printed and an empty list is returned.
     */
    public ArrayList loadThemeFiles(String folder) {
        ArrayList list = new ArrayList<ThemeFileEntity>();
        final AssetManager assetManager = this.getAssets();
        try {
            final String[] fileNames = assetManager.list(folder);
            for (String fileName : fileNames) {
                list.add(new ThemeFileEntity(fileName, folder));
            }
        } catch (IOException ioEx) {
            ioEx.printStackTrace();
        }
        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Set before any branch so the click listener can read it later.
        tracker = ((AppLockThemeApplication) getApplication()).getTracker();
        tracker.a("启动程序");
        tracker.a(new s().a());
        if (isPackageInstalled(CheckAppLockActivity.this, "com.brivanix.app.lock.applock")) {
            if (hasAllThemeFiles()) {
                Toast.makeText(this, R.string.theme_already_installed, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, R.string.loading_theme, Toast.LENGTH_SHORT).show();
                // Entries of both folders are concatenated in themeFolderNames order and sent
                // under the extra key ThemeFileEntityList.
                ArrayList list = new ArrayList<ThemeFileEntity>();
                for (String folder : AppLockThemeConfig.themeFolderNames) {
                    list.addAll(loadThemeFiles(folder));
                }
                Intent i = new Intent(this, CopyService.class);
                i.putParcelableArrayListExtra("ThemeFileEntityList", list);
                CheckAppLockActivity.this.startService(i);
            }
            // Both installed branches end here, so the user never sees this activity's layout.
            finish();
        } else {
            setContentView(R.layout.activity_check_app_lock);
            findViewById(R.id.activity_check_app_lock_install).setOnClickListener(new MarketOpenClickListener(this));
        }

    }

    @Override
    protected void onStop() {
        // Finishing on stop means leaving for the store or elsewhere closes this screen rather
        // than leaving it to resume.
        super.onStop();
        this.finish();
    }
}
