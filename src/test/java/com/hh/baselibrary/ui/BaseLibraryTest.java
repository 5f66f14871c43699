/*
 * Robolectric tests of the base library's screens and of the app's NewWebYgActivity. Each test
 * builds an activity, drives its views by clicks and text, and checks what a user would see
 * through Robolectric shadows for dialogs, toasts, the main looper and web views. The feedback
 * test advances the main looper's clock so delayed work runs. The settings test relies on the
 * "set" preferences outliving each activity within the test. The web test checks that
 * NewWebYgActivity loads its "url" extra the same way WebActivity does.
 */
package com.hh.baselibrary.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.hh.baselibrary.R;
import com.hh.baselibrary.ui.dialog.ConfirmDialog;
import com.hh.baselibrary.util.PreferencesUtils;
import com.ji.box.view.web.NewWebYgActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseLibraryTest {

    @Test
    public void feedbackCommitsWithTextThenCloses() {
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText e = a.findViewById(R.id.editText);
        View b = a.findViewById(R.id.commitBtn);
        // The commit button starts disabled while the field is empty.
        assertFalse(b.isEnabled());
        // Both an empty string and whitespace only must disable the button again. Before each one,
        // a single character re-enables it, so every disabling is an observed change.
        for (String s : new String[]{"", " \n "}) {
            e.setText("好");
            assertTrue(b.isEnabled());
            e.setText(s);
            assertFalse(b.isEnabled());
        }
        e.setText("很好用");
        b.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // Advancing the main looper's clock by five seconds runs the delayed work that closes the
        // dialog, shows the toast and finishes the activity. Without it, the dialog would still be
        // showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(d.isShowing());
        assertEquals("提交成功，我们会认真对待", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void settingSwitchesKeptAndVersionToast() {
        // Each round clicks one box: round 0 turns push on, round 1 turns wifi on and round 2
        // turns push off again. Round 3 clicks the version check instead. The expected (push,
        // wifi) states are therefore (off, off), (on, off), (on, on) and (off, on).
        int[] ids = {R.id.isPush, R.id.isWifi, R.id.isPush};
        for (int i = 0; i < 4; i++) {
            // a fresh activity each round: the boxes show only what "set" keeps
            SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
            assertEquals(i == 1 || i == 2, ((CheckBox) a.findViewById(R.id.isPush)).isChecked());
            assertEquals(i >= 2, ((CheckBox) a.findViewById(R.id.isWifi)).isChecked());
            if (i < 3) a.findViewById(ids[i]).performClick();
            else a.findViewById(R.id.checkVersion).performClick();
        }
        // The stored values match what the last round showed: push off, wifi on.
        PreferencesUtils p = PreferencesUtils.getInstance("set");
        assertTrue(!p.getBoolean("isPush") && p.getBoolean("isWifi"));
        assertEquals("当前版本已是最新版", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmDialog() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        StringBuilder log = new StringBuilder();
        // Each callback appends one letter, so the final log records the order of callbacks across
        // both dialogs.
        ConfirmDialog d = new ConfirmDialog(a, new ConfirmDialog.OnItemConfirm() {
            public void onCommit() { log.append('C'); }
            public void onCancel() { log.append('X'); }
        }).setTitle("标题").setMessage("内容").setLeftText("否").setRightText("是");
        d.show();
        assertEquals("标题内容否是", "" + ((TextView) d.findViewById(R.id.dialogTitle)).getText() + ((TextView) d.findViewById(R.id.dialogMessage)).getText()
                + ((TextView) d.findViewById(R.id.cancel)).getText() + ((TextView) d.findViewById(R.id.confirm)).getText());
        // Hiding the left button also hides the divider view with id line.
        d.setLeftVisiable(false);
        assertEquals(View.GONE, d.findViewById(R.id.cancel).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.line).getVisibility());
        // By default, confirm calls onCommit ('C') and closes the dialog.
        d.findViewById(R.id.confirm).performClick();
        assertFalse(d.isShowing());
        // With closing disabled, confirm still logs 'C' but the dialog stays open. Cancel logs 'X'
        // and closes it.
        d.setClosedEnable(false);
        d.show();
        d.findViewById(R.id.confirm).performClick();
        assertTrue(d.isShowing());
        d.findViewById(R.id.cancel).performClick();
        assertFalse(d.isShowing());
        // This constructor takes the click-listener interface: confirm maps to onRightClick ('R')
        // and cancel to onLeftClick ('L'). Together with the first dialog's callbacks, the log
        // reads "CCXRL".
        ConfirmDialog l = new ConfirmDialog(a, new ConfirmDialog.OnConfirmClickListener() {
            public void onRightClick() { log.append('R'); }
            public void onLeftClick() { log.append('L'); }
        });
        l.show();
        l.findViewById(R.id.confirm).performClick();
        assertFalse(l.isShowing());
        l.show();
        l.findViewById(R.id.cancel).performClick();
        assertEquals("CCXRL", log.toString());
    }

    @Test
    public void webActivitiesLoadTheirUrl() throws Exception {
        String url = "file:///android_asset/privacyuser.html";
        Intent i = new Intent().putExtra("url", url).putExtra("title", "隐私政策");
        WebActivity a = Robolectric.buildActivity(WebActivity.class, i).setup().get();
        assertEquals("隐私政策", ((TextView) a.findViewById(R.id.titleText)).getText().toString());
        assertEquals(url, shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl());
        // Opening both asset pages checks that they are packaged; open throws if either is absent,
        // which fails the test.
        a.getAssets().open("privacyuser.html").close();
        a.getAssets().open("privacytreaty.html").close();
        // Given only the "url" extra, the app's subclass loads that url as well.
        NewWebYgActivity n = Robolectric.buildActivity(NewWebYgActivity.class, new Intent().putExtra("url", "http://x/")).setup().get();
        assertEquals("http://x/", shadowOf((WebView) n.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
