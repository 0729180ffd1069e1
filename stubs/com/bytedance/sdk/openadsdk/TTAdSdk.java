/*
 * Stand-in for the ad SDK, which no registry serves (an ad service is not rebuilt here). It starts
 * for any non-empty app id, and every ad it serves is a plain placeholder view (TTAd). It answers
 * on the main looper.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public interface LoadListener {
        void onLoad(TTAd ad);

        void onError(int code, String msg);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean started;

    public static void init(Context context, String appId, String appName, Callback callback) {
        MAIN.post(() -> {
            started = !TextUtils.isEmpty(appId);
            if (started) {
                callback.success();
            } else {
                callback.fail(4000, "app id is empty");
            }
        });
    }

    /**
     * width: the ad's width in px, or 0 to fill its container.
     */
    public static void load(Context context, String codeId, int width, LoadListener listener) {
        MAIN.post(() -> {
            if (!started) {
                listener.onError(4001, "ad sdk not started");
            } else if (TextUtils.isEmpty(codeId)) {
                listener.onError(4002, "code id is empty");
            } else {
                listener.onLoad(new TTAd(context, width));
            }
        });
    }
}
