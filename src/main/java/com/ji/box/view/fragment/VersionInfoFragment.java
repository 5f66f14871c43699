/*
 * Shows the app's own version name, read from the package manager for this package, behind a V
 * prefix, with the back button turned on.
 */
package com.ji.box.view.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ji.box.R;
import com.ji.box.view.BaseUI;

public class VersionInfoFragment extends BaseUI.MyFragment {
    TextView saveBtn;

    public static VersionInfoFragment newInstance() {
        return new VersionInfoFragment();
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
        return R.layout.fragment_version_info;
    }

    @Override
    protected String setTitle() {
        return "版本信息";
    }

    @Override
    protected void onFirstLoadData() {

    }

    @Override
    protected void initView(View view) {
        // If the lookup below throws, versionName keeps this initial value and the shown text ends
        // right after the V.
        String versionName = "";
        try {
            // Flags 0 asks for no extra package details, since only versionName is read.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) view.findViewById(R.id.versionTv)).setText("当前版本：V" + versionName);
    }
}
