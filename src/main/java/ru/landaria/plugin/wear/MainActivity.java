/*
 * Configures the install screen for this plugin by supplying its texts, action bar icon, card
 * image and the minimum player versionCode from the generated R class.
 */
package ru.landaria.plugin.wear;

import ru.landaria.plugin.cpa.InstallActivity;
import ru.landaria.plugin.android_wear.R;

public class MainActivity extends InstallActivity {

    @Override
    public CharSequence getDescription() {
        return getText(R.string.description);
    }

    @Override
    public CharSequence getInstalledDescription() {
        return getText(R.string.descriptions_installed);
    }

    @Override
    public int getTitleRes() {
        return R.string.action_bar_title;
    }

    @Override
    public int getIconRes() {
        return R.drawable.action_bar_icon;
    }

    @Override
    public int getImageRes() {
        return R.drawable.google_play_wear;
    }

    @Override
    public int getRequiredVersion() {
        // An installed player whose versionCode is below this shows the Update state.
        return 30024;
    }
}
