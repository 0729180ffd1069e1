/*
 * Fragment base for tabs that posts the subclass's loadAd 300 ms after the tab becomes visible or
 * resumes, and cancels it on pause. It shows at most one interstitial (XP) ad at a time. The
 * hidden state comes from onHiddenChanged, so a tab that is resumed but hidden schedules nothing.
 * Closing an interstitial stamps lastAdTime, and showXpAd then refuses new loads for 5 s.
 * replaceChildFragment swaps the nested content of a tab.
 */
package com.ralvotix.base;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.plata.base.utils.WeakHandler;
import com.ralvotix.ad.AdListener;
import com.ralvotix.ad.BaseAd;
import com.ralvotix.ad.builder.TTBuilder;
import com.ralvotix.ad.item.XpItem;

public abstract class BaseAdTabFragment extends Fragment {
    /**
     * Mirrors the last value passed to onHiddenChanged; the tab counts as visible until that is
     * first called.
     */
    public boolean hidden = false;

    public long lastAdTime = 0;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden) {
            scheduleLoadAd();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(loadAdTask);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hidden) {
            return;
        }
        scheduleLoadAd();
    }

    public Runnable loadAdTask = new Runnable() {
        @Override
        public void run() {
            loadAd();
        }
    };

    /**
     * Runs loadAd at once, skipping both the 300 ms delay and the handler queue.
     */
    public final void runLoadAd() {
        loadAd();
    }

    public abstract void loadAd();

    public WeakHandler handler = new WeakHandler();

    @CallSuper
    public void scheduleLoadAd() {
        // 与 onPause 中移除的是同一个任务，暂停后不再加载
        handler.removeCallbacks(loadAdTask);
        // Removing the task first keeps repeated show or resume events from queuing two loads.
        handler.postDelayed(loadAdTask, 300L);
    }

    public XpItem xpItem;
    // True from a load's start until it answers.
    public boolean xpLoading;
    public void showXpAd(BaseAd baseAd) {
        // One interstitial at a time, loading or shown, and none within 5 s of the last close.
        if (xpItem != null || xpLoading) {
            return;
        }
        // Example: a last close at t and a call at t+4000 ms gives 4000 < 5000, so the request is
        // skipped without setting xpLoading.
        if (System.currentTimeMillis() - lastAdTime < 5 * 1000L) {
            return;
        }
        xpLoading = true;
        new TTBuilder().loadXp(getActivity(), baseAd, new AdListener<XpItem>() {
            @Override
            public void onLoad(XpItem item) {
                xpLoading = false;
                // The load can finish after the tab has left its activity; the item is then dropped.
                if (getActivity() == null) {
                    item.destroy();
                    return;
                }
                xpItem = item;
                xpItem.show(getActivity());
            }

            @Override
            public void onClose(XpItem item) {
                markAdShown();
                // This check keeps the reference to a newer interstitial if an older item closes
                // late.
                if (xpItem == item) {
                    xpItem = null;
                }
                item.destroy();
            }

            @Override
            public void onError(String msg, int code) {
                xpLoading = false;
            }
        });
    }

    public void replaceChildFragment(int id, Fragment fragment) {
        try {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(id, fragment);
            // commitAllowingStateLoss lets the swap run even after the fragment's state has been
            // saved, and any exception from the transaction is only printed.
            ft.commitAllowingStateLoss();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void markAdShown() {
        lastAdTime = System.currentTimeMillis();
    }
}
