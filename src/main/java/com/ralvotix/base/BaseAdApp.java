package com.ralvotix.base;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.Gson;
import com.plata.base.aclr.utils.NetworkUtils;
import com.ralvotix.config.AdConfig;
import com.ralvotix.config.TTAdManagerHolder;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseAdApp extends Application {
    /**
     * Ad type name to its switch, "0" off, "1" on ("2" for a splash shown twice).
     */
    public final Map<String, String> adSwitches = new HashMap<>();
    public AdConfig adConfig;
    /**
     * True once the SDK start has answered, success or fail.
     */
    public boolean adSdkReady;

    public abstract Class getSplashActivityClass();

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public boolean isAdSdkReady() {
        return adSdkReady;
    }

    /**
     * Reads the ad settings once, then starts the ad SDK with the app id.
     */
    public void initAdSdk(String appName) {
        if (adConfig == null) {
            InputStreamReader reader = null;
            try {
                reader = new InputStreamReader(getAssets().open("ad_config.json"), "UTF-8");
                adConfig = new Gson().fromJson(reader, AdConfig.class);
                adSwitches.putAll(adConfig.switches);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            } finally {
                NetworkUtils.closeQuietly(reader);
            }
        }
        TTAdManagerHolder.init(this, adConfig.appId, appName, new TTAdSdk.Callback() {
            @Override
            public void success() {
                adSdkReady = true;
            }

            @Override
            public void fail(int code, String msg) {
                adSdkReady = true;
            }
        });
    }
}
