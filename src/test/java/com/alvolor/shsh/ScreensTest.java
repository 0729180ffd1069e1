/*
 * Robolectric tests of the secondary screens: WebActivity's progress bar, history, link and
 * certificate handling, FeedbackActivity's checks and delayed submit, and VipActivity's plan grid,
 * agreement link and buttons. Web callbacks are driven directly through ShadowWebView's stored
 * clients rather than by real page loads.
 */
package com.alvolor.shsh;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.shsh.activity.FeedbackActivity;
import com.alvolor.shsh.activity.VipActivity;
import com.alvolor.shsh.activity.WebActivity;
import com.alvolor.shsh.frag.FeedDlg;
import com.alvolor.shsh.utils.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class ScreensTest extends AppTest {

    /**
     * Opens WebActivity with the agreement URL as its url extra.
     */
    WebActivity web() {
        Intent intent = new Intent(app, WebActivity.class).putExtra("url", Constant.AGREE_URL);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    @Test
    public void webLoadsWithProgressAndBackGoesThroughHistory() {
        WebActivity web = web();
        ShadowWebView view = shadowOf(web.binding.web);
        assertEquals(Constant.AGREE_URL, view.getLastLoadedUrl());
        // Progress below 100 shows the bar at that value, and 100 hides it.
        view.getWebChromeClient().onProgressChanged(web.binding.web, 40);
        assertEquals(View.VISIBLE, web.binding.progress.getVisibility());
        assertEquals(40, web.binding.progress.getProgress());
        view.getWebChromeClient().onProgressChanged(web.binding.web, 100);
        assertEquals(View.GONE, web.binding.progress.getVisibility());
        // Two history entries make going back possible, so the back key calls goBack once and the
        // activity stays, while the toolbar back button finishes it.
        view.pushEntryToHistory(Constant.AGREE_URL);
        view.pushEntryToHistory(Constant.PRIVACY_URL);
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, view.getGoBackInvocations());
        assertFalse(web.isFinishing());
        web.binding.back.performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void webHandsOtherSchemesOnAndCancelsOnCertificateErrors() {
        WebActivity web = web();
        WebViewClient client = shadowOf(web.binding.web).getWebViewClient();
        // https stays in the WebView, while another scheme is handed to an ACTION_VIEW intent with
        // the same URL.
        assertFalse(client.shouldOverrideUrlLoading(web.binding.web, "https://localhost/page"));
        assertTrue(client.shouldOverrideUrlLoading(web.binding.web, "tel:10086"));
        Intent intent = next();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("tel:10086", intent.getDataString());
        boolean[] cancelled = {false};
        // A handler overriding only cancel, passed with a null error, shows the client cancels
        // without reading the error.
        client.onReceivedSslError(web.binding.web, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        assertTrue(cancelled[0]);
    }

    @Test
    public void feedbackGivesItsThreeAnswers() {
        FeedbackActivity feedback = open(FeedbackActivity.class);
        feedback.binding.et.setText("好用");
        // The counter shows the characters typed out of 100.
        assertEquals("2/100", feedback.binding.tv.getText().toString());
        feedback.binding.ok.performClick();
        // Checks come in order: a type must be chosen first, then the text must not be blank, and
        // two spaces count as blank.
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        feedback.binding.type.performClick();
        idle(0);
        ((FeedDlg) feedback.getSupportFragmentManager().findFragmentByTag("type")).binding.type1.performClick();
        idle(0);
        assertEquals("功能bug", feedback.binding.type.getText().toString());
        feedback.binding.et.setText("  ");
        feedback.binding.ok.performClick();
        assertEquals("请描述您的建议或问题", ShadowToast.getTextOfLatestToast());
        feedback.binding.et.setText("好用");
        feedback.binding.ok.performClick();
        // A valid submit has not finished at 400 ms but has shown its toast and finished by 500
        // ms.
        idle(400);
        assertFalse(feedback.isFinishing());
        idle(100);
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void vipListsPlansSelectsOneAndLinksTheAgreement() {
        VipActivity vip = open(VipActivity.class);
        RecyclerView list = vip.binding.list;
        // Three plans in a three-column grid.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(0);
        // Measures and lays out after the click so the holders reflect the new selection, where
        // only position 1 is selected.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertTrue(list.findViewHolderForAdapterPosition(1).itemView.isSelected());
        assertFalse(list.findViewHolderForAdapterPosition(0).itemView.isSelected());
        Spanned text = (Spanned) vip.binding.agree.getText();
        // The first clickable span of the agreement text opens the agreement page.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(vip.binding.agree);
        assertEquals(Constant.AGREE_URL, next().getStringExtra("url"));
        // The buy button starts nothing and leaves the screen open, and back finishes it.
        vip.binding.btn.performClick();
        assertNull(next());
        assertFalse(vip.isFinishing());
        vip.binding.back.performClick();
        assertTrue(vip.isFinishing());
    }
}
