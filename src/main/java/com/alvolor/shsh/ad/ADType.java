package com.alvolor.shsh.ad;

/**
 * The ad kinds; getName() is the key of each one's switch in BaseAdApp.adSwitches.
 */
public enum ADType {
    XP("insert_screen"),
    REWARD("reward_video"),
    SPLASH("splash"),
    FEED("feed");

    private final String name;

    ADType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
