/*
 * Static helpers for screen metrics, permissions, audio, text links, web views and the clipboard.
 * Audio goes through Source, a step that sets a MediaPlayer's data source: fileSource and
 * assetSource build one, prepare turns it into a ready player, and play or measure use that player
 * and then release it. Several helpers read App.getInstance(), so the application must exist
 * before they are called.
 */
package com.alvolor.shsh.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alvolor.shsh.App;
import com.alvolor.shsh.activity.WebActivity;
import com.alvolor.shsh.it.DurationListener;

import java.io.File;

public class Utils {

    public static int getStatusBarHeight(Context context) {
        // Looks the height up by name as the framework's own dimen; when no such resource exists
        // the id is 0 and the method returns 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void playFile(File file) {
        play(fileSource(file));
    }

    public static void playAsset(String asset) {
        play(assetSource(asset));
    }

    public static void measureFileDuration(File file, DurationListener listener) {
        measure(fileSource(file), listener);
    }

    public static void measureAssetDuration(String asset, DurationListener listener) {
        measure(assetSource(asset), listener);
    }

    public interface Source {
        void setTo(MediaPlayer player) throws Exception;
    }

    public static Source fileSource(File file) {
        // Nothing is opened until setTo runs, so a missing file shows up only in prepare, which
        // then returns null.
        return player -> player.setDataSource(file.getAbsolutePath());
    }

    public static Source assetSource(String asset) {
        return player -> {
            // openFd works only for assets stored uncompressed; the descriptor gives the sound's
            // offset and length within the package, and try-with-resources closes it after
            // setDataSource.
            try (AssetFileDescriptor fd = App.getInstance().getAssets().openFd(asset)) {
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            }
        };
    }

    /**
     * A prepared player, or null when the source can't be read (the failure is printed).
     */
    public static MediaPlayer prepare(Source source) {
        MediaPlayer player = new MediaPlayer();
        try {
            source.setTo(player);
            player.prepare();
            return player;
        } catch (Exception e) {
            e.printStackTrace();
            // The failed player is released here, so callers get only null and never a player left
            // to clean up.
            player.release();
            return null;
        }
    }

    public static void play(Source source) {
        MediaPlayer player = prepare(source);
        if (player != null) {
            // Each call makes its own player, so quick taps overlap instead of cutting off earlier
            // sounds; each player releases itself when it finishes.
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }

    public static void measure(Source source, DurationListener listener) {
        MediaPlayer player = prepare(source);
        if (player != null) {
            // The length is read before release, because a released player can't report it; when
            // the source fails, the listener is not called.
            int duration = player.getDuration();
            player.release();
            listener.onDurationReady(duration);
        }
    }

    /**
     * Shows the text with each 《…》 part as a link: the n-th opens the n-th url in WebActivity,
     * and any part past the urls the last one.
     */
    public static void setClickableLink(TextView textView, String text, String... urls) {
        SpannableString span = new SpannableString(text);
        int start = text.indexOf('《');
        // Each pass links one 《…》 pair and moves start past its closing mark, and the loop ends
        // when no opening mark is left. For example, "read 《A》 and 《B》" with two urls links 《A》 to
        // urls[0] and 《B》 to urls[1].
        for (int i = 0; start >= 0; i++) {
            int end = text.indexOf('》', start) + 1;
            // Math.min reuses the last url for any extra pair: with one url, every pair opens
            // urls[0].
            String url = urls[Math.min(i, urls.length - 1)];
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    WebActivity.start(widget.getContext(), url);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf('《', end);
        }
        textView.setText(span);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void destroyWebView(WebView webView) {
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.destroy();
    }

    public static int getScreenWidth() {
        return App.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds instead of truncating: at density 2.75, 3 dp is 8.25 and becomes 8, while 5 dp is
        // 13.75 and becomes 14.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void copyToClipboard(String text) {
        ClipboardManager manager = (ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
