/*
 * A fragment base with two parts: a child-fragment replace helper that only prints its failures,
 * and a shared WeakHandler whose pending work is cleared in onDestroy.
 */
package com.alvolor.shsh.frag;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.plata.base.utils.WeakHandler;

public class BaseFragment extends Fragment {

	public WeakHandler handler = new WeakHandler();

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

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Passing null as the token follows the Handler convention of removing every pending
		// callback and message.
		handler.removeCallbacksAndMessages(null);
	}
}
