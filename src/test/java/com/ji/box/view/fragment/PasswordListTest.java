/*
 * Robolectric tests of the unlocked password list and the screens reached from it. They cover
 * categories, entries by category, adding and editing entries, copying to the clipboard and
 * reordering categories. Each entry field is stored as DES3Encrypt of its text, so rows are seeded
 * and queried with encrypted values while the screens show plain text. RecyclerViews are measured
 * and laid out by hand before their children are read.
 */
package com.ji.box.view.fragment;

import static com.ji.box.Host.*;
import static com.ji.box.util.Cryptography.DES3Encrypt;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ji.box.R;
import com.ji.box.data.DataHelper;
import com.ji.box.data.bean.ClassesBean;
import com.ji.box.data.bean.PasswordBean;
import com.ji.box.util.SettingHelper;
import com.ji.box.view.MainActivity;
import com.ji.box.view.dialog.IndexNoticeDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordListTest {

    private static RecyclerView rv(MainActivity a, int id) {
        RecyclerView r = (RecyclerView) view(a, id);
        // Measuring and laying out at 1000 x 2000 binds view holders for the visible positions
        // before they are read.
        r.measure(1000, 2000);
        r.layout(0, 0, 1000, 2000);
        return r;
    }

    private static View item(MainActivity a, int id, int i) {
        // Throws if position i has no bound view holder, for example when the list is shorter.
        return rv(a, id).findViewHolderForAdapterPosition(i).itemView;
    }

    private static String names(MainActivity a, int id) {
        RecyclerView r = rv(a, id);
        StringBuilder s = new StringBuilder();
        // Reads the category label or the entry name, depending on which list is asked, and ends
        // each with a comma, as in "QQ,". An empty list gives "".
        for (int i = 0; i < r.getChildCount(); i++) s.append(((TextView) r.getChildAt(i).findViewById(id == R.id.typeRecyclerView ? R.id.classesTv : R.id.nameTv)).getText()).append(',');
        return s.toString();
    }

    private static void tapItem(MainActivity a, int id, int i) {
        item(a, id, i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Job 6: categories, entries or empty view, entry/add/more screens, vest notice off then on.
    @Test
    public void list() throws Exception {
        // One entry is saved directly in the database, in the category at position 1, before
        // unlocking.
        PasswordBean b = new PasswordBean();
        b.title = DES3Encrypt("QQ");
        b.classesName = DES3Encrypt("社交");
        b.account = b.password = DES3Encrypt("x");
        b.save();
        MainActivity a = unlocked();
        assertTrue(top(a) instanceof LuckListFragment);
        // Five categories are shown. The first is selected and drawn in red, and it holds no
        // entry, so the empty view shows.
        assertEquals("常用,社交,邮箱,银行卡,其他,", names(a, R.id.typeRecyclerView));
        int red = ContextCompat.getColor(a, R.color.red);
        assertEquals(red, ((TextView) item(a, R.id.typeRecyclerView, 0)).getCurrentTextColor());
        assertNotEquals(red, ((TextView) item(a, R.id.typeRecyclerView, 1)).getCurrentTextColor());
        assertEquals(View.VISIBLE, view(a, R.id.emptyView).getVisibility());
        // Selecting the seeded entry's category moves the red highlight and lists the entry
        // decrypted as "QQ".
        tapItem(a, R.id.typeRecyclerView, 1);
        assertEquals(red, ((TextView) item(a, R.id.typeRecyclerView, 1)).getCurrentTextColor());
        assertEquals(View.GONE, view(a, R.id.emptyView).getVisibility());
        assertEquals("QQ,", names(a, R.id.cardRecyclerView));
        // Tapping the entry opens its edit screen filled with the decrypted title.
        tapItem(a, R.id.cardRecyclerView, 0);
        assertEquals("QQ", ((TextView) view(a, R.id.titleEdit)).getText().toString());
        a.onBackPressed();
        tapItem(a, R.id.typeRecyclerView, 2);
        assertEquals(View.VISIBLE, view(a, R.id.emptyView).getVisibility());
        assertEquals("", names(a, R.id.cardRecyclerView));
        tap(a, R.id.addCardBtn);
        // Add opens AddPasswordFragment with no arguments, that is, a blank entry rather than an
        // edit.
        assertTrue(top(a) instanceof AddPasswordFragment && top(a).getArguments() == null);
        a.onBackPressed();
        tap(a, R.id.moreBtn);
        assertTrue(top(a) instanceof SetFragment);
        // With no appactivity.json on the server, no notice dialog appears.
        assertFalse(ShadowDialog.getLatestDialog() instanceof IndexNoticeDialog);
        // With openFlag true, the next unlock shows the notice dialog with the given url loaded;
        // waitUntil covers the server round trip.
        put("appactivity.json", "{\"openFlag\":true,\"url\":\"http://127.0.0.1:18090/notice\"}");
        unlocked();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof IndexNoticeDialog);
        assertEquals("http://127.0.0.1:18090/notice", shadowOf((android.webkit.WebView) ShadowDialog.getLatestDialog().findViewById(R.id.noticeWebView)).getLastLoadedUrl());
    }

    // Job 7: add in two categories, checks, encrypted rows, change, copy with and without auto-clear.
    @Test
    public void addChangeCopy() {
        MainActivity a = unlocked();
        // Each row is {title, password, category position, expected toast}: a missing title, then
        // a missing password, then valid entries in categories 0 and 1. The account is "acc" plus
        // the position.
        String[][] in = {{"", "", "0", "请输入标题"}, {"QQ", "", "0", "请输入密码"}, {"QQ", "pw1", "0", "保存成功"}, {"Mail", "pw2", "1", "保存成功"}};
        for (String[] s : in) {
            // A successful save returns to the list, so the add screen is reopened only when
            // needed.
            if (!(top(a) instanceof AddPasswordFragment)) tap(a, R.id.addCardBtn);
            ((Spinner) view(a, R.id.classesSpinner)).setSelection(Integer.parseInt(s[2]));
            type(a, R.id.titleEdit, s[0]);
            type(a, R.id.accountEdit, "acc" + s[2]);
            type(a, R.id.passwordEdit, s[1]);
            tap(a, R.id.saveBtn);
            assertEquals(s[3], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(top(a) instanceof LuckListFragment);
        assertEquals("QQ,", names(a, R.id.cardRecyclerView));
        tapItem(a, R.id.typeRecyclerView, 1);
        assertEquals("Mail,", names(a, R.id.cardRecyclerView));
        // The query takes the encrypted category name. The row must equal DES3Encrypt of each
        // typed value, which needs DES3Encrypt to give the same output for the same text and key.
        List<PasswordBean> rows = DataHelper.getInstance().getPasswordBeanByClassesName(DES3Encrypt("社交"));
        assertEquals(1, rows.size());
        assertEquals(DES3Encrypt("Mail") + DES3Encrypt("acc1") + DES3Encrypt("pw2"), rows.get(0).title + rows.get(0).account + rows.get(0).password);
        // Editing the title and saving updates the same entry rather than adding one: the category
        // still lists one name.
        tapItem(a, R.id.cardRecyclerView, 0);
        type(a, R.id.titleEdit, "Mail2");
        tap(a, R.id.saveBtn);
        assertEquals("Mail2,", names(a, R.id.cardRecyclerView));
        tapItem(a, R.id.cardRecyclerView, 0);
        ClipboardManager cm = a.getSystemService(ClipboardManager.class);
        // Before auto-clear is switched on, the copied password is still on the clipboard after 31
        // s.
        tap(a, R.id.copyPasswordBtn);
        assertEquals("密码已复制", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("pw2", cm.getPrimaryClip().getItemAt(0).getText().toString());
        SettingHelper.setCopyValid(true);
        tap(a, R.id.copyAccountBtn);
        assertEquals("账号已复制，30秒后自动擦除", ShadowToast.getTextOfLatestToast());
        assertEquals("acc1", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // With auto-clear on, the account copy is still there at 29 s and gone one second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertTrue(cm.hasPrimaryClip());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(cm.hasPrimaryClip());
    }

    // Job 9: drag a category down in settings, save, the list and a new DataHelper keep the order.
    @Test
    public void reorder() throws Exception {
        MainActivity a = unlocked();
        tap(a, R.id.moreBtn);
        tap(a, R.id.classesManagerBar);
        // ItemTouchHelper keeps its callback in a private field. Calling onMove on it directly
        // simulates dragging position 0 to position 2.
        Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
        f.setAccessible(true);
        RecyclerView r = rv(a, R.id.typeRecyclerView);
        ((ItemTouchHelper.Callback) f.get(((ClassesSetFragment) top(a)).itemTouchHelper)).onMove(r, r.findViewHolderForAdapterPosition(0), r.findViewHolderForAdapterPosition(2));
        // Saving returns to settings, and back reaches the list, which now shows the first
        // category third.
        tap(a, R.id.saveBtn);
        assertEquals("分类修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(top(a) instanceof SetFragment);
        a.onBackPressed();
        assertEquals("社交,邮箱,常用,银行卡,其他,", names(a, R.id.typeRecyclerView));
        // Re-initialising DataHelper and reading its list again checks that the new order comes
        // back from saved data, not only from the list screen.
        DataHelper.init(a);
        StringBuilder s = new StringBuilder();
        for (ClassesBean c : DataHelper.getInstance().getClassesList()) s.append(c.name).append(',');
        assertEquals("社交,邮箱,常用,银行卡,其他,", s.toString());
    }
}
