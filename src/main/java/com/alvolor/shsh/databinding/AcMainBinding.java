package com.alvolor.shsh.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolor.shsh.R;

/**
 * View binding of layout ac_main, written by hand: one field per view that the code uses.
 */
public final class AcMainBinding {
    public final LinearLayout root;
    public final TextView one;
    public final TextView two;
    public final TextView three;

    public AcMainBinding(LinearLayout root) {
        this.root = root;
        one = root.findViewById(R.id.one);
        two = root.findViewById(R.id.two);
        three = root.findViewById(R.id.three);
    }

    public static AcMainBinding inflate(LayoutInflater inflater) {
        return new AcMainBinding((LinearLayout) inflater.inflate(R.layout.ac_main, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
