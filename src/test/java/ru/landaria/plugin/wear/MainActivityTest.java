/*
 * Drives the wear plug-in's main screen through Robolectric for three player states: absent,
 * installed at an older version code, and installed at the current one. Each test first arranges
 * the package manager and then builds the activity with start(). It checks the install button
 * label, the progress title and bar, the note, the description and the player card in the grid,
 * and follows what a click starts. Two tests switch on activity checking, so a start with no
 * matching activity is refused instead of recorded. This separates the market link from the web
 * link and from nothing at all.
 */
package ru.landaria.plugin.wear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.landaria.plugin.android_wear.R;
import ru.landaria.plugin.cpa.Ids;
import ru.landaria.plugin.cpa.PlayerApp;
import ru.landaria.plugin.cpa.Strings;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The tests expect the market link first, and the web page only when no app resolves the
     * market link.
     */
    private static final String MARKET = "market://details?id=ru.landaria.player";
    private static final String WEB = "https://play.google.com/store/apps/details?id=ru.landaria.player";

    private MainActivity activity;

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The player card is the grid's second child, so index 1 depends on the layout keeping that
     * order.
     */
    private View playerCard() {
        return ((ViewGroup) activity.findViewById(Ids.gridLayout)).getChildAt(1);
    }

    private void assertProgress(int percent) {
        // The title is the formatted progress string with a literal percent sign appended, and the
        // bar must show the same number.
        assertEquals(activity.getString(Strings.title_progress, percent) + "%", text(Ids.textTitle));
        assertEquals(percent, ((ProgressBar) activity.findViewById(Ids.seekProgress)).getProgress());
    }

    private Intent clickInstall() {
        activity.findViewById(Ids.buttonInstall).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void withoutPlayerOffersDownload() {
        start();
        assertEquals(activity.getString(Strings.download), text(Ids.buttonInstall));
        assertProgress(50);
        assertEquals(View.VISIBLE, activity.findViewById(Ids.textNote).getVisibility());
        assertEquals(activity.getString(R.string.description), text(Ids.textDescription));
        assertFalse(playerCard().isSelected());
        assertEquals(activity.getString(Strings.not_installed),
                ((TextView) playerCard().findViewById(Ids.textProgress)).getText().toString());
    }

    @Test
    public void playerCardClickOpensStore() {
        start();
        playerCard().performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(MARKET, intent.getDataString());
    }

    @Test
    public void olderPlayerOffersUpdateInStore() throws Exception {
        // Version code 30023 is expected to count as older (update label, 50%), while 30024 in the
        // next test counts as current (open label, 100%).
        PlayerApp.install(30023);
        start();
        assertEquals(activity.getString(Strings.update), text(Ids.buttonInstall));
        assertProgress(50);
        assertEquals(View.GONE, activity.findViewById(Ids.textNote).getVisibility());
        assertEquals(MARKET, clickInstall().getDataString());
    }

    @Test
    public void currentPlayerIsOpened() throws Exception {
        PlayerApp.install(30024);
        start();
        assertEquals(activity.getString(Strings.open), text(Ids.buttonInstall));
        assertProgress(100);
        assertEquals(activity.getString(R.string.descriptions_installed), text(Ids.textDescription));
        assertTrue(playerCard().isSelected());
        Intent intent = clickInstall();
        assertEquals(PlayerApp.MAIN, intent.getComponent());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        // Besides the launcher component and task flags, the player is asked through the openMenu
        // extra to open its menu.
        assertTrue(intent.getBooleanExtra("openMenu", false));
    }

    @Test
    public void withoutStoreAppOpensWebPage() {
        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. The market intent is therefore refused, and only the browser
        // entry registered for the web URL can take the click.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), browser);
        start();
        assertEquals(WEB, clickInstall().getDataString());
    }

    @Test
    public void withNeitherStoreNorBrowserNothingStarts() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        start();
        // Neither link resolves, so no intent is recorded, and the click must not let an exception
        // escape the activity.
        assertNull(clickInstall());
    }
}
