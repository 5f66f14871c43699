/*
 * Robolectric tests of how MainActivity starts. They cover which screen or external page follows
 * from the stored password and the server's user object, the consent dialog on first run, and the
 * delayed exit after the app is stopped. Each launch goes through Host.launch, which deletes the
 * server files unless put stored one just before, so each put serves exactly one launch. Any
 * RxJava scheduler hooks a test installs are reset after every test.
 */
package com.ji.box.view;

import static com.ji.box.Host.*;
import static org.junit.Assert.*;
import static android.view.WindowManager.LayoutParams.FLAG_SECURE;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.hh.baselibrary.util.PreferencesUtils;
import com.ji.box.R;
import com.ji.box.util.SettingHelper;
import com.ji.box.view.fragment.LauncherSetPasswordFragment;
import com.ji.box.view.fragment.PasswordLockFragment;
import com.ji.box.view.web.NewWebYgActivity;

import java.security.Permission;
import java.time.Duration;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import java.util.function.IntFunction;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @After
    public void tearDown() {
        // Without the reset, a TestScheduler hooked in as the computation scheduler would carry
        // over into later tests.
        RxJavaHooks.reset();
    }

    // Job 1: no object and no password -> set password, secure; stored password -> lock; screenshot clears FLAG_SECURE.
    @Test
    public void startShowsScreenByStoredPassword() {
        MainActivity a = launch().get();
        assertTrue(top(a) instanceof LauncherSetPasswordFragment);
        // No activity is started when the server has no user object.
        assertNull(shadowOf(a).getNextStartedActivity());
        // Screen capture is blocked by default.
        assertEquals(FLAG_SECURE, a.getWindow().getAttributes().flags & FLAG_SECURE);
        PreferencesUtils.getInstance("PasswordBox").putString("password_md5_key", "x");
        SettingHelper.setScreenShot(true);
        a = launch().get();
        assertTrue(top(a) instanceof PasswordLockFragment);
        // With screenshots allowed in the settings, the launch leaves FLAG_SECURE clear.
        assertEquals(0, a.getWindow().getAttributes().flags & FLAG_SECURE);
    }

    // Job 1: isshow 1, 2 (in/out of window, also across midnight) and 3.
    @Test
    public void startFollowsServerObject() throws Exception {
        put(USER_BEAN, "{\"isshow\":1,\"url\":\"http://one\"}");
        MainActivity a = launch().get();
        Intent i = shadowOf(a).getNextStartedActivity();
        // isshow 1 opens the url through an external view intent, and no fragment is shown.
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("http://one", i.getDataString());
        assertNull(top(a));
        Calendar c = Calendar.getInstance();
        // now is the current minute of the day. hm formats now plus m minutes as HH:mm and wraps
        // at midnight: for now 23:59 (1439) and m 2, (1439 + 2 + 1440) % 1440 = 1 gives "00:01".
        int now = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        IntFunction<String> hm = m -> String.format("%02d:%02d", (now + m + 1440) % 1440 / 60, (now + m + 1440) % 60);
        // Each row is {start offset, end offset, opens url}. A window around now opens the url,
        // and a window an hour ahead does not. {-2, -3} wraps across midnight and covers almost
        // the whole day, including now. {2, -2} also wraps but leaves now out, so the password
        // screen shows.
        int[][] windows = {{-2, 2, 1}, {60, 120, 0}, {-2, -3, 1}, {2, -2, 0}};
        for (int[] w : windows) {
            put(USER_BEAN, "{\"isshow\":2,\"url\":\"http://two\",\"time\":\"" + hm.apply(w[0]) + "-" + hm.apply(w[1]) + "\"}");
            a = launch().get();
            i = shadowOf(a).getNextStartedActivity();
            assertEquals(w[2] == 1 ? "http://two" : null, i == null ? null : i.getDataString());
            assertEquals(w[2] == 0, top(a) instanceof LauncherSetPasswordFragment);
        }
        put(USER_BEAN, "{\"isshow\":3,\"url\":\"http://three\"}");
        a = launch().get();
        i = shadowOf(a).getNextStartedActivity();
        // isshow 3 opens the page inside the app, in NewWebYgActivity, with the url passed as an
        // extra.
        assertEquals(NewWebYgActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("http://three", i.getStringExtra("url"));
        assertNull(top(a));
    }

    // Job 2: consent shown on first run; refuse toasts and finishes a second later; agree is kept.
    @Test
    public void consentDialog() {
        MainActivity a = launch().get();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // Refusing shows the exit toast and finishes one second later; the 999 ms and 1 ms steps
        // pin that delay exactly.
        d.findViewById(R.id.cancel).performClick();
        assertEquals("即将退出应用", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertFalse(a.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(a.isFinishing());
        // Refusing leaves the first-run flag set, so the next launch asks again.
        assertTrue(SettingHelper.getIsFirst());
        launch();
        d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.confirm).performClick();
        assertFalse(d.isShowing());
        assertFalse(SettingHelper.getIsFirst());
        launch();
        // After agreeing, a new launch shows no new dialog: the latest dialog is still the one
        // already answered.
        assertSame(d, ShadowDialog.getLatestDialog());
    }

    // Job 12: back valid ends the app 60 s after onStop; a restart cancels it; off schedules nothing.
    @Test
    public void backValidExitsAfterStop() {
        // The TestScheduler replaces the computation scheduler, so the 60 s timer is driven by
        // advanceTimeBy rather than real time.
        TestScheduler ts = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(s -> ts);
        int[] exit = {-1};
        // The security manager records the status of any System.exit call and throws instead, so
        // the test JVM keeps running. It is removed in the finally block.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission p) {}
            public void checkExit(int status) {
                exit[0] = status;
                throw new SecurityException();
            }
        });
        try {
            ActivityController<MainActivity> c = launch();
            c.pause().stop();
            // Back valid is still off here, so stopping schedules nothing and 60 s pass without
            // effect.
            ts.advanceTimeBy(60, TimeUnit.SECONDS);
            assertFalse(c.get().isFinishing());
            SettingHelper.setBackValid(true);
            c = launch();
            c.pause().stop();
            ts.advanceTimeBy(30, TimeUnit.SECONDS);
            // The restart at 30 s cancels the first timer, and the new stop starts a fresh 60 s.
            // Had the first timer survived, it would have fired within the next 59 s.
            c.restart().resume().pause().stop();
            ts.advanceTimeBy(59, TimeUnit.SECONDS);
            assertFalse(c.get().isFinishing());
            assertEquals(-1, exit[0]);
            // The last second fires the timer. The exit call throws the SecurityException, which
            // surfaces from advanceTimeBy and is swallowed here.
            try {
                ts.advanceTimeBy(1, TimeUnit.SECONDS);
            } catch (RuntimeException expected) {
            }
            assertTrue(c.get().isFinishing());
            assertEquals(0, exit[0]);
        } finally {
            System.setSecurityManager(null);
        }
    }
}
