/*
 * A tab base that shows an ad only when the app enables ads of the type from getAdType. It builds
 * the Ad from the configured interstitial id and passes it to showXpAd.
 */
package com.alvolor.shsh.frag;

import com.ralvotix.base.BaseAdTabFragment;
import com.alvolor.shsh.App;
import com.alvolor.shsh.ad.ADType;
import com.alvolor.shsh.ad.Ad;

public abstract class BaseTabFragment extends BaseAdTabFragment {
	public abstract ADType getAdType();

	@Override
	public void loadAd() {
		if (!App.getInstance().isAdEnabled(getAdType())) {
			return;
		}
		Ad ad = new Ad(App.getInstance().getAdConfig().interstitialId, getAdType());
		showXpAd(ad);
	}
}
