/*
 * Unlocks the app with a six-digit PIN or a fingerprint. initView reads the stored MD5 of the PIN
 * from the "PasswordBox" preferences and leaves at once if none exists. Digits build up in
 * currPassword, and onChange hashes and compares them on the sixth digit, either replacing this
 * screen with LuckListFragment or counting a failure. Five failures store an unlock time one
 * minute ahead and start a per-second countdown. That stored time relocks the screen if it is
 * reopened within the minute. A fingerprint match takes the same exit as a correct PIN.
 */
package com.ji.box.view.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.hh.baselibrary.ui.BaseUI;
import com.hh.baselibrary.util.Md5Util;
import com.hh.baselibrary.util.PreferencesUtils;
import com.hh.baselibrary.util.ToastUtil;
import com.ji.box.R;

import io.reactivex.observers.DisposableObserver;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import zwh.com.lib.FPerException;
import zwh.com.lib.IdentificationInfo;
import zwh.com.lib.RxFingerPrinter;

public class PasswordLockFragment extends BaseUI.MyFragment implements View.OnClickListener {


    @BindView(R.id.inputNumTv)
    TextView inputNumTv;
    @BindViews({R.id.num0Btn, R.id.num1Btn, R.id.num2Btn, R.id.num3Btn, R.id.num4Btn, R.id.num5Btn, R.id.num6Btn, R.id.num7Btn, R.id.num8Btn, R.id.num9Btn})
    List<View> numViews;
    @BindView(R.id.repeatBtn)
    View repeatBtn;
    @BindView(R.id.cleanBtn)
    View cleanBtn;
    @BindView(R.id.infoTv)
    TextView infoTv;
    @BindView(R.id.errorFingerPrinterImg)
    ImageView errorFingerPrinterImg;
    private String currPassword = "";
    private PreferencesUtils mPreferencesUtils;
    private String passwordMD5;
    /**
     * Failed PIN attempts; reset only when a running countdown ends.
     */
    private int errorCount = 0;
    /**
     * True while locked; onClick ignores every button while it is set.
     */
    private boolean isLock = false;
    /**
     * Countdown subscription; non-null only while the countdown is running.
     */
    private Subscription mSubscriber;
    private RxFingerPrinter rxFingerPrinter;

    public static PasswordLockFragment newInstance() {
        return new PasswordLockFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_password_lock;

    }

    @Override
    protected String setTitle() {
        return null;
    }

    @Override
    protected void initView(View view) {
        setSwipeBackEnable(false);
        mPreferencesUtils = PreferencesUtils.getInstance("PasswordBox");
        // Runs before the click listeners are attached, so a lock still in force sets isLock and
        // the first taps are already ignored.
        isLockTime();
        initFingerPrinter();
        passwordMD5 = mPreferencesUtils.getString("password_md5_key");

        // With no stored hash the screen pops right away and the keypad listeners are never
        // attached.
        if (TextUtils.isEmpty(passwordMD5)) {
            ToastUtil.showMsg("密码已被清除");
            pop();
        } else {
            onChange();
            repeatBtn.setOnClickListener(this);
            cleanBtn.setOnClickListener(this);
            for (View numView : numViews) {
                numView.setOnClickListener(this);
            }

        }
    }

    private void isLockTime() {
        // Remaining lock time is the stored unlock time minus now. Example: stored now+45000 gives
        // 45000, so the screen shows 45S and locks. Only values strictly between 0 and 60000 lock;
        // a time further ahead is ignored.
        long time = mPreferencesUtils.getLong("password_lock_time_key") - System.currentTimeMillis();
        if (time > 0 && time < 60 * 1000) {
            infoTv.setText("已被锁定，等待解锁:" + time / 1000 + "S");
            isLock = true;
            startCountTime();
        }
    }

