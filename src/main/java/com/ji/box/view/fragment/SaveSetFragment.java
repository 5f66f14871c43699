/*
 * Offers three security switches for screenshots, copy auto-erase and background residence, each
 * backed by a flag in SettingHelper. initView sets each checkbox from its stored flag. A click
 * flips the stored flag and shows a toast describing the new state. onCreateView enables the back
 * button before the base class builds the view.
 */
package com.ji.box.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.hh.baselibrary.util.ToastUtil;
import com.ji.box.R;
import com.ji.box.util.SettingHelper;
import com.ji.box.view.BaseUI;

public class SaveSetFragment extends BaseUI.MyFragment {

    @BindView(R.id.screenshotBox)
    CheckBox screenshotBox;
    @BindView(R.id.copyValidBox)
    CheckBox copyValidBox;
    @BindView(R.id.backValidBox)
    CheckBox backValidBox;

    public static SaveSetFragment newInstance() {
        return new SaveSetFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_save_set;
    }

    @Override
    protected String setTitle() {
        return "安全设置";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setShowBackBtn(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onFirstLoadData() {

    }

    @Override
    protected void initView(View view) {
        // The boxes start from the stored flags; onClick relies on this because it toggles the
        // stored value rather than reading the box.
        screenshotBox.setChecked(SettingHelper.isScreenShot());
        copyValidBox.setChecked(SettingHelper.isCopyValid());
        backValidBox.setChecked(SettingHelper.isBackValid());

    }

    /**
     * Each case inverts the stored flag and then reads it back to pick the message. The checkbox
     * and the flag stay in step only while each click passes through here. Example: screenshots
     * off, then a click stores true and shows the risk warning.
     */
    @OnClick({R.id.screenshotBox, R.id.copyValidBox, R.id.backValidBox})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.screenshotBox:
                SettingHelper.setScreenShot(!SettingHelper.isScreenShot());
                if (SettingHelper.isScreenShot()) {
                    ToastUtil.showMsg("开启截屏功能，可能有风险");
                } else {
                    ToastUtil.showMsg("禁止截屏");
                }

                break;

            case R.id.copyValidBox:
                SettingHelper.setCopyValid(!SettingHelper.isCopyValid());
                if (SettingHelper.isCopyValid()) {
                    ToastUtil.showMsg("启用复制文本后30s自动擦除");
                } else {
                    ToastUtil.showMsg("禁用复制文本后30s自动擦除，有风险");
                }

                break;

            case R.id.backValidBox:
                SettingHelper.setBackValid(!SettingHelper.isBackValid());
                if (SettingHelper.isBackValid()) {
                    ToastUtil.showMsg("启用后台驻留1分钟");
                } else {
                    ToastUtil.showMsg("后台长期驻留，有风险");
                }

                break;
        }
    }
}
