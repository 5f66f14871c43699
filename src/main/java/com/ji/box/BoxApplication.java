package com.ji.box;

import cn.leancloud.core.AVOSCloud;
import cn.leancloud.core.AppConfiguration;

import com.hh.baselibrary.base.BaseApplication;
import com.ji.box.data.DataHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Sets up the base library, the app's database and LeanCloud (its answers reach the main thread).
 */
public class BoxApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        DataHelper.init(this);
        AppConfiguration.config(true, AndroidSchedulers::mainThread);
        AVOSCloud.initialize(getString(R.string.leancloud_app_id), getString(R.string.leancloud_app_key),
                getString(R.string.leancloud_server_url));
    }
}
