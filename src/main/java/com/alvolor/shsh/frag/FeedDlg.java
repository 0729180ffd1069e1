/*
 * A full-screen dialog with four choices. Tapping one dismisses with success and an index from 0
 * to 3 for the dismiss listener. Tapping the root closes with the default unsuccessful result and
 * null data. withTitle stores a title and returns this for chaining.
 */
package com.alvolor.shsh.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvolor.shsh.R;
import com.alvolor.shsh.databinding.DlgFeedBinding;

public class FeedDlg extends FullScreenDlg implements View.OnClickListener {
	public String feedbackTitle;
	public DlgFeedBinding binding;

	public FeedDlg withTitle(String feedbackTitle) {
		this.feedbackTitle = feedbackTitle;
		return this;
	}

	public final void onCloseClick(View view) {
		dismiss();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Any id other than type0 to type2 maps to 3, which covers type3.
		int type = id == R.id.type0 ? 0 : id == R.id.type1 ? 1 : id == R.id.type2 ? 2 : 3;
		dismissWithResult(true, type);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DlgFeedBinding.inflate(inflater, container, false);
		View root = binding.getRoot();
		root.setOnClickListener(this::onCloseClick);
		binding.type0.setOnClickListener(this);
		binding.type1.setOnClickListener(this);
		binding.type2.setOnClickListener(this);
		binding.type3.setOnClickListener(this);
		return root;
	}
}
