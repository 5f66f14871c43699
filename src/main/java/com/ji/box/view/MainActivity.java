/*
 * Acts as the launcher screen. It first reads a display mode from a remote cloud object and,
 * depending on it, opens a web page in the browser, opens an in-app web screen, or falls back to
 * the local password flow. That fallback, initData, loads the unlock or the set-password fragment,
 * shows the privacy dialog on first run, and applies the screenshot setting. onStop and onRestart
 * together run an auto-exit timer that ends the process after a minute in the background when that
 * setting is on. getData reads a similar config over HTTP and ends in the same two outcomes.
 */
package com.ji.box.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import cn.leancloud.AVObject;
import cn.leancloud.AVQuery;
import cn.leancloud.json.JSON;

import com.hh.baselibrary.util.PreferencesUtils;
import com.hh.baselibrary.util.ToastUtil;
import com.hh.baselibrary.util.ViewUtil;
import com.ji.box.R;
import com.ji.box.bean.HttpJsonBean;
import com.ji.box.bean.NewLeanBean;
import com.ji.box.util.SettingHelper;
import com.ji.box.view.dialog.UserPrivateDialog;
import com.ji.box.view.fragment.LauncherSetPasswordFragment;
import com.ji.box.view.fragment.PasswordLockFragment;
import com.ji.box.view.web.NewWebYgActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscription;

public class MainActivity extends SwipeBackActivity {
    /**
     * Set by fragments through setOnRequestPermissionListener; every activity result is reported
     * to it as a success.
     */
    protected OnRequestPermissionListener onRequestPermissionListener;
    /**
     * Holds the pending background-exit timer, or null when none is scheduled.
     */
    private Subscription mSubscription;
    private boolean mBackKeyPressed;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtil.TranslucentStatusBar(this);
        setContentView(R.layout.activity_main);
        // initData is reached only from the remote check's fallback branches, so the password
        // screen appears only after that check declines, fails or throws.
        initShowData();



    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initShowData() {
        try{
            // Runs asynchronously, and onNext decides by isshow. A value of 1 opens the URL in a
            // browser, and 2 opens it only inside the configured time window. A value of 3 opens
            // NewWebYgActivity in-app. Any other value, a null bean, or an error falls back to
            // initData.
            new AVQuery<AVObject>("UserBean").getInBackground("6375c9738d766d5be9383524").subscribe(new Observer<AVObject>() {
                public void onSubscribe(Disposable disposable) {}
                public void onNext(AVObject userBean) {
                    HttpJsonBean<NewLeanBean> httpJsonBean=new HttpJsonBean<>(JSON.toJSONString(userBean),NewLeanBean.class);
                    if(httpJsonBean.getBean()!=null && httpJsonBean.getBean().getServerData().getIsshow()==1){
                        openBrowser(httpJsonBean.getBean().getServerData().getUrl());
                    }else if(httpJsonBean.getBean()!=null && httpJsonBean.getBean().getServerData().getIsshow()==2){
                        // An empty time string and a time outside the window both lead to the
                        // password screen.
                        if(!TextUtils.isEmpty(httpJsonBean.getBean().getServerData().getTime())&&isStartTime(httpJsonBean.getBean().getServerData().getTime())){
                            openBrowser(httpJsonBean.getBean().getServerData().getUrl());
                        }else{
                            initData();
                        }

                    }else if(httpJsonBean.getBean()!=null && httpJsonBean.getBean().getServerData().getIsshow()==3){
                        Intent intent = new Intent(MainActivity.this, NewWebYgActivity.class);
                        intent.putExtra("url",httpJsonBean.getBean().getServerData().getUrl());
                        startActivity(intent);
                    }else{
                        initData();
                    }
                }
                public void onError(Throwable throwable) {
                    initData();
                }
                public void onComplete() {}
            });
        }catch (Exception e){
            initData();
        }

    }





