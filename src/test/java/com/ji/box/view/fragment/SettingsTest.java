/*
 * Drives the settings screen of MainActivity under Robolectric. Each test starts from unlocked()
 * and a tap on moreBtn, then taps bars, types text and presses back, checking the fragment top()
 * reports, shown text, started intents, toasts, dialogs and stored SettingHelper flags. Every loop
 * expects back to land on SetFragment before its next tap.
 */
package com.ji.box.view.fragment;

import static com.ji.box.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import com.ji.box.R;
import com.ji.box.util.SettingHelper;
import com.ji.box.view.MainActivity;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static MainActivity settings() {
        MainActivity a = unlocked();
        tap(a, R.id.moreBtn);
        return a;
    }

    // Jobs 8 and 13: each row opens its screen showing its content, back returns; pages and backup toast.
    @Test
    public void rows() {
        MainActivity a = settings();
        // Each row holds a bar id, the fragment class it must open, and a text that must appear in
        // that fragment's view; the text is also the assertion message, so a failure names its
        // row.
        Object[][] rows = {{R.id.classesManagerBar, ClassesSetFragment.class, "银行卡"}, {R.id.saveSetBar, SaveSetFragment.class, "允许截屏"},
                {R.id.versionBar, VersionInfoFragment.class, "当前版本：V1.0"}, {R.id.aboutUsBar, AboutUsFragment.class, "本地密码管理工具"},
                {R.id.editSplashPasswordBar, LauncherEditPasswordFragment.class, "修改密码"}, {R.id.feedbackBar, FeedbackFragment.class, "意见反馈"},
                {R.id.permissionBar, UserPremissionFragment.class, "USE_FINGERPRINT"}};
        for (Object[] r : rows) {
            tap(a, (int) r[0]);
            assertEquals(r[1], top(a).getClass());
            assertTrue((String) r[2], shadowOf(top(a).getView()).innerText().contains((String) r[2]));
            // Back must return to SetFragment, or the next row's tap would start from another
            // screen.
            a.onBackPressed();
            assertTrue(top(a) instanceof SetFragment);
        }
        String[][] pages = {{"用户协议", "privacyuser"}, {"隐私条约", "privacytreaty"}};
        for (int i = 0; i < 2; i++) {
            tap(a, i == 0 ? R.id.detailBar : R.id.privateBar);
            Intent in = shadowOf(a).getNextStartedActivity();
            assertEquals("com.hh.baselibrary.ui.WebActivity", in.getComponent().getClassName());
            assertEquals(pages[i][0] + "file:///android_asset/" + pages[i][1] + ".html", in.getStringExtra("title") + in.getStringExtra("url"));
        }
        tap(a, R.id.backupBar);
        assertEquals("数据备份功能暂未开放", ShadowToast.getTextOfLatestToast());
        assertTrue(top(a) instanceof SetFragment);
    }

    // Job 10: commit only with non-blank text; wait dialog, then toast and back.
    @Test
    public void feedback() {
        MainActivity a = settings();
        tap(a, R.id.feedbackBar);
        assertFalse(view(a, R.id.commitBtn).isEnabled());
        type(a, R.id.editText, "好用");
        assertTrue(view(a, R.id.commitBtn).isEnabled());
        // Text of only spaces counts as blank and must disable the button again.
        type(a, R.id.editText, "  ");
        assertFalse(view(a, R.id.commitBtn).isEnabled());
        type(a, R.id.editText, "好用");
        tap(a, R.id.commitBtn);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The wait dialog must close within two seconds of main-looper time, before the toast is
        // checked.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(d.isShowing());
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(top(a) instanceof SetFragment);
    }

    // Job 12: each switch flips its setting with its toast; reopened screen shows the stored state.
    @Test
    public void switches() {
        MainActivity a = settings();
        int[] ids = {R.id.screenshotBox, R.id.copyValidBox, R.id.backValidBox};
        BooleanSupplier[] on = {SettingHelper::isScreenShot, SettingHelper::isCopyValid, SettingHelper::isBackValid};
        String[] toasts = {"开启截屏功能，可能有风险", "启用复制文本后30s自动擦除", "启用后台驻留1分钟",
                "禁止截屏", "禁用复制文本后30s自动擦除，有风险", "后台长期驻留，有风险"};
        // Round 0 expects all boxes unchecked and turns them on; round 1 expects them checked and
        // turns them off. The toast index round*3+i picks the on-message in round 0 and the
        // off-message in round 1, e.g. round 1, i 2 gives index 5.
        for (int round = 0; round < 2; round++) {
            tap(a, R.id.saveSetBar);
            for (int i = 0; i < 3; i++) {
                assertEquals(round == 1, ((CheckBox) view(a, ids[i])).isChecked());
                tap(a, ids[i]);
                assertEquals(round == 0, on[i].getAsBoolean());
                assertEquals(toasts[round * 3 + i], ShadowToast.getTextOfLatestToast());
            }
            // Leaving the screen makes round 1 reopen it, so its checked states must come from the
            // stored settings.
            a.onBackPressed();
        }
    }
}
