package com.ji.box;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.internal.DebouncingOnClickListener;

import com.hh.baselibrary.util.Md5Util;
import com.hh.baselibrary.util.PreferencesUtils;
import com.ji.box.util.SettingHelper;
import com.ji.box.view.MainActivity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import leancloud.LeanStandInServer;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** What the host does for tests and the start command: the stand-in server, launch, taps, waits. */
public final class Host {
    public static final String USER_BEAN = "UserBean/6375c9738d766d5be9383524.json";
    private static File data;
    static boolean kept;

    /** Starts the stand-in server once, on the port of leancloud_server_url; gives its folder. */
    public static File server() throws IOException {
        if (data == null) {
            data = Files.createTempDirectory("lean").toFile();
            new LeanStandInServer().start(18090, data);
        }
        return data;
    }

    /** Stores a file in the server's folder for the next launch; other launches find none. */
    public static void put(String path, String json) throws IOException {
        File f = new File(server(), path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), json.getBytes(StandardCharsets.UTF_8));
        kept = true;
    }

    /** Launches MainActivity and waits for the start check's answer to lead somewhere. */
    public static ActivityController<MainActivity> launch() {
        try {
            if (!kept) {
                new File(server(), USER_BEAN).delete();
                new File(server(), "appactivity.json").delete();
            }
            kept = false;
            // Statics that outlive a test: the default bus and ButterKnife's click gate.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field gate = DebouncingOnClickListener.class.getDeclaredField("enabled");
            gate.setAccessible(true);
            gate.set(null, true);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        waitUntil(() -> top(a) != null || shadowOf(a).peekNextStartedActivity() != null);
        return c;
    }

    /** With launch password 123456 stored and the consent given: launches and unlocks by PIN. */
    public static MainActivity unlocked() {
        PreferencesUtils.getInstance("PasswordBox").putString("password_md5_key", Md5Util.getMD5("123456".getBytes()));
        SettingHelper.setIsFirst(false);
        MainActivity a = launch().get();
        for (char d : "123456".toCharArray()) tap(a, a.getResources().getIdentifier("num" + d + "Btn", "id", a.getPackageName()));
        return a;
    }

    public static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets ms pass for the app, on the main looper's clock and in real time, and runs what falls due. */
    public static void pass(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 10) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** The screen on top: the last added fragment that is not hidden. */
    public static Fragment top(FragmentActivity a) {
        List<Fragment> list = a.getSupportFragmentManager().getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).isAdded() && !list.get(i).isHidden() && list.get(i).getView() != null) return list.get(i);
        }
        return null;
    }

    /** A view of the top screen, or of the activity where it has no fragment. */
    public static View view(FragmentActivity a, int id) {
        return top(a) == null ? a.findViewById(id) : top(a).getView().findViewById(id);
    }

    /** Taps a view of the top screen and lets the main thread run what follows. */
    public static void tap(FragmentActivity a, int id) {
        view(a, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(FragmentActivity a, int id, String text) {
        ((TextView) view(a, id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
