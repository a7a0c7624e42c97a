/*
 * Checks that the launch activity finishes itself as soon as it is set up, and starts one of two
 * things: the installed player's launcher activity, or the plug-in's fallback view intent when the
 * player is absent. launch() builds a fresh activity for each test. It asserts that the activity
 * is finishing and reads the started intent from Robolectric's shadow.
 */
package ru.landaria.plugin.cpa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    /** A plug-in's subclass, as the README shows it. */
    public static class PluginLaunchActivity extends LaunchActivity {
        @Override
        public Intent getFallbackIntent() {
            return createViewIntent("example.com/plugin");
        }
    }

    /**
     * Returns the first intent the activity started. If nothing was started it returns null, and
     * the callers then fail on a null intent rather than on an assertion.
     */
    private Intent launch() {
        PluginLaunchActivity activity = Robolectric.buildActivity(PluginLaunchActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensInstalledPlayer() throws Exception {
        // The player is installed before launch() builds the activity, and version code 1 is
        // expected to route the launch to it.
        PlayerApp.install(1);
        Intent intent = launch();
        assertEquals(PlayerApp.MAIN, intent.getComponent());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
    }

    @Test
    public void opensFallbackWithoutPlayer() {
        Intent intent = launch();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://example.com/plugin", intent.getDataString());
    }

    @Test
    public void createViewIntentAddsSchemeOnlyWhenMissing() {
        // A bare host gains an http scheme, while an address that already carries https is kept as
        // given.
        assertEquals("http://example.com", LaunchActivity.createViewIntent("example.com").getDataString());
        assertEquals("https://example.com/a", LaunchActivity.createViewIntent("https://example.com/a").getDataString());
    }
}
