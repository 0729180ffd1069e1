package com.alvolor.shsh.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvolor.shsh.R;

/**
 * Says that a short ad plays before the result; OK ends with success, close without.
 */
public class TipDlg extends BaseDialogFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.ad_tip, container, false);
		root.findViewById(R.id.ok).setOnClickListener(v -> dismissWithResult(true, null));
		root.findViewById(R.id.close).setOnClickListener(v -> dismiss());
		return root;
	}
}
