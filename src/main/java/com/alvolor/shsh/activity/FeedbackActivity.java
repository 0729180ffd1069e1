/*
 * Collects a feedback category and a text description, and checks both before a delayed
 * confirmation that closes the screen. The category comes back from FeedDlg as an index, is kept
 * in selectedType and shown as a label on the type button. The text field drives a live length
 * counter. Submitting shows a toast after 500 ms and then finishes.
 */
package com.alvolor.shsh.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.plata.base.utils.WeakHandler;
import com.alvolor.shsh.ad.ADType;
import com.alvolor.shsh.databinding.ActivityFeedbackBinding;
import com.alvolor.shsh.frag.BaseDialogFragment;
import com.alvolor.shsh.frag.FeedDlg;

public class FeedbackActivity extends BaseActivity {
    public ActivityFeedbackBinding binding;
    /**
     * -1 means no category chosen yet; submitFeedback refuses to continue until the dialog result
     * replaces it.
     */
    public int selectedType = -1;
    /**
     * Runs the delayed confirmation in submitFeedback.
     */
    public WeakHandler submitHandler = new WeakHandler();

    @Override
    public ADType adType() {
        return ADType.XP;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 100, so 12 typed characters read "12/100"; the 100
                // is only displayed here and is not enforced by this code.
                binding.tv.setText(s.length() + "/100");
            }
        });
        binding.back.setOnClickListener(this::onCloseClicked);
        binding.ok.setOnClickListener(this::onSubmitClicked);
        binding.type.setOnClickListener(this::showTypeDialog);
    }

    public final void onCloseClicked(View view) {
        finish();
    }

    public final void onSubmitClicked(View view) {
        submitFeedback();
    }

    public final void showTypeDialog(View view) {
        var dlg = new FeedDlg();
        dlg.setOnDismissListener(new BaseDialogFragment.OnDismissListener() {
            @Override
            public void onResult(boolean success, Object data) {
                // A cancelled dialog or non-Integer data keeps the previous selection and label.
                if (success && data instanceof Integer) {
                    selectedType = (Integer) data;
                    // Indices 0 to 2 map to fixed labels; any other integer is still stored but
                    // shows the fallback label.
                    switch (selectedType) {
                        case 0:
                            binding.type.setText("产品建议");
                            break;
                        case 1:
                            binding.type.setText("功能bug");
                            break;
                        case 2:
                            binding.type.setText("会员充值");
                            break;
                        default:
                            binding.type.setText("其他");
                    }

                }
            }
        });
        dlg.show(getSupportFragmentManager(), "type");
    }

    public final void submitFeedback() {
        if (selectedType == -1) {
            Toast.makeText(this, "请选择反馈类型", Toast.LENGTH_SHORT).show();
            return;
        }
        // Trimming makes whitespace-only input count as empty.
        if (TextUtils.isEmpty(binding.et.getText().toString().trim())) {
            Toast.makeText(this, "请描述您的建议或问题", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each tap that passes validation posts its own runnable, so tapping twice within 500 ms
        // queues two toasts and two finish calls.
        submitHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(FeedbackActivity.this, "已提交", Toast.LENGTH_SHORT).show();
                finish();
            }
        }, 500);
    }
}
