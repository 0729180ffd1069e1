/*
 * A settings tab with links to the terms, privacy page, feedback screen and an email action, plus
 * a native feed ad. After the parent's scheduling, scheduleLoadAd adds the feed ad into
 * binding.container. It does so only when feed ads are enabled and the host activity has no feed
 * items yet.
 */
package com.alvolor.shsh.frag;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvotix.base.BaseAdActivity;
import com.alvolor.shsh.App;
import com.alvolor.shsh.activity.BaseActivity;
import com.alvolor.shsh.activity.FeedbackActivity;
import com.alvolor.shsh.activity.WebActivity;
import com.alvolor.shsh.ad.ADType;
import com.alvolor.shsh.databinding.FragMeBinding;
import com.alvolor.shsh.utils.Constant;
import com.alvolor.shsh.utils.Utils;

public class MeFragment extends BaseTabFragment {

    public FragMeBinding binding;

    @Override
    public void scheduleLoadAd() {
        super.scheduleLoadAd();
        // The host must be both a BaseAdActivity and a BaseActivity, since both casts are made,
        // and binding must already be inflated.
        if (App.getInstance().isAdEnabled(ADType.FEED) && !((BaseAdActivity) getActivity()).hasFeedItems()) {
            // The width leaves 14 dp on each side. If 28 dp converts to 84 px, a 1080 px screen
            // gives 996 px.
            int adWidth = Utils.getScreenWidth() - Utils.dpToPx(getActivity(), 14 * 2);
            ((BaseActivity) getActivity()).showNativeAd(ADType.FEED, binding.container, adWidth);
        }
    }
    @Override
    public ADType getAdType() {
        return ADType.XP;
    }

    private void onTermsClick(View view) {
        WebActivity.start(getActivity(), Constant.AGREE_URL);
    }

    private void onPrivacyClick(View view) {
        WebActivity.start(getActivity(), Constant.PRIVACY_URL);
    }
    private void onFeedbackClick(View view) {
        startActivity(new Intent(getActivity(), FeedbackActivity.class));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragMeBinding.inflate(inflater, container, false);
        ((BaseActivity) getActivity()).setTypeface(binding.getRoot());
        binding.getRoot().setPadding(0, Utils.getStatusBarHeight(getActivity()), 0, 0);
        binding.agree.setOnClickListener(this::onTermsClick);
        binding.privacy.setOnClickListener(this::onPrivacyClick);
        binding.feed.setOnClickListener(this::onFeedbackClick);
        // The about row sends an email rather than opening a page.
        binding.about.setOnClickListener(this::onEmailClick);
        binding.frame.setRatio(0.39);

        // INVISIBLE hides the vip view but keeps its space in the layout.
        binding.vip.setVisibility(View.INVISIBLE);
        binding.container.setRatio(0.5);
        return binding.getRoot();
    }

    public final void onEmailClick(View view) {
        sendEmail();
    }


    public final void sendEmail() {
        try {
            // ACTION_SENDTO with a mailto Uri targets email apps only. If none is installed,
            // startActivity throws, and the catch copies the address to the clipboard and shows a
            // toast instead.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            Uri uri = Uri.parse("mailto:feedback@mail.example");
            intent.setData(uri);
            startActivity(intent);
        } catch (Throwable e) {
            Utils.copyToClipboard("feedback@mail.example");
            Toast.makeText(getActivity(), "已复制到剪贴板", Toast.LENGTH_SHORT).show();
        }
    }
}
