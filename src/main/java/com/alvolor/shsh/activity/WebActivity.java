/*
 * Shows the URL passed in the "url" extra in a WebView with JavaScript, DOM storage and zoom
 * enabled and caching turned off. A progress bar tracks loading. Links with a scheme other than
 * http or https go to external apps through ACTION_VIEW. The back button and the hardware back key
 * step back through the web history before closing, and onDestroy releases the WebView through
 * Utils.destroyWebView.
 */
package com.alvolor.shsh.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.plata.base.base.AbsBaseActivity;
import com.plata.base.utils.WeakHandler;
import com.alvolor.shsh.databinding.ActivityWebBinding;
import com.alvolor.shsh.utils.Utils;

public class WebActivity extends AbsBaseActivity {
    public ActivityWebBinding binding;
    public WeakHandler handler = new WeakHandler();
    /**
     * True while reported progress is below 100, and reset when it reaches 100.
     */
    public boolean pageLoading = false;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android refuses the launch.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebBinding.inflate(getLayoutInflater());
        // Padding goes on the container by hand because this class extends AbsBaseActivity, not
        // BaseActivity, so it does not get the status bar padding from setContentView.
        binding.container.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        setContentView(binding.getRoot());
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackOrFinish();
            }
        });
        var settings = binding.web.getSettings();
        // LOAD_NO_CACHE makes each load come from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setMediaPlaybackRequiresUserGesture(false);
        binding.web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 100 means loading is done and the bar is hidden; any lower value shows the bar
                // at that progress.
                if (newProgress == 100) {
                    pageLoading = false;
                    binding.progress.setVisibility(View.GONE);
                } else {
                    pageLoading = true;
                    binding.progress.setVisibility(View.VISIBLE);
                    binding.progress.setProgress(newProgress);
                }
            }
        });
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                final String scheme = uri.getScheme();
                // Returning true tells the WebView not to load the link itself; http and https
                // return false and load in place.
                if (!scheme.equals("http") && !scheme.equals("https")) {
                    openExternalApp(uri);
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }
        };
        binding.web.setWebViewClient(webViewClient);
        var url = getIntent().getStringExtra("url");
        settings.setDisplayZoomControls(true);
        binding.web.loadUrl(url);
    }

    private void goBackOrFinish() {
        // Steps back through the page history first, so the activity closes only when there is no
        // earlier page.
        if (binding.web.canGoBack()) {
            binding.web.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press is routed through the same history check as the on-screen back
        // button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            goBackOrFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void openExternalApp(Uri uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is released before super.onDestroy tears down the activity.
        Utils.destroyWebView(binding.web);
        super.onDestroy();
    }
}
