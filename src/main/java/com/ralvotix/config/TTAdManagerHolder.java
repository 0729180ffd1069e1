package com.ralvotix.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTAdManagerHolder {

    /**
     * Starts the ad SDK for this app; the callback answers success() or fail(code, msg).
     */
    public static void init(Context context, String appId, String appName, TTAdSdk.Callback callback) {
        TTAdSdk.init(context, appId, appName, callback);
    }
}
