package com.alvolor.shsh.ad;

import com.ralvotix.ad.BaseAd;

public class Ad extends BaseAd {
    public ADType adType;

    public Ad(String codeId, ADType adType) {
        this(codeId, 0, adType);
    }

    /**
     * adWidth is the ad's width in px, for the feed ad; 0 lets it fill its container.
     */
    public Ad(String codeId, int adWidth, ADType adType) {
        super(codeId, adWidth);
        this.adType = adType;
    }
}
