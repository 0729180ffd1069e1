/*
 * Robolectric tests of the third tab: its rows open the agreement and privacy pages in WebActivity
 * and the feedback screen. The about row prefers an email app and otherwise copies the address,
 * and a feed ad fills the container once.
 */
package com.alvolor.shsh;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.net.Uri;
import android.view.View;

import com.alvolor.shsh.activity.FeedbackActivity;
import com.alvolor.shsh.activity.MainActivity;
import com.alvolor.shsh.activity.WebActivity;
import com.alvolor.shsh.frag.MeFragment;
import com.alvolor.shsh.utils.Constant;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MeTest extends AppTest {

    /**
     * Consents, opens MainActivity and selects the third tab.
     */
    MeFragment me() {
        agreed();
        MainActivity main = open(MainActivity.class);
        main.selectTab(2);
        idle(0);
        return (MeFragment) main.fragments[2];
    }

    @Test
    public void rowsOpenAgreementPrivacyAndFeedback() {
        MeFragment me = me();
        // INVISIBLE rather than GONE, so the hidden row keeps its space.
        assertEquals(View.INVISIBLE, me.binding.vip.getVisibility());
        me.binding.agree.performClick();
        Intent intent = next();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Constant.AGREE_URL, intent.getStringExtra("url"));
        me.binding.privacy.performClick();
        assertEquals(Constant.PRIVACY_URL, next().getStringExtra("url"));
        me.binding.feed.performClick();
        assertEquals(FeedbackActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aboutOpensEmailOrCopiesTheAddress() {
        MeFragment me = me();
        // With activity checking on, an intent no app handles is not recorded as started, so the
        // first click finds no mail app and falls back to the clipboard and a toast.
        shadowOf(app).checkActivities(true);
        me.binding.about.performClick();
        assertNull(next());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("feedback@mail.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        ComponentName mail = new ComponentName("mail.app", "mail.app.Compose");
        // Registering a component that takes SENDTO with mailto data makes the second click open
        // the email intent.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mail, filter);
        me.binding.about.performClick();
        assertEquals(Uri.parse("mailto:feedback@mail.example"), next().getData());
    }

    @Test
    public void feedAdShowsInTheContainer() {
        MeFragment me = me();
        assertNotNull(find(me.binding.container, "广告"));
        // Shown again, the tab keeps its feed ad rather than loading another.
        MainActivity main = (MainActivity) me.getActivity();
        // Both switches run with no idle between them, and the single idle(0) afterwards runs all
        // the work they posted.
        main.selectTab(0);
        main.selectTab(2);
        idle(0);
        assertEquals(1, me.binding.container.getChildCount());
    }
}
