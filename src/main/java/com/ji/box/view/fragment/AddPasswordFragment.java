/*
 * Form for one password entry: initView fills the category spinner from the database, and when a
 * PasswordBean is passed under "bean" it decrypts that bean's fields into the inputs. save checks
 * the title and the password, encrypts all four values with DES3, inserts or updates through
 * PasswordBean.save, posts an IndexDataEvent and pops back. The copy buttons put the plain field
 * text on the clipboard and may schedule a wipe.
 */
package com.ji.box.view.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.hh.baselibrary.util.ToastUtil;
import com.ji.box.R;
import com.ji.box.data.DataHelper;
import com.ji.box.data.EventClass;
import com.ji.box.data.bean.ClassesBean;
import com.ji.box.data.bean.PasswordBean;
import com.ji.box.util.Cryptography;
import com.ji.box.util.SettingHelper;
import com.ji.box.view.BaseUI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加密码；带参数 "bean" 时查看并修改该条
 */
public class AddPasswordFragment extends BaseUI.MyFragment {

    private Spinner classesSpinner;
    private EditText titleEdit;
    private EditText accountEdit;
    private EditText passwordEdit;
    /**
     * Null for a new entry until save creates one; set from the arguments when editing, so save
     * then updates that row.
     */
    private PasswordBean bean;
    /**
     * Plain category names in database order; spinner positions index into this list.
     */
    private final List<String> classesNames = new ArrayList<>();

    public static AddPasswordFragment newInstance() {
        return new AddPasswordFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Enabled before super.onCreateView, so the flag is in place while the view is created.
        setShowBackBtn(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_password;
    }

    @Override
    protected String setTitle() {
        // Any arguments Bundle switches the title to the details text, even one without "bean".
        return getArguments() == null ? "添加密码" : "密码详情";
    }

    @Override
    protected void onFirstLoadData() {

    }

    @Override
    protected void initView(View rootView) {
        classesSpinner = rootView.findViewById(R.id.classesSpinner);
        titleEdit = rootView.findViewById(R.id.titleEdit);
        accountEdit = rootView.findViewById(R.id.accountEdit);
        passwordEdit = rootView.findViewById(R.id.passwordEdit);
        // getClassesList never returns an empty list, so the spinner always has an item to select.
        for (ClassesBean classesBean : DataHelper.getInstance().getClassesList()) {
            classesNames.add(classesBean.name);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, classesNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        classesSpinner.setAdapter(adapter);

        if (getArguments() != null) {
            bean = (PasswordBean) getArguments().getSerializable("bean");
        }
        if (bean != null) {
            // Stored names are encrypted, so they are decrypted before matching; when the category
            // is not found, indexOf returns -1 and the spinner stays on its first item.
            int index = classesNames.indexOf(Cryptography.DES3Decrypt(bean.classesName));
            if (index >= 0) classesSpinner.setSelection(index);
            titleEdit.setText(Cryptography.DES3Decrypt(bean.title));
            accountEdit.setText(Cryptography.DES3Decrypt(bean.account));
            passwordEdit.setText(Cryptography.DES3Decrypt(bean.password));
        }

        View saveBtn = rootView.findViewById(R.id.saveBtn);
        // Shown both when adding and when editing.
        saveBtn.setVisibility(View.VISIBLE);
        saveBtn.setOnClickListener(v -> save());
        rootView.findViewById(R.id.copyAccountBtn).setOnClickListener(v -> copy(accountEdit, "账号已复制"));
        rootView.findViewById(R.id.copyPasswordBtn).setOnClickListener(v -> copy(passwordEdit, "密码已复制"));
    }

    private void save() {
        // The title is trimmed before the empty check, so a title of spaces alone is rejected; the
        // password is not trimmed, so spaces count as a password.
        String title = titleEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showMsg("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showMsg("请输入密码");
            return;
        }
        // Reusing the loaded bean keeps its id, so PasswordBean.save updates that row rather than
        // inserting a new one.
        if (bean == null) bean = new PasswordBean();
        // The selected item is a plain name from classesNames; it is encrypted like the other
        // fields before being stored.
        bean.classesName = Cryptography.DES3Encrypt((String) classesSpinner.getSelectedItem());
        bean.title = Cryptography.DES3Encrypt(title);
        bean.account = Cryptography.DES3Encrypt(accountEdit.getText().toString());
        bean.password = Cryptography.DES3Encrypt(password);
        bean.save();
        // Type 1 signals that password data changed, not categories.
        EventBus.getDefault().post(new EventClass.IndexDataEvent(1));
        ToastUtil.showMsg("保存成功");
        pop();
    }

    //复制到剪贴板，开启自动擦除时30s后清空
    private void copy(EditText editText, String msg) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the current text of the field, which is decrypted when editing, not the stored
        // encrypted value.
        cm.setPrimaryClip(ClipData.newPlainText("text", editText.getText().toString()));
        if (SettingHelper.isCopyValid()) {
            ToastUtil.showMsg(msg + "，30秒后自动擦除");
            // A main-looper handler runs the wipe on the UI thread 30 seconds (30 * 1000 ms)
            // later, using the captured ClipboardManager.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // clearPrimaryClip exists from API 28 (P); older versions overwrite the clip with
                // empty text instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    cm.clearPrimaryClip();
                } else {
                    cm.setPrimaryClip(ClipData.newPlainText("", ""));
                }
            }, 30 * 1000);
        } else {
            ToastUtil.showMsg(msg);
        }
    }
}
