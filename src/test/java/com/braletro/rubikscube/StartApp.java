/*
 * Runs the launch flow end to end and prints what each screen shows. It builds StartActivity,
 * accepts its consent dialog and waits until the splash container has a child. It then advances
 * the main looper and waits until StartActivity has asked to start another activity. Finally it
 * follows that activity to MainActivity and prints its texts.
 */
package com.braletro.rubikscube;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;

import com.braletro.rubikscube.activity.MainActivity;
import com.braletro.rubikscube.activity.StartActivity;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * README's start command: launches StartActivity as a new user would, agrees to the consent
 * dialog, waits out the splash ad, and prints the screen it reaches.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AlertDialog consent = latestDialog();
        System.out.println("== StartActivity asks: " + dialogMessage(consent));
        press(consent, DialogInterface.BUTTON_POSITIVE);
        ViewGroup splash = start.findViewById(R.id.start_splash_container);
        waitFor(() -> splash.getChildCount() > 0);
        System.out.println("== StartActivity shows: " + texts(splash) + " until the ad ends");
        // Advances the main looper's clock by five seconds and runs the tasks that fall due in
        // that span, so delayed work finishes without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        Activity main = follow(start, MainActivity.class);
        settle();
        System.out.println("== " + main.getClass().getSimpleName() + " shows: " + texts(main.getWindow().getDecorView()));
    }
}