    /**
     * Fetches a JSON config over HTTP. A true openFlag opens its URL in the browser; otherwise, or
     * on network failure, initData runs.
     */
    public void getData(){
        OkHttpClient client=new OkHttpClient();
        Request request=new Request.Builder().url("http://203.0.113.10:8090/appactivities/getAppActivityByAppIdAndName?appId=APP_ID_PLACEHOLDER&name=示例应用")
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp callbacks run off the main thread, so UI work is posted with
                // runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the callback thread because string() may block and the
                // body can be consumed only once.
                HttpJsonBean<NewLeanBean> httpJsonBean=new HttpJsonBean<>(JSON.toJSONString(response.body().string()),NewLeanBean.class);
                Log.e("yp>>>>>>>>>", JSON.toJSONString(httpJsonBean.getBean()));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(httpJsonBean.getBean()!=null && httpJsonBean.getBean().getOpenFlag()){
                            openBrowser(httpJsonBean.getBean().getUrl());
                        }else{
                            initData();
                        }
                    }
                });
            }
        });
    }

    /**
     * startActivity throws ActivityNotFoundException if no installed app handles the URL.
     */
    public void openBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));      //设置为需要显示的网址
        startActivity(intent);
    }


    /**
     * Expects text like "HH:mm-HH:mm": start hour at 0-1, start minute at 3-4, end hour at 6-7 and
     * end minute at 9-10. The characters at 2, 5 and 8 are not checked. Everything is converted to
     * minutes since midnight, and shorter text throws StringIndexOutOfBoundsException.
     */
    private boolean isStartTime(String startTime) {
        Calendar calendar = Calendar.getInstance();       //日历对象
        int hour = calendar.get(Calendar.HOUR_OF_DAY);  //时
        int minute = calendar.get(Calendar.MINUTE);     //分
        int time = hour * 60 + minute;

        //开始时间
        String startHour = startTime.substring(0, 2);
        String startMinute = startTime.substring(3, 5);
        int start = Integer.parseInt(startHour) * 60 + Integer.parseInt(startMinute);

        //结束时间
        String endHour = startTime.substring(6, 8);
        String endMinute = startTime.substring(9, 11);
        int end = Integer.parseInt(endHour) * 60 + Integer.parseInt(endMinute);

        // Both ends are exclusive. "22:00-06:30" gives start 1320 and end 390; since start is
        // after end, the window wraps midnight, so 23:15 (1395) and 05:00 (300) match but 22:00
        // does not.
        if (start <= end ? (time > start && time < end) : (time > start || time < end))
            return true;

        return false;
    }

    /**
     * 初始化主界面数据
     */
    private void initData() {
        //设置是否可以滑动返回
        setSwipeBackEnable(false);
        //加载Fragment
        if (SupportHelper.findFragment(getSupportFragmentManager(), LauncherSetPasswordFragment.class) == null) {
            // A saved hash under "password_md5_key" means a password was set, so the lock screen
            // loads; otherwise the set-password screen does. Nothing loads when a
            // LauncherSetPasswordFragment already exists.
            String md5 = PreferencesUtils.getInstance("PasswordBox").getString("password_md5_key");
            if (!TextUtils.isEmpty(md5)) {
                //密码不为空，密码验证Fragment
                loadRootFragment(R.id.frameLayout, PasswordLockFragment.newInstance());
            } else {
                //密码为空，设置密码Fragment
                loadRootFragment(R.id.frameLayout, LauncherSetPasswordFragment.newInstance());
            }
        }
        // The privacy dialog cannot be dismissed by touch or back. Declining shows a toast and
        // finishes after one second; accepting clears the first-run flag so the dialog does not
        // show again.
        if (SettingHelper.getIsFirst()) {
            UserPrivateDialog dialog = new UserPrivateDialog(this, new UserPrivateDialog.OnItemConfirm() {
                @Override
                public void onCancel() {
                    ToastUtil.showMsg("即将退出应用");
                    new Handler().postDelayed(() -> finish(), 1000);
                    //已拒绝
                }

                @Override
                public void onCommit() {
                    SettingHelper.setIsFirst(false);
                    //已同意
                }
            });
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();

        }

        // FLAG_SECURE blocks screenshots and blanks the recents preview; it is set unless the user
        // has allowed screenshots.
        if (SettingHelper.isScreenShot()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

    }


    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void onDestroy() {
        ViewUtil.fixInputMethodManagerLeak(this);
        super.onDestroy();
    }

    /**
     * 回调接口，返回RequestCode
     */
    public interface OnRequestPermissionListener {
        // 请求权限成功回调
        void onPermissionSuccess(int requestCode);

        void onPermissionFailure(int requestCode);

    }

    /**
     * 设置权限请求回调
     *
     * @param onRequestPermissionListener 返回回调，请求权限成功或者失败的回调
     */
    public void setOnRequestPermissionListener(OnRequestPermissionListener onRequestPermissionListener) {
        this.onRequestPermissionListener = onRequestPermissionListener;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on as a success whatever resultCode is; onPermissionFailure is
        // not called from here.
        if (onRequestPermissionListener != null){
            onRequestPermissionListener.onPermissionSuccess(requestCode);
        }

    }


    @Override
    public void onRestart() {
        super.onRestart();
        // Coming back to the foreground cancels the pending exit timer.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // With background exit on, leaving the screen starts a 60-second timer. The null check
        // keeps repeated onStop calls from stacking timers.
        if (SettingHelper.isBackValid()) {
            if (mSubscription == null) {
                mSubscription = Observable.timer(60 * 1000, TimeUnit.MILLISECONDS).subscribe(aLong -> {
                    finish();
                    // Ends the whole process, not just this activity, so any other screens close
                    // too.
                    System.exit(0);
                });
            }
        }
    }
}
