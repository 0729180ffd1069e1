/*
 * Robolectric tests of the app's ad rules, driven through the shared App instance and its
 * adSwitches map. They check which ad types count as enabled, that a resumed screen shows one
 * interstitial at a time with a cooldown, and that the reward gate runs its action only once a
 * reward ad is closed.
 */
package com.alvolor.shsh;

import static org.junit.Assert.*;

import com.alvolor.shsh.activity.FeedbackActivity;
import com.alvolor.shsh.ad.ADType;
import com.alvolor.shsh.frag.TipDlg;
import com.alvolor.shsh.utils.Constant;
import com.ralvotix.ad.item.XpItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class AdTest extends AppTest {

    @Test
    public void switchRules() {
        // Before the settings are read, every type is off and the SDK init starts.
        assertFalse(app.isAdEnabled(ADType.FEED));
        assertNotNull(app.getAdConfig());
        // Runs the posted SDK init so the readiness and per-type checks below see its result.
        idle(0);
        assertTrue(app.isAdSdkReady());
        assertFalse(app.isAdEnabled(null));
        for (ADType type : ADType.values()) {
            assertTrue(app.isAdEnabled(type));
        }
        // The value "2" turns feed off but keeps splash on, and for splash shouldShowSplashAd then
        // answers true once and false after.
        app.adSwitches.put("feed", "2");
        assertFalse(app.isAdEnabled(ADType.FEED));
        app.adSwitches.put("splash", "2");
        assertTrue(app.isAdEnabled(ADType.SPLASH));
        assertTrue(app.shouldShowSplashAd());
        assertFalse(app.shouldShowSplashAd());
        // A missing key counts as off, and the XP type is keyed by "insert_screen".
        app.adSwitches.remove("reward_video");
        assertFalse(app.isAdEnabled(ADType.REWARD));
        app.adSwitches.put("insert_screen", "0");
        assertFalse(app.isAdEnabled(ADType.XP));
        // An empty app id turns off a type even when its own switch is on.
        app.getAdConfig().appId = "";
        assertFalse(app.isAdEnabled(ADType.SPLASH));
    }

    @Test
    public void interstitialAfterResumeOneAtATimeWithCooldown() {
        agreed();
        ActivityController<FeedbackActivity> controller = Robolectric.buildActivity(FeedbackActivity.class).setup();
        FeedbackActivity feedback = controller.get();
        // The interstitial load is expected to finish between 200 and 300 ms after the resume.
        idle(200);
        assertNull(feedback.xpItem);
        idle(100);
        XpItem first = feedback.xpItem;
        assertNotNull(find(feedback.getWindow().getDecorView(), "广告"));
        // A resume while an interstitial is open keeps the same item instead of loading another.
        controller.pause().resume();
        idle(300);
        assertSame(first, feedback.xpItem);
        assertTrue(closeAd(feedback));
        assertNull(feedback.xpItem);
        controller.pause().resume();
        idle(300);
        assertNull(feedback.xpItem);
        // Moving the last ad time back 5000 ms puts it past the cooldown that blocked the previous
        // resume.
        feedback.lastAdTime -= 5000;
        controller.pause().resume();
        idle(300);
        assertNotNull(feedback.xpItem);
    }

    @Test
    public void rewardGateRunsTheResultOnlyAfterAWatchedAd() {
        agreed();
        // Switches interstitials off so closeAd can only find the reward ad.
        app.adSwitches.put("insert_screen", "0");
        FeedbackActivity activity = open(FeedbackActivity.class);
        int[] runs = {0};
        activity.showTipThenAd(ADType.REWARD, () -> runs[0]++);
        idle(0);
        ((TipDlg) activity.getSupportFragmentManager().findFragmentByTag("tip2")).getView().findViewById(R.id.close).performClick();
        idle(0);
        assertFalse(closeAd(activity));
        assertFalse(Constant.agreed);
        activity.showTipThenAd(ADType.REWARD, () -> runs[0]++);
        idle(0);
        ((TipDlg) activity.getSupportFragmentManager().findFragmentByTag("tip2")).getView().findViewById(R.id.ok).performClick();
        idle(0);
        assertTrue(Constant.agreed);
        assertEquals(0, runs[0]);
        assertTrue(closeAd(activity));
        assertEquals(1, runs[0]);
        // Once the tip was accepted, the ad comes without it.
        activity.showTipThenAd(ADType.REWARD, () -> runs[0]++);
        idle(0);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("tip2"));
        assertTrue(closeAd(activity));
        assertEquals(2, runs[0]);
        // With no reward id the gate shows a toast and skips the action.
        app.getAdConfig().rewardId = "";
        activity.showTipThenAd(ADType.REWARD, () -> runs[0]++);
        idle(0);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(" 稍后重试"));
        assertEquals(2, runs[0]);
    }
}
