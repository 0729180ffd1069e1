/*
 * Resolves the fourteen views of frag_cat by id once, so a fragment reaches the list, the
 * VoiceWaveView and the two bar-and-time groups as final fields. inflate forwards parent and
 * attachToParent to LayoutInflater; with attachToParent true, LayoutInflater returns the parent
 * instead of the new layout, and the parent must then be a LinearLayout for the cast to succeed.
 */
package com.alvolor.shsh.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.shsh.R;

import me.fenreto.lib.voicewaveview.VoiceWaveView;

/**
 * View binding of layout frag_cat, written by hand: one field per view that the code uses.
 */
public final class FragCatBinding {
    public final LinearLayout root;
    public final TextView cat;
    public final TextView man;
    public final RecyclerView list;
    public final FrameLayout frame;
    public final VoiceWaveView wave;
    public final LinearLayout linear1;
    public final LinearLayout linear2;
    public final ProgressBar bar1;
    public final TextView time1;
    /**
     * Field types follow the views in the layout, not the id names: frame2 is a LinearLayout and
     * linear3 a TextView. A field whose type doesn't match the view with that id throws a
     * ClassCastException here at construction.
     */
    public final LinearLayout frame2;
    public final ProgressBar bar2;
    public final TextView time2;
    public final TextView tv2;
    public final TextView linear3;

    public FragCatBinding(LinearLayout root) {
        this.root = root;
        cat = root.findViewById(R.id.cat);
        man = root.findViewById(R.id.man);
        list = root.findViewById(R.id.list);
        frame = root.findViewById(R.id.frame);
        wave = root.findViewById(R.id.wave);
        linear1 = root.findViewById(R.id.linear1);
        linear2 = root.findViewById(R.id.linear2);
        bar1 = root.findViewById(R.id.bar1);
        time1 = root.findViewById(R.id.time1);
        frame2 = root.findViewById(R.id.frame2);
        bar2 = root.findViewById(R.id.bar2);
        time2 = root.findViewById(R.id.time2);
        tv2 = root.findViewById(R.id.tv2);
        linear3 = root.findViewById(R.id.linear3);
    }

    public static FragCatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragCatBinding((LinearLayout) inflater.inflate(R.layout.frag_cat, parent, attachToParent));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
