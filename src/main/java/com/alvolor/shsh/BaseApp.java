/*
 * Application base that starts the analytics and ad SDKs only once the stored "agree" flag is set.
 * It decides, per ad type, whether an ad may show, using the string switches in adSwitches. Insert
 * and video types must also pass an overall XP or REWARD switch. Splash also accepts "2", which
 * shouldShowSplashAd honours only on the first call.
 */
package com.alvolor.shsh;

import android.text.TextUtils;

import com.ralvotix.base.BaseAdApp;
import com.alvolor.shsh.ad.ADType;
import com.alvolor.shsh.utils.Constant;
import com.alvolor.shsh.utils.Pref;
import com.umeng.commonsdk.UMConfigure;

public abstract class BaseApp extends BaseAdApp {

    public boolean firstLaunch = true;

    public void initSdk() {
        UMConfigure.init(this, Constant.UM_KEY, "", UMConfigure.DEVICE_TYPE_PHONE, "");
        initAdSdk(getString(R.string.app_name));
    }

    public boolean isAdEnabled(ADType adType) {
        if (adType == null) {
            return false;
        }
        // With no ad config or app id yet, it asks the ad SDK to start and reports the type as
        // disabled for this call.
        if (getAdConfig() == null || TextUtils.isEmpty(getAdConfig().appId)) {
            initAdSdk(getString(R.string.app_name));
            return false;
        }
        // 插屏、激励视频的总开关为 "0" 时，对应类型不显示
        if (adType.getName().contains("insert")) {
            String property = adSwitches.get(ADType.XP.getName());
            if ("0".equals(property)) {
                return false;
            }
        } else if (adType.getName().contains("video")) {
            String reward = adSwitches.get(ADType.REWARD.getName());
            if ("0".equals(reward)) {
                return false;
            }
        }
        // Example: a switch of "1" enables any type, and "2" enables only SPLASH. A missing value
        // or anything else disables the type.
        String property = adSwitches.get(adType.getName());
        if ("1".equals(property)) {
            return true;
        }
        if (adType == ADType.SPLASH && "2".equals(property)) {
            return true;
        }
        return false;
    }

    public boolean shouldShowSplashAd() {
        // firstLaunch is cleared on every call, so only the first call on this instance can return
        // true.
        boolean first = firstLaunch && "2".equals(adSwitches.get(ADType.SPLASH.getName()));
        firstLaunch = false;
        return first;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // preInit runs on every start, while the full initSdk waits for the saved consent flag.
        UMConfigure.preInit(this, Constant.UM_KEY, "");
        if (Pref.getInstance(this).getBoolean("agree", false)) {
            initSdk();
        }
    }
}
