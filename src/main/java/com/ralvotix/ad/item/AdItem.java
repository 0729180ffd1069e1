package com.ralvotix.ad.item;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAd;

/**
 * A loaded ad: shows the SDK's view in a container, or over a whole screen.
 */
public class AdItem {
    public TTAd ad;

    public AdItem(TTAd ad) {
        this.ad = ad;
    }

    public void show(ViewGroup container) {
        container.addView(ad.getView());
    }

    public void show(Activity activity) {
        show((ViewGroup) activity.findViewById(android.R.id.content));
    }

    public void destroy() {
        View view = ad.getView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
