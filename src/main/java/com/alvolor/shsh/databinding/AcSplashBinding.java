package com.alvolor.shsh.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.alvolor.shsh.R;

/**
 * View binding of layout ac_splash, written by hand: one field per view that the code uses.
 */
public final class AcSplashBinding {
    public final FrameLayout root;
    public final FrameLayout container;

    public AcSplashBinding(FrameLayout root) {
        this.root = root;
        container = root.findViewById(R.id.container);
    }

    public static AcSplashBinding inflate(LayoutInflater inflater) {
        return new AcSplashBinding((FrameLayout) inflater.inflate(R.layout.ac_splash, null, false));
    }

    public FrameLayout getRoot() {
        return root;
    }
}
