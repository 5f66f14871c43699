/*
 * Privacy page fragment with only a layout and a title; its data and view hooks are empty, and it
 * neither offers newInstance nor changes the back button flag.
 */
package com.ji.box.view.fragment;

import android.view.View;

import com.ji.box.R;
import com.ji.box.view.BaseUI;

/**
 * 隐私政策页：没有入口，reflusBtn 由 PrivateDetailFragment_ViewBinding 绑定
 */
public class PrivateDetailFragment extends BaseUI.MyFragment {
    /**
     * Package-private so a binder in the same package can assign it; nothing in this class reads
     * it.
     */
    View reflusBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_private_detail;
    }

    @Override
    protected String setTitle() {
        return "隐私政策";
    }

    @Override
    protected void onFirstLoadData() {

    }

    @Override
    protected void initView(View view) {

    }
}
