/*
 * Inflates activity_web with no parent and resolves container, back, progress and web by id once,
 * keeping them as final fields. The root is a FrameLayout and container a LinearLayout, so
 * container is a view below the root; inflate's cast fails if the root's type changes, and an
 * absent id leaves its field null.
 */
package com.alvolor.shsh.databinding;

import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvolor.shsh.R;

/**
 * View binding of layout activity_web, written by hand: one field per view that the code uses.
 */
public final class ActivityWebBinding {
    public final FrameLayout root;
    public final LinearLayout container;
    public final TextView back;
    public final ProgressBar progress;
    public final WebView web;

    public ActivityWebBinding(FrameLayout root) {
        this.root = root;
        container = root.findViewById(R.id.container);
        back = root.findViewById(R.id.back);
        progress = root.findViewById(R.id.progress);
        web = root.findViewById(R.id.web);
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater) {
        return new ActivityWebBinding((FrameLayout) inflater.inflate(R.layout.activity_web, null, false));
    }

    public FrameLayout getRoot() {
        return root;
    }
}
