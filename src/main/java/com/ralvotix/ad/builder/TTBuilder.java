/*
 * Loads an ad through TTAdSdk.load with the BaseAd's code id and width, and wraps the returned
 * TTAd in the item class that belongs to the method called. All four public methods share load and
 * differ only in the constructor they pass as itemOf. On success the close hook is set before
 * onLoad, so a caller that shows the ad right away still gets onClose. A failure goes to onError,
 * with the SDK's code and message swapped into the listener's argument order.
 */
package com.ralvotix.ad.builder;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAd;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ralvotix.ad.AdListener;
import com.ralvotix.ad.BaseAd;
import com.ralvotix.ad.item.AdItem;
import com.ralvotix.ad.item.FeedItem;
import com.ralvotix.ad.item.RewardItem;
import com.ralvotix.ad.item.SplashItem;
import com.ralvotix.ad.item.XpItem;

import java.util.function.Function;

/**
 * Loads each kind of ad for a BaseAd's code id through the ad SDK and reports to the listener.
 */
public class TTBuilder {

    public void loadSplash(Activity activity, BaseAd baseAd, AdListener<SplashItem> listener) {
        load(activity, baseAd, listener, SplashItem::new);
    }

    public void loadXp(Activity activity, BaseAd baseAd, AdListener<XpItem> listener) {
        load(activity, baseAd, listener, XpItem::new);
    }

    public void loadReward(Activity activity, BaseAd baseAd, AdListener<RewardItem> listener) {
        load(activity, baseAd, listener, RewardItem::new);
    }

    public void loadFeed(Activity activity, BaseAd baseAd, AdListener<FeedItem> listener) {
        load(activity, baseAd, listener, FeedItem::new);
    }

    /**
     * itemOf decides the AdItem subclass, so the instanceof check below can tell reward ads apart
     * without a separate flag.
     */
    private <T extends AdItem> void load(Activity activity, BaseAd baseAd, AdListener<T> listener, Function<TTAd, T> itemOf) {
        TTAdSdk.load(activity, baseAd.codeId, baseAd.adWidth, new TTAdSdk.LoadListener() {
            @Override
            public void onLoad(TTAd ad) {
                T item = itemOf.apply(ad);
                ad.setOnCloseListener(() -> {
                    // The close control only exists on a shown ad, so a closed reward ad was watched.
                    if (item instanceof RewardItem) {
                        listener.onReward();
                    }
                    listener.onClose(item);
                });
                listener.onLoad(item);
            }

            @Override
            public void onError(int code, String msg) {
                listener.onError(msg, code);
            }
        });
    }
}
