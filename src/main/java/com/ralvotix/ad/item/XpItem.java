/*
 * The item that loadXp returns; all of its behavior comes from AdItem.
 */
package com.ralvotix.ad.item;

import com.bytedance.sdk.openadsdk.TTAd;

public class XpItem extends AdItem {

    public XpItem(TTAd ad) {
        super(ad);
    }
}
