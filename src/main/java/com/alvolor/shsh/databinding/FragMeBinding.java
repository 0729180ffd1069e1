/*
 * Resolves the five text entries of frag_me and its two RatioFrameLayout views by id once, keeping
 * them as final fields. inflate forwards parent and attachToParent; with attachToParent true the
 * returned view is the parent, which must then be a LinearLayout.
 */
package com.alvolor.shsh.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolor.shsh.R;
import com.alvolor.shsh.view.RatioFrameLayout;

/**
 * View binding of layout frag_me, written by hand: one field per view that the code uses.
 */
public final class FragMeBinding {
    public final LinearLayout root;
    public final TextView agree;
    public final TextView privacy;
    public final TextView feed;
    public final TextView about;
    public final TextView vip;
    /**
     * Both views are RatioFrameLayout, so a caller can fix their height to a share of their width;
     * until setRatio gets a positive value they measure like a plain FrameLayout.
     */
    public final RatioFrameLayout frame;
    public final RatioFrameLayout container;

    public FragMeBinding(LinearLayout root) {
        this.root = root;
        agree = root.findViewById(R.id.agree);
        privacy = root.findViewById(R.id.privacy);
        feed = root.findViewById(R.id.feed);
        about = root.findViewById(R.id.about);
        vip = root.findViewById(R.id.vip);
        frame = root.findViewById(R.id.frame);
        container = root.findViewById(R.id.container);
    }

    public static FragMeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragMeBinding((LinearLayout) inflater.inflate(R.layout.frag_me, parent, attachToParent));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
