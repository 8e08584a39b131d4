/*
 * Checks StartActivity's start-up paths against the test backend. With the backend's app.ad.switch
 * at "0", the splash ad stays until it is clicked, and MainActivity then starts exactly once. With
 * the switch set to "1" on the server, Main opens with an empty splash container, and a second
 * launch shows no new consent dialog. Declining consent finishes the activity, and with the
 * backend stopped Main still opens. Each test builds a fresh StartActivity through start() and
 * answers the latest dialog through answerConsent.
 */
package com.braletro.rubikscube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.braletro.rubikscube.activity.MainActivity;
import com.braletro.rubikscube.activity.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * The consent dialog, the switches from the backend, the splash ad and the way on to MainActivity.
 */
public class StartTest extends AppTestBase {

    private StartActivity start() {
        // setup() takes the activity through create, start, resume and visible; the tests answer
        // the consent dialog right after it returns.
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private static void answerConsent(int button) {
        press(latestDialog(), button);
    }

    private static void waitForMain(StartActivity start) {
        // peekNextStartedActivity leaves the intent queued, so the nextStarted call after it can
        // still read it and check that it names MainActivity.
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted(start).getComponent().getClassName());
    }

    @Test
    public void adSwitchOnShowsTheSplashAdUntilDismissedThenOpensMainOnce() {
        StartActivity start = start();
        answerConsent(DialogInterface.BUTTON_POSITIVE);
        ViewGroup container = start.findViewById(R.id.start_splash_container);
        waitFor(() -> container.getChildCount() > 0);
        assertEquals("广告", ((TextView) container.getChildAt(0)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull("the loaded ad stays until it is dismissed", nextStarted(start));
        // The test clicks the ad view to end the splash ad; only after this may StartActivity
        // start MainActivity.
        container.getChildAt(0).performClick();
        waitForMain(start);
        // Six more seconds run every task due in that span, so a delayed second start of
        // MainActivity would be queued and caught by the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull("Main opens once", nextStarted(start));
        assertEquals("0", SPUtils.getInstance().getString("app.game.switch"));
        assertEquals("0", SPUtils.getInstance().getString("app.ad.switch"));
    }

    @Test
    public void adSwitchOffGoesStraightOnAndConsentIsAskedOnce() {
        // Changes the served configValue before launch, so this run reads the ad switch as "1" and
        // no splash view is added.
        server.setConfigValue("app.ad.switch", "1");
        StartActivity start = start();
        answerConsent(DialogInterface.BUTTON_POSITIVE);
        waitForMain(start);
        assertEquals(0, ((ViewGroup) start.findViewById(R.id.start_splash_container)).getChildCount());
        assertEquals("1", SPUtils.getInstance().getString("app.ad.switch"));

        // The first launch's dialog is kept; if the second StartActivity showed its own dialog,
        // latestDialog would return a different object and the identity check would fail.
        AlertDialog consent = latestDialog();
        StartActivity again = start();
        assertTrue(consent == latestDialog());
        waitForMain(again);
    }

    @Test
    public void decliningExitsAndAnUnreachableBackendStillOpensMain() {
        StartActivity declined = start();
        answerConsent(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(declined.isFinishing());
        assertNull(nextStarted(declined));

        // From here on the backend answers nothing; the flow must still reach MainActivity and
        // leave app.ad.switch unset in SPUtils.
        server.stop();
        StartActivity start = start();
        answerConsent(DialogInterface.BUTTON_POSITIVE);
        waitForMain(start);
        assertFalse(SPUtils.getInstance().contains("app.ad.switch"));
    }
}
