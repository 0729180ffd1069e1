/*
 * The only item type for which TTBuilder calls onReward before onClose.
 */
package com.ralvotix.ad.item;

import com.bytedance.sdk.openadsdk.TTAd;

public class RewardItem extends AdItem {

    public RewardItem(TTAd ad) {
        super(ad);
    }
}
