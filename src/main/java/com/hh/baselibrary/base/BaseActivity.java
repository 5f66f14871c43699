/*
 * Base Activity that lets subclasses switch a back button on or off, finish through one method,
 * and show or hide a single reusable modal progress dialog.
 */
package com.hh.baselibrary.base;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity base: back button switch, finish and a plain wait dialog.
 */
public class BaseActivity extends AppCompatActivity {
    protected boolean isShowBackBtn = true;
    private ProgressDialog waitDialog;

    public void onFinishActivity() {
        finish();
    }

    public void showWaitDialogs(String msg, boolean cancelable) {
        // The dialog is created once and reused, so repeated calls change the message and
        // cancelability of the same dialog rather than stacking new ones.
        if (waitDialog == null) {
            waitDialog = new ProgressDialog(this);
        }
        waitDialog.setMessage(msg);
        waitDialog.setCancelable(cancelable);
        waitDialog.show();
    }

    public void hideWaitDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }
}
