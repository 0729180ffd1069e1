/*
 * Part of the ad SDK stand-in (see TTAdSdk): the placeholder ad, one solid block with the word
 * 广告 and a close control that reports the close.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class TTAd {
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;
    private final FrameLayout view;
    private Runnable onClose;

    TTAd(Context context, int width) {
        view = new FrameLayout(context);
        view.setBackgroundColor(0xFF2E5E9E);
        view.setClickable(true);
        view.setLayoutParams(new ViewGroup.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView word = new TextView(context);
        word.setText("广告");
        word.setTextColor(Color.WHITE);
        word.setTextSize(32);
        view.addView(word, new FrameLayout.LayoutParams(WRAP, WRAP, Gravity.CENTER));
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setPadding(40, 40, 40, 40);
        // The app takes the view off the screen in its close callback (AdItem.destroy).
        close.setOnClickListener(v -> {
            if (onClose != null) {
                onClose.run();
            }
        });
        view.addView(close, new FrameLayout.LayoutParams(WRAP, WRAP, Gravity.TOP | Gravity.END));
    }

    public View getView() {
        return view;
    }

    public void setOnCloseListener(Runnable onClose) {
        this.onClose = onClose;
    }
}
