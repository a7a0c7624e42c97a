/*
 * Routes to the player app if it is installed, otherwise to the subclass's fallback intent.
 * isPackageInstalled and createViewIntent are also used by InstallActivity for its install check
 * and store fallback.
 */
package ru.landaria.plugin.cpa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public abstract class LaunchActivity extends Activity {

    /**
     * False when there is no PackageManager or the package is not found; any found package counts,
     * whatever its version.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return false;
        }
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException ignored) {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent;
        if (isPackageInstalled(this, "ru.landaria.player")) {
            intent = getPackageManager().getLaunchIntentForPackage("ru.landaria.player");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            intent = getFallbackIntent();
        }
        startActivity(intent);
        // Finishes right after starting the target, so this activity only routes and leaves no
        // screen behind.
        finish();
    }

    public static Intent createViewIntent(String url) {
        if (!TextUtils.isEmpty(url) && !url.contains("://")) {
            url = "http://" + url;
        }
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        return intent;
    }

    public abstract Intent getFallbackIntent();
}
