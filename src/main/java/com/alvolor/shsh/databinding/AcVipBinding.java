/*
 * Inflates ac_vip with no parent and looks up back, list, agree and btn by id once in the
 * constructor, so callers reach them as final fields. The layout root must be a LinearLayout or
 * the cast in inflate fails, and an id missing from the layout leaves its field null.
 */
package com.alvolor.shsh.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.shsh.R;

/**
 * View binding of layout ac_vip, written by hand: one field per view that the code uses.
 */
public final class AcVipBinding {
    public final LinearLayout root;
    public final TextView back;
    public final RecyclerView list;
    public final TextView agree;
    public final TextView btn;

    public AcVipBinding(LinearLayout root) {
        this.root = root;
        back = root.findViewById(R.id.back);
        list = root.findViewById(R.id.list);
        agree = root.findViewById(R.id.agree);
        btn = root.findViewById(R.id.btn);
    }

    public static AcVipBinding inflate(LayoutInflater inflater) {
        return new AcVipBinding((LinearLayout) inflater.inflate(R.layout.ac_vip, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
