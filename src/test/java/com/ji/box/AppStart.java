package com.ji.box;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ji.box.view.MainActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (mvn -Pstart test, see README): runs the app in its host, Robolectric, with
 * the stand-in server, keeps the app's data in target/app-state between runs, does the taps and
 * typing of -Dapp.do and prints what the screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        File appData = RuntimeEnvironment.getApplication().getDataDir();
        File saved = new File("target/app-state");
        copy(saved, appData);
        File server = Host.server();
        if (System.getProperty("app.server") != null) {
            copy(new File(System.getProperty("app.server")), server);
            Host.kept = true;
        }
        MainActivity a = Host.launch().get();
        for (String step : System.getProperty("app.do", "").split(";")) {
            String[] w = step.trim().split(" +", 3);
            if (w[0].isEmpty()) continue;
            int id = a.getResources().getIdentifier(w[1], "id", a.getPackageName());
            System.out.println("> " + step.trim());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog.findViewById(id) != null) dialog.findViewById(id).performClick();
            else if (w[0].equals("tap")) Host.tap(a, id);
            else Host.type(a, id, w.length > 2 ? w[2] : "");
        }
        Host.waitUntil(() -> true);
        System.out.println("== Screen ==");
        print(a.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== Dialog ==");
            print(dialog.getWindow().getDecorView());
        }
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("== Toast: " + ShadowToast.getTextOfLatestToast());
        Intent started = shadowOf(a).getNextStartedActivity();
        if (started != null) System.out.println("== Started: " + started + " url=" + started.getStringExtra("url"));
        copy(appData, saved);
    }

    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : "";
        if (text.length() == 0 && v instanceof TextView && ((TextView) v).getHint() != null) text = "<" + ((TextView) v).getHint() + ">";
        if (text.length() > 0) {
            String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
            String check = v instanceof CompoundButton ? (((CompoundButton) v).isChecked() ? "[x] " : "[ ] ") : "";
            System.out.println(check + text + (id.isEmpty() ? "" : "  (" + id + ")"));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }

    private static void copy(File from, File to) throws IOException {
        if (!from.exists()) return;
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
