/*
 * Shows membership options in a three-column grid filled by VipTypeAdapter, along with a back
 * button, agreement text linked to Constant.AGREE_URL, and an upgrade button bound to
 * onUpgradeClick.
 */
package com.alvolor.shsh.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alvolor.shsh.R;
import com.alvolor.shsh.ad.ADType;
import com.alvolor.shsh.adapter.VipTypeAdapter;
import com.alvolor.shsh.databinding.AcVipBinding;
import com.alvolor.shsh.utils.Constant;
import com.alvolor.shsh.utils.Utils;

public class VipActivity extends BaseActivity {
    public AcVipBinding binding;

    @Override
    public ADType adType() {
        return ADType.XP;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AcVipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTypeface(binding.getRoot());
        binding.list.setLayoutManager(new GridLayoutManager(this, 3));
        binding.list.setAdapter(new VipTypeAdapter(this));
        binding.back.setOnClickListener(this::onCloseClick);
        // Makes the vip_content text in binding.agree a link to the agreement URL through Utils.
        Utils.setClickableLink(binding.agree, getString(R.string.vip_content), Constant.AGREE_URL);
        // A static method reference fits because the click listener needs only the clicked view.
        binding.btn.setOnClickListener(VipActivity::onUpgradeClick);
    }

    private void onCloseClick(View v) {
        finish();
    }

    private static void onUpgradeClick(View v) {

    }
}
