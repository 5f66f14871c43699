/*
 * Robolectric tests of the lock screens reached from MainActivity. They cover setting the launch
 * password, unlocking by PIN with its retry limit and timed lock, fingerprint unlock, and changing
 * the password from settings. Passwords are stored as an MD5 digest under password_md5_key in the
 * PasswordBox preferences, so the tests compare against md5 of the typed digits. The keypad is
 * driven through buttons whose ids are built from the digit.
 */
package com.ji.box.view.fragment;

import static com.ji.box.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.hh.baselibrary.util.Md5Util;
import com.hh.baselibrary.util.PreferencesUtils;
import com.ji.box.R;
import com.ji.box.view.MainActivity;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class LockTest {
    /**
     * These preferences hold the password digest and the lock deadline that the screens read.
     */
    private final PreferencesUtils prefs = PreferencesUtils.getInstance("PasswordBox");

    @After
    public void tearDown() {
        RxJavaHooks.reset();
    }

    private static String md5(String s) {
        return Md5Util.getMD5(s.getBytes());
    }

    private static String text(MainActivity a, int id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    private static void pin(MainActivity a, String digits) {
        // Each digit is looked up as num<digit>Btn by resource name and tapped, so "12" taps
        // num1Btn and then num2Btn.
        for (char d : digits.toCharArray()) tap(a, a.getResources().getIdentifier("num" + d + "Btn", "id", a.getPackageName()));
    }

    // Job 3: each wrong input's toast, the agreement pages, exit, then success stores the MD5 and locks.
    @Test
    public void setPassword() {
        MainActivity a = launch().get();
        // Each row is {password, repeat, expected toast}. The first row fails on consent because
        // the agreement box is unchecked. The box is ticked just before the "12345" row. That row,
        // a missing repeat and a mismatch then each give their own toast.
        String[][] steps = {{"", "", "请阅读并同意用户协议与隐私政策"}, {"12345", "12345", "请输入6位数字密码"},
                {"123456", "12345", "请确认6位数字密码"}, {"123456", "123457", "两次密码输入不一致"}};
        for (String[] s : steps) {
            if (s[0].equals("12345")) tap(a, R.id.checkBox);
            type(a, R.id.passwordEdit, s[0]);
            type(a, R.id.passwordAgainEdit, s[1]);
            tap(a, R.id.confirmBtn);
            assertEquals(s[2], ShadowToast.getTextOfLatestToast());
        }
        // None of the failed tries stores a password.
        assertEquals("", prefs.getString("password_md5_key"));
        tap(a, R.id.agreeLayout);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals("com.hh.baselibrary.ui.WebActivity", i.getComponent().getClassName());
        assertEquals("file:///android_asset/privacyuser.html", i.getStringExtra("url"));
        tap(a, R.id.privateLayout);
        assertEquals("file:///android_asset/privacytreaty.html", shadowOf(a).getNextStartedActivity().getStringExtra("url"));
        // Exit shows the toast and finishes after one second. The test keeps using the finishing
        // activity to complete the form.
        tap(a, R.id.exitBtn);
        assertEquals("即将退出应用", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertFalse(a.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(a.isFinishing());
        // The password field still holds 123456 from the last row, so setting the repeat completes
        // a valid pair.
        type(a, R.id.passwordAgainEdit, "123456");
        tap(a, R.id.confirmBtn);
        assertEquals(md5("123456"), prefs.getString("password_md5_key"));
        assertTrue(top(a) instanceof PasswordLockFragment);
    }

    // Job 4: repeat closes, keypad and backspace, warnings from the third wrong try, lock at the fifth that survives a restart, then unlock.
    @Test
    public void pinUnlockAndLock() {
        TestScheduler ts = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(s -> ts);
        RxJavaHooks.setOnIOScheduler(s -> ts);
        prefs.putString("password_md5_key", md5("123456"));
        MainActivity a = launch().get();
        // The test goes on with the same activity's views after the finish.
        tap(a, R.id.repeatBtn);
        assertTrue(a.isFinishing());
        pin(a, "12");
        tap(a, R.id.cleanBtn);
        // Two digits and one backspace leave one filled dot out of six.
        assertEquals("●○○○○○", text(a, R.id.inputNumTv));
        tap(a, R.id.cleanBtn);
        // The second backspace empties the input and the third acts on an empty input.
        tap(a, R.id.cleanBtn);
        // Clearing earlier toasts lets the test see that the first two wrong tries show none.
        ShadowToast.reset();
        for (int n = 1; n <= 5; n++) {
            pin(a, "123450");
            assertEquals("○○○○○○", text(a, R.id.inputNumTv));
            // No warning for tries 1 and 2. Then 5 - 3 = 2 chances are left at the third try, and
            // 5 - 4 = 1 at the fourth and fifth, since Math.min caps n at 4. The dots are cleared
            // after every wrong try.
            assertEquals(n < 3 ? null : "还剩" + (5 - Math.min(n, 4)) + "次机会，系统将锁定", ShadowToast.getTextOfLatestToast());
        }
        // The fifth wrong try stores a lock deadline about 60 s ahead, allowing 3 s of slack.
        assertEquals(System.currentTimeMillis() + 60000, prefs.getLong("password_lock_time_key"), 3000);
        // One scheduler second ticks the countdown, so the info text is refreshed with the locked
        // message.
        ts.advanceTimeBy(1, TimeUnit.SECONDS);
        waitUntil(() -> true);
        assertTrue(text(a, R.id.infoTv).startsWith("已被锁定，等待解锁:5"));
        // While locked, typed digits are not taken in.
        pin(a, "1");
        assertEquals("○○○○○○", text(a, R.id.inputNumTv));
        // A new launch reads the stored deadline, so the lock holds across restarts and even the
        // right PIN keeps the lock screen.
        a = launch().get();
        assertTrue(text(a, R.id.infoTv).startsWith("已被锁定，等待解锁:5"));
        pin(a, "123456");
        assertTrue(top(a) instanceof PasswordLockFragment);
        // Setting the deadline to now and ticking once ends the lock; the info text returns to its
        // normal prompt and the right PIN opens the list.
        prefs.putLong("password_lock_time_key", System.currentTimeMillis());
        ts.advanceTimeBy(1, TimeUnit.SECONDS);
        waitUntil(() -> true);
        assertEquals("使用指纹或密码解锁", text(a, R.id.infoTv));
        pin(a, "123456");
        assertTrue(top(a) instanceof LuckListFragment);
    }

    // Job 5: a wrong finger shows the error mark, a matching one opens the list.
    @Test
    public void fingerprintUnlock() {
        // Before launch, the device is made to report fingerprint hardware and one enrolled
        // finger.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fm = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        fm.setIsHardwareDetected(true);
        fm.setDefaultFingerprints(1);
        prefs.putString("password_md5_key", md5("123456"));
        MainActivity a = launch().get();
        // A failed match shows the error mark but the screen stays locked.
        fm.authenticationFails();
        waitUntil(() -> true);
        assertEquals(View.VISIBLE, view(a, R.id.errorFingerPrinterImg).getVisibility());
        assertTrue(top(a) instanceof PasswordLockFragment);
        fm.authenticationSucceeds();
        waitUntil(() -> true);
        assertTrue(top(a) instanceof LuckListFragment);
    }

    // Job 11: list -> more -> change launch password: wrong old one refused, right one stored and back.
    @Test
    public void editPassword() {
        MainActivity a = unlocked();
        // From the list, more opens settings, and the launch-password bar then opens the edit
        // screen.
        tap(a, R.id.moreBtn);
        tap(a, R.id.editSplashPasswordBar);
        assertTrue(top(a) instanceof LauncherEditPasswordFragment);
        type(a, R.id.oldPasswordEdit, "111111");
        type(a, R.id.passwordEdit, "654321");
        type(a, R.id.passwordAgainEdit, "654321");
        // A wrong old password leaves the stored digest unchanged.
        tap(a, R.id.confirmBtn);
        assertEquals("原始密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(md5("123456"), prefs.getString("password_md5_key"));
        type(a, R.id.oldPasswordEdit, "123456");
        // Only the old field is corrected; the new pair typed earlier is still filled in.
        tap(a, R.id.confirmBtn);
        assertEquals(md5("654321"), prefs.getString("password_md5_key"));
        assertTrue(top(a) instanceof SetFragment);
    }
}
