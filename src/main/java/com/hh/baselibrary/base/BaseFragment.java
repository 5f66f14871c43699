/*
 * Abstract swipe-back fragment base that keeps the attached context and declares the hooks
 * subclasses fill in: layout id, title, view setup and first-load data. It also owns one reusable
 * progress dialog built from the stored context.
 */
package com.hh.baselibrary.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

/**
 * Fragment base: context, back button switch, lazy-load flag and a plain wait dialog.
 */
public abstract class BaseFragment extends SwipeBackFragment {
    protected Context context;
    protected boolean isShowBackBtn = false;
    //第一次可见时是否已加载数据
    protected boolean isLoad = false;
    private ProgressDialog waitDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // context is assigned only here, so showWaitDialogs and any subclass use of context need
        // the fragment to be attached first.
        this.context = context;
    }

    public void setShowBackBtn(boolean isShowBackBtn) {
        this.isShowBackBtn = isShowBackBtn;
    }

    /**
     * Subclasses return the layout resource for their screen.
     */
    protected abstract int getLayoutId();

    protected abstract String setTitle();

    protected abstract void initView(View view);

    protected abstract void onFirstLoadData();

    public void showWaitDialogs(String msg, boolean cancelable) {
        if (waitDialog == null) {
            // Built from the attached context on first use and reused after that, so repeated
            // calls update one dialog.
            waitDialog = new ProgressDialog(context);
        }
        waitDialog.setMessage(msg);
        waitDialog.setCancelable(cancelable);
        waitDialog.show();
    }

    public void hideWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }
}
