/*
 * ConfirmDialog set up for the terms prompt: the listener goes to the ConfirmDialog constructor,
 * then the button labels, title and message are set.
 */
package com.ji.box.view.dialog;

import android.content.Context;

import com.hh.baselibrary.ui.dialog.ConfirmDialog;
import com.ji.box.R;

/**
 * 首次启动的用户协议与隐私政策确认框
 */
public class UserPrivateDialog extends ConfirmDialog {

    public UserPrivateDialog(Context context, OnItemConfirm onItemConfirm) {
        super(context, onItemConfirm);
        // The right button is the agree-and-use choice and the left is refuse-and-exit.
        setRightText("同意使用");
        setLeftText("拒绝退出");
        setTitle(context.getString(R.string.private_agreement_title));
        setMessage(context.getString(R.string.private_info));
    }
}
