package com.alvolor.shsh.frag;

import android.view.ViewGroup;

/**
 * A dialog whose window fills the screen.
 */
public class FullScreenDlg extends BaseDialogFragment {

	@Override
	public void onStart() {
		super.onStart();
		if (getDialog() != null) {
			getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
	}
}
