package com.alvolor.shsh.utils;

public class Constant {
    public static final String UM_KEY = "shsh_analytics_key";
    public static final String AGREE_URL = "file:///android_asset/agree.html";
    public static final String PRIVACY_URL = "file:///android_asset/privacy.html";
    /**
     * Set once TipDlg was accepted in this process; later reward ads skip the tip.
     */
    public static boolean agreed = false;
}
