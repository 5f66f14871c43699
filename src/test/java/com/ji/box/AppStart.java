/*
 * Runs the app by hand rather than as an assertion test. It restores saved app data, starts the
 * local server and launches an activity. It then replays a semicolon-separated list of steps from
 * the app.do property and prints the resulting screen, dialog and toast. A step is "wait
 * <seconds>", "tap <id>", or any other word followed by an id and text, which sets that text.
 * After each step, opened follows any activity the current one started, so later steps act on the
 * new screen. At the end the app's data directory is copied back to target/app-state, so the next
 * run continues from the same state.
 */
package com.ji.box;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (mvn -Pstart test, see README): runs the app in its host, Robolectric, with
 * the stand-in server, launches MainActivity or -Dapp.start, keeps the app's data in target/app-state
 * between runs, does the taps, typing and waits of -Dapp.do and prints what the screen shows. Not
 * part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        File appData = RuntimeEnvironment.getApplication().getDataDir();
        File saved = new File("target/app-state");
        // Restores data kept by an earlier run; copy does nothing on a first run, when the folder
        // does not exist yet.
        copy(saved, appData);
        File server = Host.server();
        // A folder named in app.server is copied into the server folder. Setting Host.kept stops
        // launch from deleting the user and activity files it may contain.
        if (System.getProperty("app.server") != null) {
            copy(new File(System.getProperty("app.server")), server);
            Host.kept = true;
        }
        String start = System.getProperty("app.start");
        // Without app.start, the app starts through Host.launch, which waits for MainActivity's
        // start check. Otherwise the named class is built directly and must be a FragmentActivity,
        // or the cast fails.
        FragmentActivity a = opened(start == null ? Host.launch().get()
                : (FragmentActivity) Robolectric.buildActivity(Class.forName(start).asSubclass(Activity.class)).setup().get());
        for (String step : System.getProperty("app.do", "").split(";")) {
            // The step is split into at most three words, so typed text keeps its spaces: "type
            // passwordEdit 12 34" gives the verb, the id and "12 34". Empty steps, from a trailing
            // semicolon or an unset property, are skipped.
            String[] w = step.trim().split(" +", 3);
            if (w[0].isEmpty()) continue;
            System.out.println("> " + step.trim());
            // wait takes seconds and may be fractional: "wait 1.5" lets 1500 ms pass.
            if (w[0].equals("wait")) Host.pass((long) (Double.parseDouble(w[1]) * 1000));
            else act(a, w);
            a = opened(a);
        }
        // An always-true condition makes waitUntil idle the main looper once before the screen is
        // printed.
        Host.waitUntil(() -> true);
        System.out.println("== Screen ==");
        print(a.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== Dialog ==");
            print(dialog.getWindow().getDecorView());
        }
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("== Toast: " + ShadowToast.getTextOfLatestToast());
        if (a.isFinishing()) System.out.println("== Finishing: " + a.getClass().getSimpleName() + " closes, and the app with it");
        // This is reached only after every step succeeds, so a failing step leaves
        // target/app-state as it was.
        copy(appData, saved);
    }

    /** A tap or typing on a view of a showing dialog, else of the screen; a user can't reach a view that is not enabled. */
    private static void act(FragmentActivity a, String[] w) {
        // w[1] is a resource entry name, looked up as an id in the app's own package.
        int id = a.getResources().getIdentifier(w[1], "id", a.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog is used only when it contains the id. Otherwise the view comes from the
        // top fragment, or from the activity, as Host.view decides.
        View v = dialog != null && dialog.isShowing() && dialog.findViewById(id) != null ? dialog.findViewById(id) : Host.view(a, id);
        if (!v.isEnabled()) System.out.println(w[1] + " is not enabled: nothing happens");
        else if (w[0].equals("tap")) v.performClick();
        else ((TextView) v).setText(w.length > 2 ? w[2] : "");
        // Idling the main looper runs whatever the tap or text change posted, before the next step
        // starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches, as Android would, an activity of the app's own package that a has started; prints any started intent. */
    private static FragmentActivity opened(FragmentActivity a) throws ClassNotFoundException {
        // Each call takes only the next started intent. The recursion follows a chain in which a
        // new activity starts another during setup.
        Intent i = shadowOf(a).getNextStartedActivity();
        if (i == null) return a;
        System.out.println("== Started: " + i + " url=" + i.getStringExtra("url"));
        // Intents with no component, such as a view intent for a browser, or aimed at another
        // package, are only printed, and the current activity stays.
        if (i.getComponent() == null || !i.getComponent().getPackageName().equals(a.getPackageName())) return a;
        Class<? extends Activity> c = Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class);
        return opened((FragmentActivity) Robolectric.buildActivity(c, i).setup().get());
    }

    private static void print(View v) {
        // Views that are invisible or gone are skipped together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : "";
        // An empty text field prints its hint in angle brackets instead.
        if (text.length() == 0 && v instanceof TextView && ((TextView) v).getHint() != null) text = "<" + ((TextView) v).getHint() + ">";
        // A line is printed only for views with text, and for checkable buttons even without text;
        // checkables get an [x] or [ ] prefix.
        if (text.length() > 0 || v instanceof CompoundButton) {
            // Views without a positive id get no id suffix; a disabled view is also marked as not
            // enabled.
            String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
            String check = v instanceof CompoundButton ? (((CompoundButton) v).isChecked() ? "[x] " : "[ ] ") : "";
            System.out.println(check + text + (id.isEmpty() ? "" : "  (" + id + (v.isEnabled() ? ")" : ", not enabled)")));
        }
        if (v instanceof WebView) System.out.println("web page: " + shadowOf((WebView) v).getLastLoadedUrl());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }

    private static void copy(File from, File to) throws IOException {
        if (!from.exists()) return;
        // Copies recursively and overwrites files of the same name; files present only in the
        // target are left in place.
        for (File f : from.listFiles()) {
            File t = new File(to, f.getName());
            if (f.isDirectory()) {
                t.mkdirs();
                copy(f, t);
            } else {
                Files.copy(f.toPath(), t.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
