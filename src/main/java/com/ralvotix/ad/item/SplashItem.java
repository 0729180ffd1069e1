/*
 * A splash ad; it uses AdItem's show into a container or over a whole screen.
 */
package com.ralvotix.ad.item;

import com.bytedance.sdk.openadsdk.TTAd;

public class SplashItem extends AdItem {

    public SplashItem(TTAd ad) {
        super(ad);
    }
}
