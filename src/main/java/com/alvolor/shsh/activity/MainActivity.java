/*
 * Hosts three bottom tabs that swap fragments inside one frame container. Tab 0's fragment is
 * created and loaded in onCreate. Tabs 1 and 2 are created and added on first selection, and after
 * that are only shown and hidden. It turns off its own ad scheduling and status bar padding, and
 * passes markAdShown on to every fragment created so far.
 */
package com.alvolor.shsh.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralvotix.base.BaseAdTabFragment;
import com.alvolor.shsh.R;
import com.alvolor.shsh.ad.ADType;
import com.alvolor.shsh.databinding.AcMainBinding;
import com.alvolor.shsh.frag.BaseTabFragment;
import com.alvolor.shsh.frag.CatFragment;
import com.alvolor.shsh.frag.DogFragment;
import com.alvolor.shsh.frag.MeFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    public AcMainBinding binding;
    /**
     * Indexed by tab position; an entry stays null until that tab is first opened.
     */
    public BaseTabFragment[] fragments = new BaseTabFragment[3];
    public List<TextView> tabViews = new ArrayList<>();
    /**
     * Starts at 0 to match the fragment loaded in onCreate, which is why selecting tab 0 first is
     * a no-op.
     */
    public int currentTab = 0;

    @Override
    public ADType adType() {
        // Returns no type; the empty scheduleLoadAd override keeps it from being used for loading.
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AcMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTypeface(binding.getRoot());
        tabViews.add(binding.one);
        tabViews.add(binding.two);
        tabViews.add(binding.three);
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setTypeface(BaseActivity.typeface);
            // Copied into an effectively final local so each click lambda captures its own index.
            int position = i;
            tabViews.get(i).setOnClickListener(v -> onTabClicked(position, v));
        }
        fragments[0] = new CatFragment();
        loadRootFragment(R.id.frame, fragments[0]);
        tabViews.get(0).setSelected(true);
    }

    public final void onTabClicked(int position, View v) {
        selectTab(position);
    }

    public final void selectTab(int position) {
        // Tapping the tab that is already current changes nothing.
        if (currentTab == position) {
            return;
        }
        // Only positions 1 and 2 are created here, since slot 0 is always filled in onCreate.
        if (fragments[position] == null) {
            if (position == 1) {
                fragments[position] = new DogFragment();
            } else if (position == 2) {
                fragments[position] = new MeFragment();
            }
            if (fragments[position] != null) {
                addFragment(R.id.frame, fragments[position]);
            }
        } else {
            showFragment(fragments[position]);
        }
        // Every other tab is deselected and its fragment hidden if it exists; going from tab 0 to
        // tab 2 adds MeFragment, then hides CatFragment and leaves the null slot 1 alone.
        for (int i = 0; i < tabViews.size(); i++) {
            if (position == i) {
                tabViews.get(i).setSelected(true);
            } else {
                tabViews.get(i).setSelected(false);
                if (fragments[i] != null) {
                    hideFragment(fragments[i]);
                }
            }
        }
        currentTab = position;
    }

    @Override
    public void scheduleLoadAd() {
    }

    @Override
    public boolean usesStatusBarPadding() {
        return false;
    }
    @Override
    public void markAdShown() {
        super.markAdShown();
        // Null slots belong to tabs never opened and are skipped.
        for (BaseAdTabFragment fragment : fragments) {
            if (fragment != null) {
                fragment.markAdShown();
            }
        }
    }
}
