/*
 * Base class for the app's screens that checks App's per-type ad switch before each ad request,
 * builds Ad objects from the shared ad config, and hands them to BaseAdActivity. Subclasses supply
 * adType(), which scheduleLoadAd and loadAd use for the interstitial. showTipThenAd puts TipDlg in
 * front of reward ads until Constant.agreed is set. It also pads content below the status bar and
 * applies one shared font to view trees.
 */
package com.alvolor.shsh.activity;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvotix.base.BaseAdActivity;
import com.alvolor.shsh.App;
import com.alvolor.shsh.ad.ADType;
import com.alvolor.shsh.ad.Ad;
import com.alvolor.shsh.frag.BaseDialogFragment;
import com.alvolor.shsh.frag.TipDlg;
import com.alvolor.shsh.utils.Constant;
import com.alvolor.shsh.utils.Utils;

abstract public class BaseActivity extends BaseAdActivity {
    /**
     * Created when the class is first initialized, so App.getInstance() must already return the
     * application by then; one instance is shared by every subclass.
     */
    public static Typeface typeface = Typeface.createFromAsset(App.getInstance().getAssets(), "fonts/SuCaiJiShiKangKangTi-2.ttf");

    @Override
    public void scheduleLoadAd() {
        // When this screen's type is disabled, the superclass scheduling is skipped entirely and
        // no load is ever queued.
        if (!App.getInstance().isAdEnabled(adType()))
            return;
        super.scheduleLoadAd();
    }

    @Override
    public void loadAd() {
        // Uses the config's interstitial ID, tagged with this screen's own type.
        showXpAd(new Ad(App.getInstance().getAdConfig().interstitialId, adType()));
    }

    public abstract ADType adType();

    /**
     * Does nothing when the given type is disabled; adWidth is handed through to the Ad.
     */
    public void showNativeAd(ADType adType, ViewGroup parent, int adWidth) {
        if (!App.getInstance().isAdEnabled(adType)) {
            return;
        }
        super.showFeedAd(new Ad(App.getInstance().getAdConfig().nativeId, adWidth, adType), parent);
    }

    /**
     * Static so the anonymous dismiss listener in showTipThenAd can start the reward ad on its
     * enclosing activity.
     */
    public static void runRewardAd(BaseActivity activity, Runnable runnable, ADType adType) {
        activity.showRewardAd(runnable,adType);
    }

    public final void showRewardAd(Runnable runnable,ADType adType) {
        super.showRewardAd(new Ad(App.getInstance().getAdConfig().rewardId,adType),runnable);
    }

    public void showTipThenAd(ADType adType,Runnable runnable) {
        // A disabled type still runs the action at once, just with no ad in front of it.
        if (!App.getInstance().isAdEnabled(adType)){
            if (runnable != null){
                runnable.run();
            }
            return;
        }
        if (!Constant.agreed) {
            BaseDialogFragment dlg = new TipDlg();
            dlg.setOnDismissListener(new BaseDialogFragment.OnDismissListener() {

                @Override
                public void onResult(boolean success, Object data) {
                    // Dismissing without success drops the runnable, so the guarded action never
                    // runs.
                    if (!success) {
                        return;
                    }
                    // Set before the ad starts, so later calls go straight to showRewardAd without
                    // the tip.
                    Constant.agreed = true;
                    runRewardAd(BaseActivity.this, runnable,adType);
                }
            });
            dlg.show(getSupportFragmentManager(), "tip2");
        } else {
            showRewardAd(runnable,adType);
        }
    }

    public boolean usesStatusBarPadding() {
        return true;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        if (usesStatusBarPadding()) {
            // Replaces all existing padding on the root, keeping only a top inset equal to the
            // status bar height; only this View overload applies it.
            view.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        }
    }

    public void setTypeface(View view) {
        // Depth-first walk; TextView subclasses such as Button or EditText get the font, and other
        // leaf views are left as they are.
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            int count = ((ViewGroup) view).getChildCount();
            for (int i = 0; i < count; i++) {
                setTypeface(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
