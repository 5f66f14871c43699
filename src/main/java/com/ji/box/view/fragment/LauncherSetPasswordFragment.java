/*
 * First-run screen where the user creates the lock password and accepts the user agreement and
 * privacy policy. If a password hash is already stored in the PasswordBox preferences, initView
 * replaces this screen with PasswordLockFragment at once. Otherwise confirm runs validData, stores
 * the MD5 of the new password under password_md5_key, and replaces this screen with the lock
 * screen in the same way. The two agreement rows open bundled HTML pages in WebActivity, and the
 * exit button closes the activity after a short delay.
 */
package com.ji.box.view.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.hh.baselibrary.ui.BaseUI;
import com.hh.baselibrary.ui.WebActivity;
import com.hh.baselibrary.ui.dialog.ConfirmDialog;
import com.hh.baselibrary.util.Md5Util;
import com.hh.baselibrary.util.PreferencesUtils;
import com.hh.baselibrary.util.ToastUtil;
import com.hh.baselibrary.weight.BarEditBar;
import com.ji.box.R;

public class LauncherSetPasswordFragment extends BaseUI.MyFragment{

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_laucher_set_passworf;
    }

    @Override
    protected String setTitle() {
        return null;
    }

    public static LauncherSetPasswordFragment newInstance() {
        return new LauncherSetPasswordFragment();
    }

    @Override
    protected void onFirstLoadData() {

    }

    @Override
    protected void initView(View rootView) {
        setSwipeBackEnable(false);
        // The agreement box starts unchecked each time the view is initialized, so consent has to
        // be given again.
        checkBox.setChecked(false);
        preferencesUtils = PreferencesUtils.getInstance("PasswordBox");
        // A non-empty stored hash means a password was already set, so setup is skipped.
        if(!TextUtils.isEmpty(preferencesUtils.getString("password_md5_key"))){
            startWithPop(PasswordLockFragment.newInstance());
        }
    }


    @BindView(R.id.passwordEdit)
    BarEditBar passwordEdit;
    @BindView(R.id.passwordAgainEdit)
    BarEditBar passwordAgainEdit;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    private PreferencesUtils preferencesUtils;

    @OnClick({R.id.confirmBtn,R.id.agreeLayout,R.id.privateLayout,R.id.exitBtn})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.confirmBtn:{
                if(validData()){
                    preferencesUtils.putString("password_md5_key", Md5Util.getMD5(passwordEdit.getInputValue().getBytes()));
                    startWithPop(PasswordLockFragment.newInstance());
                }
                break;
            }
            // Both agreement rows open WebActivity with a url extra pointing at an asset file and
            // a title extra; only those two values differ.
            case R.id.agreeLayout:{
                getActivity().startActivity(new Intent(getContext(),WebActivity.class)
                .putExtra("url","file:///android_asset/privacyuser.html")
                .putExtra("title","用户协议")
                );
                break;
            }
            case R.id.privateLayout:{
                getActivity().startActivity(new Intent(getContext(),WebActivity.class)
                        .putExtra("url","file:///android_asset/privacytreaty.html")
                        .putExtra("title","隐私条约")
                );
                break;
            }
            // The message is shown first, and the activity finishes 1000 ms later through a
            // Handler.
            case R.id.exitBtn:{
                ToastUtil.showMsg("即将退出应用");
                new Handler().postDelayed(()->{
                    getActivity().finish();
                },1000);
                break;
            }

        }

    }

    /**
     * Builds a consent dialog that neither the back key nor a touch outside can dismiss. onCancel
     * shows the exit message and finishes the activity after 1000 ms; onCommit does nothing.
     */
    private void showDialog(){
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), new ConfirmDialog.OnItemConfirm() {
            @Override
            public void onCommit() {
            }

            @Override
            public void onCancel() {
                ToastUtil.showMsg("即将退出应用");
                new Handler().postDelayed(()->{
                    getActivity().finish();
                },1000);
            }
        });
        confirmDialog.setRightText("同意使用");
        confirmDialog.setLeftText("拒绝退出");
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);
        confirmDialog.setTitle(getString(R.string.private_agreement_title));
        confirmDialog.setMessage(getString(R.string.private_info));
        confirmDialog.show();
    }

    /**
     * Consent is checked before the password fields, so an unchecked box is reported even when the
     * passwords are fine. After that, both entries need at least 6 characters and must match
     * exactly.
     */
    private boolean validData(){
        if(!checkBox.isChecked()){
            ToastUtil.showMsg("请阅读并同意用户协议与隐私政策");
            return false;
        }

        if(passwordEdit.getInputValue().length()<6){
            ToastUtil.showMsg("请输入6位数字密码");
            return false;
        }
        if(passwordAgainEdit.getInputValue().length()<6){
            ToastUtil.showMsg("请确认6位数字密码");
            return false;
        }
        if(!passwordEdit.getInputValue().equals(passwordAgainEdit.getInputValue())){
            ToastUtil.showMsg("两次密码输入不一致");
            return false;
        }
        return true;
    }
}
