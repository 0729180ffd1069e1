/*
 * Robolectric tests of SplashActivity. On first launch a non-cancelable consent dialog leads to
 * agree or disagree, then SDK init and the splash ad before MainActivity. On later launches there
 * is no dialog, the splash switch takes effect, and a 5 s budget opens main even without an ad.
 * The consent dialog follows wall-clock time, so these tests sleep as well as idle.
 */
package com.alvolor.shsh;

import static org.junit.Assert.*;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import com.alvolor.shsh.activity.MainActivity;
import com.alvolor.shsh.activity.SplashActivity;
import com.alvolor.shsh.frag.RightDlg;
import com.alvolor.shsh.utils.Constant;
import com.alvolor.shsh.utils.Pref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class SplashTest extends AppTest {

    /**
     * After 1 s of looper time the dialog must not be up yet, a check made only if less than 1.5 s
     * of real time has passed. After a further 2.1 s of real sleep it is there and cannot be
     * cancelled.
     */
    RightDlg consent(SplashActivity splash, long openedAt) throws Exception {
        idle(1000);
        if (System.currentTimeMillis() - openedAt < 1500) {
            assertNull(splash.getSupportFragmentManager().findFragmentByTag("agree"));
        }
        Thread.sleep(2100);
        idle(100);
        RightDlg dlg = (RightDlg) splash.getSupportFragmentManager().findFragmentByTag("agree");
        assertFalse(dlg.isCancelable());
        return dlg;
    }

    @Test
    public void firstLaunchAgreeRunsInitThenSplashAdThenMain() throws Exception {
        long openedAt = System.currentTimeMillis();
        SplashActivity splash = open(SplashActivity.class);
        // Agreeing stores the consent, writes an init log under that tag and builds the ad config.
        consent(splash, openedAt).getView().findViewById(R.id.ok).performClick();
        assertTrue(Pref.getInstance(app).getBoolean("agree", false));
        assertTrue(ShadowLog.getLogsForTag("UMConfigure").stream().anyMatch(log -> log.msg.startsWith("init")));
        assertNotNull(app.getAdConfig());
        idle(500);
        assertNotNull(find(splash.binding.container, "广告"));
        // MainActivity waits until the splash ad is closed, then starts while the splash finishes.
        assertNull(next());
        assertTrue(closeAd(splash));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeClosesTheApp() throws Exception {
        long openedAt = System.currentTimeMillis();
        SplashActivity splash = open(SplashActivity.class);
        RightDlg dlg = consent(splash, openedAt);
        Spanned text = (Spanned) ((TextView) dlg.getView().findViewById(R.id.tv)).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The first span opens the agreement and the second the privacy page.
        links[0].onClick(dlg.getView());
        assertEquals(Constant.AGREE_URL, next().getStringExtra("url"));
        links[1].onClick(dlg.getView());
        assertEquals(Constant.PRIVACY_URL, next().getStringExtra("url"));
        // Cancel finishes without storing consent or starting anything.
        dlg.getView().findViewById(R.id.cancel).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(Pref.getInstance(app).getBoolean("agree", false));
        assertNull(next());
    }

    /**
     * Stores consent, sets the splash switch and opens the splash with the given intent, after
     * which no consent dialog may appear.
     */
    SplashActivity launchAfterConsent(String splashSwitch, Intent intent) throws Exception {
        agreed();
        app.adSwitches.put("splash", splashSwitch);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        Thread.sleep(100);
        idle(0);
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("agree"));
        return splash;
    }

    @Test
    public void laterLaunchSkipsConsentAndOpensMainWhenTheBudgetEnds() throws Exception {
        SplashActivity splash = launchAfterConsent("0", null);
        // Back is consumed while the splash waits.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // MainActivity starts at 5000 ms of looper time, not at 4900.
        idle(4900);
        assertNull(next());
        idle(100);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void backExtraOnlyFinishes() throws Exception {
        // The "back" extra makes the splash finish by 5000 ms instead of opening MainActivity.
        SplashActivity splash = launchAfterConsent("0", new Intent().putExtra("back", 1));
        idle(5000);
        assertTrue(splash.isFinishing());
        assertNull(next());
    }

    @Test
    public void splashSwitchTwoShowsASecondAdOnce() throws Exception {
        SplashActivity splash = launchAfterConsent("2", null);
        // With switch "2", closing the first ad brings a second one, and only closing that opens
        // MainActivity.
        assertTrue(closeAd(splash));
        idle(0);
        assertNull(next());
        assertTrue(closeAd(splash));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void failingSplashAdRetriesThenOpensMainWhenTheBudgetEnds() throws Exception {
        // An empty app id and splash id make the splash ad fail: nothing shows by 4000 ms, and
        // MainActivity opens by 5500 ms.
        app.initAdSdk("");
        app.getAdConfig().splashId = "";
        SplashActivity splash = launchAfterConsent("1", null);
        idle(4000);
        assertNull(next());
        assertNull(find(splash.binding.container, "广告"));
        idle(1500);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }
}
