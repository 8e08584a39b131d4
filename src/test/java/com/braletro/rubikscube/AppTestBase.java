/*
 * Base class for the app tests. Before each test it clears SPUtils preferences, starts
 * BackendServer on a free port and puts its URL in the rubikscube.backend system property; after
 * each test it stops the server and clears the property. Replies come from other threads and reach
 * the app through the main looper, so waitFor and settle take turns idling that looper and
 * sleeping. waitFor polls a condition for up to 10 s, while settle always runs for about 400 ms.
 * The other helpers launch and follow activities, sign in, read dialogs and toasts, collect
 * visible text, and call the backend directly over java.net.http.
 */
package com.braletro.rubikscube;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zsxf.framework.ui.LoginBaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Runs the app under Robolectric against the backend stand-in, started on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * A new server is started for each test, so server state never carries over between tests.
     */
    protected BackendServer server;

    @Before
    public void startBackend() {
        // blankj's SPUtils keeps its preferences across tests: each test starts from none.
        SPUtils.getInstance().clear(true);
        // Port 0 takes any free port; url() then gives the address actually used.
        server = BackendServer.start(0);
        System.setProperty("rubikscube.backend", server.url());
    }

    @After
    public void stopBackend() {
        server.stop();
        // Cleared so that nothing reads a stopped server's address after the test.
        System.clearProperty("rubikscube.backend");
    }

    static JsonObject post(String path, String json) {
        try {
            HttpRequest request = HttpRequest.newBuilder(URI.create(System.getProperty("rubikscube.backend") + path))
                    .POST(HttpRequest.BodyPublishers.ofString(json)).build();
            String body = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
            // The reply must be a JSON object. Any I/O, interrupt or parse failure is rethrown
            // unchecked, so the test fails.
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Logs a user in by nickname and returns the token. */
    static String login(String name) {
        // Both openId and nickName are set to the name; the token is the reply's data field.
        return post("/user/login", "{\"openId\":\"" + name + "\",\"nickName\":\"" + name + "\"}").get("data").getAsString();
    }

    /** Idles the main looper until the condition holds, while the backend answers on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs 50 ms of pending main-looper work before each check, so the first check already
            // sees what was queued.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // After 10 s of real time the test fails rather than hanging.
                throw new AssertionError("timed out waiting");
            }
            try {
                // idleFor only moves Robolectric's clock, so this real sleep is what gives the
                // backend threads time to answer.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets pending requests finish and their replies reach the main thread. */
    public static void settle() {
        // Always runs for the whole 400 ms, even if nothing is pending.
        long end = System.currentTimeMillis() + 400;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume, and settle then lets its
        // startup requests finish.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller.get();
    }

    /** Starts the activity that the given one asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails when nothing was started or a different activity was, and puts the intent in the
        // message.
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        return launch(type, next);
    }

    protected static Intent nextStarted(Activity from) {
        // Each call takes the next started intent off the queue, so a second call returns the one
        // after it, or null.
        return shadowOf(from).getNextStartedActivity();
    }

    /** Signs in on the LoginBaseActivity that from asked for, and hands its result back as the system would. */
    protected static void signIn(Activity from, String name) {
        Intent request = nextStarted(from);
        if (!LoginBaseActivity.class.getName().equals(request.getComponent().getClassName())) {
            throw new AssertionError("expected the sign-in screen, got " + request);
        }
        // Expects the same form layout that AccountTest uses: child 0 is the name field and child
        // 1 the submit button.
        LoginBaseActivity login = launch(LoginBaseActivity.class, request);
        ViewGroup form = (ViewGroup) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(name);
        form.getChildAt(1).performClick();
        waitFor(login::isFinishing);
        shadowOf(from).receiveResult(request, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
    }

    protected static void loginAs(String token) {
        // Stores only the token; user type, expiry and the other session fields stay unset unless
        // a test adds them.
        SPUtils.getInstance().put("login_token", token);
    }

    protected static AlertDialog latestDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Taps a dialog button; the dialog hands the tap on through the main looper. */
    protected static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idles the looper so the posted click handler runs before press returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest shown dialog whose title or message is the given text. */
    protected static AlertDialog dialogWith(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches from the newest dialog back, so the latest match wins; it throws if none
        // matches.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog) {
                AlertDialog dialog = (AlertDialog) shown.get(i);
                if (text.equals(String.valueOf(shadowOf(dialog).getTitle())) || text.equals(dialogMessage(dialog))) {
                    return dialog;
                }
            }
        }
        throw new AssertionError("no dialog shows " + text);
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String dialogMessage(AlertDialog dialog) {
        // A dialog without a message yields the text "null" here, not null.
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    /** Every text that shows in the view tree. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Views that are INVISIBLE or GONE are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out. Buttons and edit fields count, since they are TextViews.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
