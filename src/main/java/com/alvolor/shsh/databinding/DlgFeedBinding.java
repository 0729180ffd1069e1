/*
 * Resolves the four text views type0 to type3 of dlg_feed by id once. inflate passes parent and
 * attachToParent to LayoutInflater; when attachToParent is true, LayoutInflater returns the parent
 * instead of the new layout, so the cast then needs the parent to be a FrameLayout.
 */
package com.alvolor.shsh.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvolor.shsh.R;

/**
 * View binding of layout dlg_feed, written by hand: one field per view that the code uses.
 */
public final class DlgFeedBinding {
    public final FrameLayout root;
    public final TextView type0;
    public final TextView type1;
    public final TextView type2;
    public final TextView type3;

    public DlgFeedBinding(FrameLayout root) {
        this.root = root;
        type0 = root.findViewById(R.id.type0);
        type1 = root.findViewById(R.id.type1);
        type2 = root.findViewById(R.id.type2);
        type3 = root.findViewById(R.id.type3);
    }

    public static DlgFeedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new DlgFeedBinding((FrameLayout) inflater.inflate(R.layout.dlg_feed, parent, attachToParent));
    }

    public FrameLayout getRoot() {
        return root;
    }
}
