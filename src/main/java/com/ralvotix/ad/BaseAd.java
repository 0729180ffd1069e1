package com.ralvotix.ad;

/**
 * What an ad request asks for: the code id of the placement and, for a feed ad, its width in px.
 */
public class BaseAd {
    public String codeId;
    public int adWidth;

    public BaseAd(String codeId, int adWidth) {
        this.codeId = codeId;
        this.adWidth = adWidth;
    }
}
