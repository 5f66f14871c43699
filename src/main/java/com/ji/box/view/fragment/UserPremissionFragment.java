/*
 * Static permissions page that supplies a layout and a title and turns the back button on; it
 * loads no data and sets up no views.
 */
package com.ji.box.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ji.box.R;
import com.ji.box.view.BaseUI;

public class UserPremissionFragment extends BaseUI.MyFragment {

    /**
     * Takes no arguments; each call returns a new instance.
     */
    public static UserPremissionFragment newInstance() {
        return new UserPremissionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Enabled before super.onCreateView, so the flag is already true while the view is
        // created.
        setShowBackBtn(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_premission;
    }

    @Override
    protected String setTitle() {
        // Fixed title for this page.
        return "权限说明";
    }

    @Override
    protected void onFirstLoadData() {

    }

    @Override
    protected void initView(View view) {

    }
}
