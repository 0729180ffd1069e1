/*
 * Inflates activity_feedback with no parent and looks up back, type, et, tv and ok by id once in
 * the constructor, keeping each as a final field. The cast in inflate needs the layout root to be
 * a LinearLayout, and an id the layout lacks leaves its field null rather than failing here.
 */
package com.alvolor.shsh.databinding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolor.shsh.R;

/**
 * View binding of layout activity_feedback, written by hand: one field per view that the code uses.
 */
public final class ActivityFeedbackBinding {
    public final LinearLayout root;
    public final TextView back;
    public final TextView type;
    public final EditText et;
    public final TextView tv;
    public final TextView ok;

    public ActivityFeedbackBinding(LinearLayout root) {
        this.root = root;
        back = root.findViewById(R.id.back);
        type = root.findViewById(R.id.type);
        et = root.findViewById(R.id.et);
        tv = root.findViewById(R.id.tv);
        ok = root.findViewById(R.id.ok);
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        return new ActivityFeedbackBinding((LinearLayout) inflater.inflate(R.layout.activity_feedback, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
