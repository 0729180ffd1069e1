/*
 * Splash screen that first makes sure the agreement is accepted, stored as the "agree" preference.
 * It then waits for the ad SDK, initializes TTAdManagerHolder and shows a splash ad. All of this
 * runs inside a 5000 ms budget, with the elapsed time carried through each retry as `passed`. Each
 * failure either retries after 100 ms, adding 100 to `passed`, while enough time remains, or waits
 * out the rest of the budget and calls goToMain. goToMain and the pause and resume callbacks share
 * the `resumed` flag, so leaving the screen happens only in the foreground and a call made while
 * paused takes effect on the next resume.
 */
package com.alvolor.shsh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ralvotix.ad.AdListener;
import com.ralvotix.ad.builder.TTBuilder;
import com.ralvotix.ad.item.SplashItem;
import com.ralvotix.config.TTAdManagerHolder;
import com.alvolor.shsh.App;
import com.alvolor.shsh.R;
import com.alvolor.shsh.ad.ADType;
import com.alvolor.shsh.ad.Ad;
import com.alvolor.shsh.databinding.AcSplashBinding;
import com.alvolor.shsh.frag.BaseDialogFragment;
import com.alvolor.shsh.frag.RightDlg;
import com.alvolor.shsh.utils.Pref;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity {
    /**
     * False while paused; goToMain and onResume both read and set it to decide when navigation may
     * run.
     */
    public boolean resumed;
    public AcSplashBinding binding;
    /**
     * Total time budget; every delay and retry check subtracts the elapsed `passed` from it.
     */
    public final long delayMillis = 5000;

    @Override
    public ADType adType() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumed = false;
        binding = AcSplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTypeface(binding.getRoot());
        // An earlier acceptance is acted on at once; otherwise the dialog appears after 2000 ms,
        // and that wait is what initSplashAd(2000) counts later.
        var agree = Pref.getInstance(this).getBoolean("agree", false);
        new Timer().schedule(new TimerTask() {
            private void onAgreeResult(boolean isAgree) {
                SplashActivity.this.onAgreeResult(isAgree);
            }

            @Override
            public void run() {
                // Hands the callback to the activity's handler instead of running it on the Timer
                // thread, before any dialog or fragment work.
                handler.post(() -> onAgreeResult(agree));
            }
        }, agree ? 0 : 2000);
    }

    public void onAgreeResult(boolean isAgree) {
        if (!isAgree) {
            var dlg = new RightDlg();
            // Not cancelable, so the user must accept or decline; declining finishes the activity.
            dlg.setCancelable(false);
            dlg.show(getSupportFragmentManager(), "agree");
            dlg.setOnDismissListener(new BaseDialogFragment.OnDismissListener() {

                @Override
                public void onResult(boolean success, Object data) {
                    if (!success) {
                        finish();
                        return;
                    }
                    Pref.getInstance(App.getInstance()).putBoolean("agree", true);
                    // The SDK is initialized only after acceptance has been stored.
                    App.getInstance().initSdk();
                    initSplashAd(2000);
                }
            });
        } else {
            initSplashAd(0);
        }
    }

    public final void initSplashAd(long passed) {
        // 尚未就绪且剩余时间足够时，100ms 后重试
        if (!App.getInstance().isAdSdkReady() && (delayMillis - passed - 100) > 500) {
            handler.postDelayed(() -> retryInit(passed), 100);
            return;
        }

        // With splash ads disabled it just waits out the rest; for example, passed 2000 waits 3000
        // ms before onSplashTimeout.
        if (App.getInstance().isAdEnabled(ADType.SPLASH)) {
            final long startTime = System.currentTimeMillis();
            TTAdManagerHolder.init(this, App.getInstance().getAdConfig().appId, this.getString(R.string.app_name), new TTAdSdk.Callback() {
                @Override
                public void success() {
                    long initTime = System.currentTimeMillis() - startTime;
                    requestSplashAd(passed + initTime);
                }

                @Override
                public void fail(int code, String msg) {
                    long initTime = System.currentTimeMillis() - startTime;
                    long timePassed = passed + initTime;
                    long delay = delayMillis - timePassed;
                    // Retries only with more than 600 ms left; at 4500 ms elapsed the delay is
                    // 500, so it navigates after 500 ms instead.
                    if (delay > 600) {
                        handler.postDelayed(() -> retryLater(timePassed), 100);
                    } else {
                        handler.postDelayed(this::navigateToMain, delay);
                    }
                }

                private void retryLater(long timePassed) {
                    initSplashAd(timePassed + 100);
                }

                private void navigateToMain() {
                    goToMain();
                }
            });
        } else {
            handler.postDelayed(this::onSplashTimeout, delayMillis - passed);
        }
    }

    public final void retryInit(long passed) {
        initSplashAd(passed + 100);
    }

    public final void onSplashTimeout() {
        goToMain();
    }

    public final void requestSplashAd(long passed) {
        long startShowTime = System.currentTimeMillis();
        new TTBuilder().loadSplash(SplashActivity.this, new Ad(App.getInstance().getAdConfig().splashId, ADType.SPLASH),
                new AdListener<SplashItem>() {
                    @Override
                    public void onClose(SplashItem item) {
                        // When no further splash is wanted, it navigates first and tears down the
                        // ad on a later handler pass; otherwise it clears the ad and requests
                        // another with the same `passed`.
                        if (!App.getInstance().shouldShowSplashAd()) {
                            goToMain();
                            handler.post(() -> removeSplashItem(item));
                            return;
                        }
                        binding.container.removeAllViews();
                        item.destroy();
                        requestSplashAd(passed);
                    }


                    private void removeSplashItem(SplashItem item) {
                        binding.container.removeAllViews();
                        item.destroy();
                    }

                    @Override
                    public void onLoad(SplashItem item) {
                        // Clears the container so only one splash view is attached at a time.
                        binding.container.removeAllViews();
                        item.show(binding.container);
                    }

                    @Override
                    public void onError(String error, int code) {
                        long pastTime = System.currentTimeMillis() - startShowTime;
                        long timePassed = passed + pastTime;
                        long delay = delayMillis - timePassed;
                        // Error code 0 is never retried, however much time remains.
                        if (code != 0 && delay > 600) {
                            handler.postDelayed(() -> retryRequest(timePassed), 100);
                        } else {
                            handler.postDelayed(this::navigateToMain, delay);
                        }
                    }

                    private void navigateToMain() {
                        goToMain();
                    }

                    private void retryRequest(long timePassed) {
                        requestSplashAd(timePassed + 100);
                    }
                });
    }

    public void goToMain() {
        // Called while paused, it only sets the flag, so onResume sees true and calls back here to
        // navigate.
        if (!resumed) {
            resumed = true;
            return;
        }
        // With extra "back" equal to 1 it only finishes, returning to the screen that launched it
        // instead of opening MainActivity.
        if (getIntent().getIntExtra("back", 0) != 1) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallows the first back press so the splash cannot be dismissed; key repeats fall
        // through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void scheduleLoadAd() {

    }

    @Override
    public boolean usesStatusBarPadding() {
        return false;
    }


    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // True here only if goToMain ran while paused, because onPause always resets the flag.
        if (resumed) {
            goToMain();
        }
        resumed = true;
    }

}
