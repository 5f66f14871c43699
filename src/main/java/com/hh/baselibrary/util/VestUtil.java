/*
 * Queries a remote switch service once with the app's package name and display name, then tells
 * the listener either to open a returned URL or to go to the main screen. The request runs through
 * OkHttp's enqueue, and both listener methods are called on its background thread, so callers have
 * to switch threads before touching views.
 */
package com.hh.baselibrary.util;

import android.content.Context;

import com.hh.baselibrary.R;
import com.hh.baselibrary.base.BaseApplication;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Asks the app-activity switch service in the background; the listener is called on that thread.
 */
public class VestUtil {
    /**
     * Exactly one of these two methods is called per startVestCheck: toMainActivity on network
     * failure, otherwise one of them chosen by the response.
     */
    public interface OnVestListener {
        void toH5(String url);

        void toMainActivity();
    }

    private final OnVestListener listener;

    public VestUtil(OnVestListener listener) {
        this.listener = listener;
    }

    public void startVestCheck() {
        Context context = BaseApplication.getContext();
        // The base URL comes from the vest_base_url string resource, and appId and name are
        // appended as encoded query parameters.
        HttpUrl url = HttpUrl.parse(context.getString(R.string.vest_base_url) + "appactivities/getAppActivityByAppIdAndName")
                .newBuilder()
                .addQueryParameter("appId", context.getPackageName())
                .addQueryParameter("name", context.getString(R.string.app_name))
                .build();
        // A fresh client per check; enqueue returns at once and one of the callbacks below runs
        // later.
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any network failure falls back to the main screen.
                listener.toMainActivity();
            }

            @Override
            public void onResponse(Call call, Response response) {
                //openFlag 为 true 时打开 url，其余情况（含解析失败）进入主界面
                String h5Url = null;
                // try-with-resources closes the body even when reading or parsing throws.
                try (ResponseBody body = response.body()) {
                    JSONObject json = new JSONObject(body.string());
                    // optBoolean gives false for a missing key, so a reply without openFlag leads
                    // to the main screen.
                    if (json.optBoolean("openFlag")) {
                        // h5Url stays null unless openFlag is true, and that null check alone
                        // picks the branch below.
                        h5Url = json.optString("url");
                    }
                } catch (Exception e) {
                    LogUtil.i("vest check failed: " + e);
                }
                if (h5Url != null) {
                    listener.toH5(h5Url);
                } else {
                    listener.toMainActivity();
                }
            }
        });
    }
}
