/*
 * A settings screen that mirrors two checkboxes, push and Wi-Fi, into boolean preferences in the
 * store named "set". Their state is restored when the view is built, and each change is written
 * back as it happens; the version row only shows a toast.
 */
package com.hh.baselibrary.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.hh.baselibrary.R;
import com.hh.baselibrary.util.PreferencesUtils;
import com.hh.baselibrary.util.ToastUtil;

public class SettingActivity extends BaseUI.MyActivity implements CompoundButton.OnCheckedChangeListener,View.OnClickListener{

    /**
     * Keys of the two flags in the "set" store; any reader must use the same store name for these
     * keys to match.
     */
    public static final String SPF_IS_PUSH_KEY="isPush";
    public static final String SPF_IS_WIFI_KEY="isWifi";

    @Override
    protected int setLayoutId() {
        return R.layout.base_activity_set;
    }

    @Override
    protected String setTitle() {
        return "系统设置";
    }

    View checkVersion;
    CheckBox isPush;
    CheckBox isWifi;
    private PreferencesUtils spfUtil=null;
    @Override
    protected void initView() {
        checkVersion=findViewById(R.id.checkVersion);
        isPush=findViewById(R.id.isPush);
        isWifi=findViewById(R.id.isWifi);
        spfUtil=PreferencesUtils.getInstance("set");
        // The listener is attached before setChecked, so restoring a stored value that differs
        // from the layout's state fires onCheckedChanged, which writes the same value back.
        isPush.setOnCheckedChangeListener(this);
        isPush.setChecked(spfUtil.getBoolean(SPF_IS_PUSH_KEY));
        isWifi.setOnCheckedChangeListener(this);
        isWifi.setChecked(spfUtil.getBoolean(SPF_IS_WIFI_KEY));
        checkVersion.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // One listener serves both boxes, so the view id picks which key receives the new checked
        // state.
        if(buttonView.getId()==isPush.getId()){
            if(isChecked) {
                spfUtil.putBoolean(SPF_IS_PUSH_KEY,true);
            }else {
                spfUtil.putBoolean(SPF_IS_PUSH_KEY,false);
            }
        }else if(buttonView.getId()==isWifi.getId()){
            if(isChecked) {
                spfUtil.putBoolean(SPF_IS_WIFI_KEY,true);
            }else {
                spfUtil.putBoolean(SPF_IS_WIFI_KEY,false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==checkVersion.getId()){
            ToastUtil.showMsg("当前版本已是最新版");
        }
    }
}
