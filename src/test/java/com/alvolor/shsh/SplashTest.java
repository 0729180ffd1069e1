package com.alvolor.shsh;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.KeyEvent;

import com.alvolor.shsh.activity.MainActivity;
import com.alvolor.shsh.activity.SplashActivity;
import com.alvolor.shsh.frag.RightDlg;
import com.alvolor.shsh.utils.Pref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class SplashTest extends AppTest {

    RightDlg consent(SplashActivity splash) throws Exception {
        idle(1000);
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("agree"));
        Thread.sleep(2100);
        idle(100);
        RightDlg dlg = (RightDlg) splash.getSupportFragmentManager().findFragmentByTag("agree");
        assertFalse(dlg.isCancelable());
        return dlg;
    }

    @Test
    public void firstLaunchAgreeRunsInitThenSplashAdThenMain() throws Exception {
        SplashActivity splash = open(SplashActivity.class);
        consent(splash).getView().findViewById(R.id.ok).performClick();
        assertTrue(Pref.getInstance(app).getBoolean("agree", false));
        assertTrue(ShadowLog.getLogsForTag("UMConfigure").stream().anyMatch(log -> log.msg.startsWith("init")));
        assertNotNull(app.getAdConfig());
        idle(500);
        assertNotNull(find(splash.binding.container, "广告"));
        assertNull(next());
        assertTrue(closeAd(splash));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeClosesTheApp() throws Exception {
        SplashActivity splash = open(SplashActivity.class);
        consent(splash).getView().findViewById(R.id.cancel).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(Pref.getInstance(app).getBoolean("agree", false));
        assertNull(next());
    }
}