    private void initFingerPrinter() {
        // The host context is cast to Activity, so this fragment must live in an Activity.
        rxFingerPrinter = new RxFingerPrinter((Activity) context);

        DisposableObserver<IdentificationInfo> observer = new DisposableObserver<IdentificationInfo>() {
            @Override
            protected void onStart() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // Any stream error flashes the error image for one second.
                errorFingerPrinterImg.setVisibility(View.VISIBLE);
                errorFingerPrinterImg.postDelayed(() -> errorFingerPrinterImg.setVisibility(View.GONE), 1000);

            }

            @Override
            public void onNext(IdentificationInfo identificationInfo) {
                // Success unlocks the same way as a correct PIN. A failure with an exception whose
                // code is not 4 shows its message and flashes the error image for 800 ms; code 4
                // or a missing exception stays silent.
                if (identificationInfo.isSuccessful()) {
                    initIndexFragment();
                } else {
                    FPerException exception = identificationInfo.getException();
                    if (exception != null && exception.getCode() != 4) {

                        ToastUtil.showMsg(exception.getDisplayMessage());
                        errorFingerPrinterImg.setVisibility(View.VISIBLE);
                        errorFingerPrinterImg.postDelayed(() -> errorFingerPrinterImg.setVisibility(View.GONE), 800);
                    }
                }
            }
        };
        rxFingerPrinter.begin().subscribe(observer);
    }

    @Override
    public void onClick(View view) {
        // While locked, even repeatBtn and cleanBtn do nothing.
        if (errorCount >= 5 || isLock) {
            return;
        }
        switch (view.getId()) {
            case R.id.cleanBtn:
                if (currPassword.length() > 0) {
                    currPassword = currPassword.substring(0, currPassword.length() - 1);
                }
                onChange();
                break;
            case R.id.repeatBtn:
                // repeatBtn finishes the whole host Activity instead of popping this fragment.
                getActivity().finish();
                break;
            default:
                // Digit buttons append their own label text. onChange resets the input on the
                // sixth digit, so the input normally never passes six characters.
                if (currPassword.length() <= 6) {
                    currPassword += ((Button) view).getText();
                }
                onChange();
                break;
        }
    }

    private void startCountTime() {
        // Ticks each second on the io scheduler and is observed on the main thread to update
        // infoTv. Each tick recomputes the seconds left from the stored time instead of counting
        // down, so the value stays right across restarts. Example: stored now+60000 shows about 59
        // on the first tick.
        mSubscriber = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    int count = (int) (mPreferencesUtils.getLong("password_lock_time_key") - System.currentTimeMillis()) / 1000;
                    if (count > 0) {
                        infoTv.setText("已被锁定，等待解锁:" + count + "S");
                    } else {
                        endCountTime();
                    }

                });
    }

    private void endCountTime() {
        // Acts only if a countdown is running; it then resets errorCount and isLock so the keypad
        // works again.
        if (mSubscriber != null) {
            mSubscriber.unsubscribe();
            mSubscriber = null;
            errorCount = 0;
            isLock = false;
            infoTv.setText("使用指纹或密码解锁");
        }
    }

    /**
     * Redraws the dots on every change but checks the PIN only at exactly six characters. A
     * mismatch clears the input and counts a failure. Example: the third and fourth failures toast
     * 2 and 1 chances left, and the fifth locks.
     */
    private void onChange() {
        setPasswordColor();
        if (currPassword.length() == 6) {
            String md5 = Md5Util.getMD5(currPassword.getBytes());
            if (passwordMD5.equals(md5)) {
                initIndexFragment();
            } else {
                currPassword = "";
                errorCount++;
                if (errorCount >= 5) {
                    isLock = true;
                    // Persisted, not kept in memory, so isLockTime can restore the lock when the
                    // screen is recreated within the minute.
                    mPreferencesUtils.putLong("password_lock_time_key", 60 * 1000 + System.currentTimeMillis());
                    startCountTime();
                } else if (errorCount >= 3) {
                    ToastUtil.showMsg(String.format("还剩%1d次机会，系统将锁定", 5 - errorCount));
                }
                // Redraws after clearing so all six dots show as empty.
                setPasswordColor();
            }


        }
    }


    /**
     * Draws six markers, filled for each entered digit. Example: two digits give ●●○○○○.
     */
    private void setPasswordColor() {
        StringBuilder builder = new StringBuilder();
        for (int i = 1; i <= 6; i++) {
            if (i <= currPassword.length()) {
                builder.append("●");
            } else {
                builder.append("○");
            }
        }
        inputNumTv.setText(builder);
    }


    private void initIndexFragment() {
        // Fingerprint listening stops before startWithPop replaces this fragment, so a late match
        // cannot navigate a second time.
        rxFingerPrinter.stopListening();
        startWithPop(LuckListFragment.newInstance());
    }

    @Override
    protected void onFirstLoadData() {

    }

    @Override
    public void onDestroy() {
        // Stops fingerprint listening and any running countdown when the fragment is destroyed
        // without unlocking.
        rxFingerPrinter.stopListening();
        if (mSubscriber != null) {
            mSubscriber.unsubscribe();
        }
        super.onDestroy();
    }
}
