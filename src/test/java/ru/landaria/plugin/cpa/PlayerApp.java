/*
 * Registers the player package in Robolectric's package manager, at a chosen version code, so the
 * code under test sees it as installed. The tests call install before building the activity they
 * check.
 */
package ru.landaria.plugin.cpa;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** Installs the player, with a MAIN/LAUNCHER activity, in Robolectric's package manager. */
public final class PlayerApp {
    public static final String PACKAGE = "ru.landaria.player";
    public static final ComponentName MAIN = new ComponentName(PACKAGE, PACKAGE + ".MainActivity");

    public static void install(int versionCode) throws Exception {
        ShadowPackageManager packageManager =
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.versionCode = versionCode;
        packageManager.installPackage(info);
        // The activity is registered together with a MAIN/LAUNCHER filter, so a launcher query for
        // the package resolves to MAIN.
        packageManager.addActivityIfNotPresent(MAIN);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(MAIN, filter);
    }
}
