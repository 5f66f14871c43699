package com.ji.box.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ji.box.R;
import com.ji.box.view.BaseUI;

/**
 * 隐私政策页：没有入口，reflusBtn 由 PrivateDetailFragment_ViewBinding 绑定
 */
public class PrivateDetailFragment extends BaseUI.MyFragment {
    View reflusBtn;

    public static PrivateDetailFragment newInstance() {
        return new PrivateDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setShowBackBtn(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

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
