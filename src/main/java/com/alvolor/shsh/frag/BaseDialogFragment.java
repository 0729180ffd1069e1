/*
 * A dialog fragment base that hands a success flag and a data object to one OnDismissListener.
 * dismissWithResult stores both values, dismiss forces a dismissal that tolerates state loss, and
 * onDismiss passes the stored pair to the listener. onCreate applies the theme from getThemeResId,
 * and onGetLayoutInflater makes the window background transparent. If the normal show throws
 * IllegalStateException, show falls back to committing an add with state loss allowed.
 * replaceChildFragment swaps a child into a container and only prints failures.
 */
package com.alvolor.shsh.frag;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.menu.myapplication.R;

import java.lang.reflect.Field;

public class BaseDialogFragment extends DialogFragment {
	/**
	 * Defaults to false, so a plain dismiss reports failure with null data unless
	 * dismissWithResult ran first.
	 */
	public boolean resultSuccess;
	public OnDismissListener dismissListener;
	public Object resultData;

	/**
	 * The fields are set before dismiss, so onDismiss already sees the new values when it calls
	 * the listener.
	 */
	public void dismissWithResult(boolean success, Object data) {
		this.resultSuccess = success;
		this.resultData = data;
		dismiss();
	}

	public int getThemeResId() {
		return R.style.MyDialogTheme;
	}

	/**
	 * Any failure in the transaction is only printed.
	 */
	public void replaceChildFragment(int resId, Fragment fragment) {
		try {
			FragmentManager manager = this.getChildFragmentManager();
			FragmentTransaction ft = manager.beginTransaction();
			ft.replace(resId, fragment);
			ft.commitAllowingStateLoss();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void setOnDismissListener(OnDismissListener listener) {
		this.dismissListener = listener;
	}

	@Override
	public void dismiss() {
		// clear mDismissed so the dismiss below is not skipped
		try {
			// This reads a private androidx field by reflection. If the field is missing, the
			// exception is printed and the dismissal below still runs.
			final Field dismissedField = DialogFragment.class.getDeclaredField("mDismissed");
			dismissedField.setAccessible(true);
			dismissedField.set(this, false);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		try {
			// Allowing state loss lets this run after the host has saved its state without the
			// commit throwing.
			dismissAllowingStateLoss();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public interface OnDismissListener {
		void onResult(boolean success, Object data);
	}

	@Override
	@CallSuper
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Subclasses choose the theme by overriding getThemeResId.
		setStyle(STYLE_NORMAL, getThemeResId());
	}

	@Override
	@CallSuper
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// With no listener set, the result is dropped.
		if (dismissListener != null) {
			dismissListener.onResult(resultSuccess, resultData);
		}
	}

	@Override
	public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
		// This runs only when a dialog exists, and the background is set before the content layout
		// is inflated.
		if (this.getDialog() != null) {
			// A transparent window background, so only the layout's own background shows.
			this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		return layoutInflater;
	}

	@Override
	@CallSuper
	public void show(FragmentManager manager, String tag) {
		try {
			super.show(manager, tag);
		} catch (IllegalStateException e) {
			// Used when show is called after the host saved its state: this fragment is added by
			// tag with a state-loss commit. Any other throwable is only printed.
			FragmentTransaction ft = manager.beginTransaction();
			ft.add(this, tag);
			ft.commitAllowingStateLoss();
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
}
