/*
 * Activity base that loads and shows feed, rewarded and interstitial (XP) ads through TTBuilder
 * and tracks their lifetimes. On resume it posts the subclass's loadAd 300 ms later, but only when
 * no interstitial is shown or loading and at least 5 s have passed since the last ad closed.
 * onPause cancels that pending task. Feed items are kept in feedItems and destroyed with the
 * activity. Closing an interstitial or rewarded ad stamps lastAdTime through markAdShown, which
 * drives the 5 s gap.
 */
package com.ralvotix.base;

import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.CallSuper;

import com.plata.base.base.AbsBaseActivity;
import com.plata.base.utils.WeakHandler;
import com.ralvotix.ad.AdListener;
import com.ralvotix.ad.BaseAd;
import com.ralvotix.ad.builder.TTBuilder;
import com.ralvotix.ad.item.FeedItem;
import com.ralvotix.ad.item.RewardItem;
import com.ralvotix.ad.item.XpItem;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdActivity extends AbsBaseActivity {

    public WeakHandler handler = new WeakHandler();
    /**
     * Epoch millis of the last interstitial or rewarded close; the initial 0 lets the first gap
     * check pass.
     */
    public long lastAdTime = 0;
    public abstract void loadAd();
    /**
     * A single shared instance, so onPause can cancel exactly the callback that scheduleLoadAd
     * posted.
     */
    public Runnable loadAdTask = new Runnable() {
        @Override
        public void run() {
            loadAd();
        }
    };

    /**
     * The interstitial now on screen, or null; it is set on load and cleared when that same item
     * closes.
     */
    public XpItem xpItem;
    // True from a load's start until it answers.
    public boolean xpLoading;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys feed ads still held here, since closed ones have already been removed from the
        // list.
        for (FeedItem item : feedItems) {
            item.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(loadAdTask);
    }

    @Override
    public void onResume() {
        super.onResume();
        scheduleLoadAd();
    }

    public void showFeedAd(BaseAd baseAd, ViewGroup container) {
        new TTBuilder().loadFeed(this, baseAd, new AdListener<FeedItem>() {
            @Override
            public void onLoad(FeedItem item) {
                // A feed ad that arrives after the activity is finishing or destroyed is destroyed
                // at once, not shown or kept.
                if (isDestroyed() || isFinishing()) {
                    item.destroy();
                    return;
                }
                item.show(BaseAdActivity.this, container);
                feedItems.add(item);
            }

            @Override
            public void onClose(FeedItem item) {
                // Clears the whole container, not only this ad's views, before dropping the item
                // from feedItems.
                container.removeAllViews();
                item.destroy();
                feedItems.remove(item);
            }

            @Override
            public void onError(String msg, int code) {
            }
        });
    }

    public void showRewardAd(BaseAd baseAd, Runnable onSuccess) {
        new TTBuilder().loadReward(this, baseAd, new AdListener<RewardItem>() {
            @Override
            public void onLoad(RewardItem item) {
                item.show(BaseAdActivity.this);
            }

            @Override
            public void onClose(RewardItem item) {
                markAdShown();
                item.destroy();
                // onSuccess runs only if onReward fired before the close.
                if (rewarded) {
                    if (onSuccess != null) {
                        onSuccess.run();
                    }
                }
            }

            @Override
            public void onError(String msg, int code) {
                // Code 0 counts as success: onSuccess runs without any ad shown. Any other code
                // shows a toast and never calls onSuccess.
                if (code != 0) {
                    Toast.makeText(BaseAdActivity.this, msg + " 稍后重试", Toast.LENGTH_SHORT).show();
                } else {
                    if (onSuccess != null) {
                        onSuccess.run();
                    }
                }
            }

            // Each showRewardAd call builds its own listener, so this flag covers only that one
            // load.
            private boolean rewarded = false;

            @Override
            public void onReward() {
                rewarded = true;
            }
        });
    }

    public final List<FeedItem> feedItems = new ArrayList<>();
    public boolean hasFeedItems() {
        return !feedItems.isEmpty();
    }

    public void scheduleLoadAd() {
        // Example: an ad closed at t and a resume at t+3000 ms gives 3000 < 5000, so nothing is
        // posted and this method queues no later retry.
        if (xpItem == null && !xpLoading && (System.currentTimeMillis() - lastAdTime) >= 5000L) {
            handler.postDelayed(loadAdTask, 300);
        }
    }

    public void showXpAd(BaseAd baseAd) {
        // Set before the request, so scheduleLoadAd skips while it is pending; onLoad and onError
        // both clear it.
        xpLoading = true;
        new TTBuilder().loadXp(this, baseAd, new AdListener<XpItem>() {
            @Override
            public void onLoad(XpItem item) {
                xpLoading = false;
                xpItem = item;
                xpItem.show(BaseAdActivity.this);
            }

            @Override
            public void onClose(XpItem item) {
                markAdShown();
                // The field is cleared only while it still refers to this item, so a newer
                // interstitial is not forgotten.
                if (xpItem == item) {
                    xpItem = null;
                }
                item.destroy();
            }

            @Override
            public void onError(String msg, int code) {
                xpLoading = false;
            }
        });
    }

    /**
     * Overrides must call super so that lastAdTime keeps feeding the 5 s check in scheduleLoadAd.
     */
    @CallSuper
    public void markAdShown() {
        lastAdTime = System.currentTimeMillis();
    }
}
