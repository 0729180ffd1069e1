/*
 * A feed ad whose show(activity, container) ignores the activity and adds the ad's view to the
 * container.
 */
package com.ralvotix.ad.item;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAd;

public class FeedItem extends AdItem {

    public FeedItem(TTAd ad) {
        super(ad);
    }

    public void show(Activity activity, ViewGroup container) {
        show(container);
    }
}
