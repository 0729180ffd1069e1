package com.alvolor.shsh.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvolor.shsh.R;
import com.alvolor.shsh.utils.Constant;
import com.alvolor.shsh.utils.Utils;

/**
 * The consent dialog of the first launch: agree ends with success, disagree without.
 */
public class RightDlg extends BaseDialogFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.dlg_right, container, false);
		// The first 《》 of the text opens the user agreement, the second the privacy policy.
		Utils.setClickableLink(root.findViewById(R.id.tv), getString(R.string.privacy_content), Constant.AGREE_URL, Constant.PRIVACY_URL);
		root.findViewById(R.id.ok).setOnClickListener(v -> dismissWithResult(true, null));
		root.findViewById(R.id.cancel).setOnClickListener(v -> dismissWithResult(false, null));
		return root;
	}
}
