package com.ralvotix.config;

import java.util.Map;

/**
 * The ad settings of assets/ad_config.json: the app id, one code id per placement, and the
 * switches keyed by ad type name.
 */
public class AdConfig {
    public String appId;
    public String splashId;
    public String interstitialId;
    public String rewardId;
    public String nativeId;
    public Map<String, String> switches;
}
