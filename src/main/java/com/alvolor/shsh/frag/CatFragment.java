/*
 * A press-and-hold recording screen. Pressing cat or man starts a MediaRecorder writing sound.3gp
 * in the external cache. Release, cancel or a 30 second timeout stops it. A cat take longer than
 * one second goes through a rewarded ad and then shows a random line from a text asset. A man take
 * shows a randomly numbered asset clip instead. showResult switches the layout from linear1 to
 * linear2 and linear3 and fills in the duration labels. onRetryClick switches back and locks
 * playback again. Subclasses change the line count, asset folder and text file through three
 * getters.
 */
package com.alvolor.shsh.frag;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.plata.base.aclr.utils.NetworkUtils;
import com.plata.base.utils.WeakHandler;
import com.alvolor.shsh.R;
import com.alvolor.shsh.activity.BaseActivity;
import com.alvolor.shsh.ad.ADType;
import com.alvolor.shsh.adapter.CatAdapter;
import com.alvolor.shsh.bean.ResultM;
import com.alvolor.shsh.databinding.FragCatBinding;
import com.alvolor.shsh.it.DurationListener;
import com.alvolor.shsh.utils.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.fenreto.lib.voicewaveview.VoiceWaveView;

public class CatFragment extends BaseTabFragment implements View.OnTouchListener {
    /**
     * A dedicated handler, so removeCallbacks(stopRecordingTask) only touches the auto-stop timer.
     */
    public WeakHandler recordHandler = new WeakHandler();
    /**
     * Zero means no cat take is pending. stopRecording resets it to zero once a take is accepted,
     * so any repeated stop after that is ignored.
     */
    public long catStartTime;//当猫录音开始
    public long catStopTime;//当猫录音结束
    /**
     * The asset path that bar2 plays. It is null after a cat result, because showResult receives
     * null then, so onPlayClick plays nothing.
     */
    public String currentText;
    public long manStartTime;//当人录音开始
    public long manStopTime;//当人录音结束
    public FragCatBinding binding;

    @Override
    public ADType getAdType() {
        return ADType.XP;
    }

    /**
     * readRandomLine picks an index below this count. If the count exceeds the lines in the file,
     * an index past the end yields an empty string.
     */
    public int getLineCount() {
        return 65;
    }

    /**
     * It is joined directly with a number in stopRecording, so it needs the trailing slash: "f/" +
     * 12 gives "f/12".
     */
    public String getAssetDir() {
        return "f/";
    }

    public String getAssetFile() {
        return "cat.txt";
    }

    /**
     * Replays the user's own last take from the external cache, and does nothing if no file exists
     * yet.
     */
    private void onRecordingClick(View v) {
        File file = new File(getActivity().getExternalCacheDir(), "sound.3gp");
        if (file.exists()) {
            Utils.playFile(file);
        }
    }

    private void onPlayClick(View v) {
        // While locked is true, playback first needs the rewarded ad. The callback clears
        // locked, so later taps play directly until onRetryClick sets it again.
        if (locked) {
            ((BaseActivity) getActivity()).showTipThenAd(ADType.REWARD, new Runnable() {
                @Override
                public void run() {
                    locked = false;
                    if (!TextUtils.isEmpty(currentText)) {
                        Utils.playAsset(currentText);
                    }
                }
            });
        } else if (!TextUtils.isEmpty(currentText)) {
            Utils.playAsset(currentText);
        }
    }

    /**
     * Returns to the recording layout and locks playback again, so the next play tap needs the
     * rewarded ad.
     */
    public final void onRetryClick(View v) {
        locked = true;
        binding.linear1.setVisibility(View.VISIBLE);
        binding.linear2.setVisibility(View.GONE);
        binding.linear3.setVisibility(View.GONE);
    }

    public MediaRecorder recorder;
    public VoiceWaveView waveView;
    public int recordType;//0 cat, 1 man

    /**
     * The steps run in this order: cancel the 30 second auto-stop, stop and release the recorder,
     * then hide the wave. Durations are in milliseconds and only more than 1000 counts. For
     * example, a start at 10000 and a stop at 10800 give 800, and a toast shows 800.
     */
    public final void stopRecording(int recordType) {
        recordHandler.removeCallbacks(stopRecordingTask);
        releaseRecorder();
        binding.wave.stop();
        binding.frame.setVisibility(View.GONE);
        long now = System.currentTimeMillis();
        if (recordType == 0) {//cat
            catStopTime = now;
            // The guard ignores a stop with no matching start. For example, an ACTION_DOWN without
            // permission sets no start time, so its ACTION_UP does nothing here.
            if (catStartTime > 0) {
                long duration = catStopTime - catStartTime;
                if (duration > 1000) {
                    // The start time is cleared before the ad, so this take cannot lead to a
                    // second ad.
                    catStartTime = 0;
                    ((BaseActivity) getActivity()).showTipThenAd(ADType.REWARD, new Runnable() {
                        @Override
                        public void run() {
                            // This unlocks playback, but currentText stays null for a cat result,
                            // so bar2 has nothing to play until a man result.
                            locked = false;
                            showResult(null, true);
                        }
                    });
                } else {
                    Toast.makeText(getActivity(), "录音时间太短, " + duration, Toast.LENGTH_SHORT).show();
                }
            }
        } else {//man
            manStopTime = now;
            if (manStartTime > 0) {
                long duration = manStopTime - manStartTime;
                if (duration > 1000) {
                    // nextInt(87) gives 0 to 86, so the path runs from getAssetDir() + 0 to
                    // getAssetDir() + 86, for example "f/0" to "f/86".
                    int code = new Random().nextInt(87);
                    // No ad is shown here for man takes; the ad check happens at playback in
                    // onPlayClick while locked is true.
                    manStartTime = 0;
                    showResult(getAssetDir() + code, false);
                } else {
                    Toast.makeText(getActivity(), "录音时间太短, " + duration, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Only a permanent denial gets a reaction: a dialog whose positive button opens the
     * app-details settings page for the package in the Uri. A grant does nothing more, so the user
     * must press again to record.
     */
    public final void requestRecordPermission() {
        XXPermissions.with(this)
                .permission("android.permission.RECORD_AUDIO")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        if (doNotAskAgain) {
                            new MaterialAlertDialogBuilder(getActivity())
                                    .setMessage("需要您在设置中授予录音权限")
                                    .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            try {
                                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                Uri uri = Uri.fromParts("package", "com.alvolor.shsh", null);
                                                intent.setData(uri);
                                                startActivity(intent);
                                            } catch (Throwable e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                                    .create()
                                    .show();
                        }
                    }

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                    }
                });
    }

    /**
     * Replaced in onCreateView by the parsed list before the adapter is built.
     */
    public ArrayList<ResultM> items = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragCatBinding.inflate(inflater, container, false);
        // Top padding equal to the status bar height keeps the content clear of it.
        binding.getRoot().setPadding(0, Utils.getStatusBarHeight(getActivity()), 0, 0);
        ((BaseActivity) getActivity()).setTypeface(binding.getRoot());
        // A fixed JSON array parsed with Gson into ResultM objects for the grid.
        String json = "[{\"age\":\"6\",\"name\":\"\",\"sex\":0},{\"age\":\"6\",\"name\":\"\",\"sex\":1},{\"age\":\"6\",\"name\":\"\",\"sex\":2},{\"age\":\"6\",\"name\":\"\",\"sex\":3},{\"age\":\"8\",\"name\":\"\",\"sex\":4},{\"age\":\"8\",\"name\":\"\",\"sex\":5},{\"age\":\"8\",\"name\":\"\",\"sex\":6},{\"age\":\"8\",\"name\":\"\",\"sex\":7},{\"age\":\"8\",\"name\":\"\",\"sex\":8},{\"age\":\"8\",\"name\":\"\",\"sex\":9},{\"age\":\"8\",\"name\":\"\",\"sex\":10},{\"age\":\"8\",\"name\":\"\",\"sex\":11},{\"age\":\"8\",\"name\":\"\",\"sex\":12},{\"age\":\"8\",\"name\":\"\",\"sex\":13},{\"age\":\"8\",\"name\":\"\",\"sex\":14},{\"age\":\"8\",\"name\":\"\",\"sex\":15},{\"age\":\"8\",\"name\":\"\",\"sex\":16},{\"age\":\"8\",\"name\":\"\",\"sex\":17},{\"age\":\"8\",\"name\":\"\",\"sex\":18},{\"age\":\"8\",\"name\":\"\",\"sex\":19},{\"age\":\"8\",\"name\":\"\",\"sex\":20},{\"age\":\"8\",\"name\":\"\",\"sex\":21},{\"age\":\"8\",\"name\":\"\",\"sex\":22},{\"age\":\"8\",\"name\":\"\",\"sex\":23},{\"age\":\"8\",\"name\":\"\",\"sex\":24},{\"age\":\"8\",\"name\":\"\",\"sex\":25},{\"age\":\"8\",\"name\":\"\",\"sex\":26},{\"age\":\"8\",\"name\":\"\",\"sex\":27},{\"age\":\"8\",\"name\":\"\",\"sex\":28},{\"age\":\"8\",\"name\":\"\",\"sex\":29}]";
        items = new Gson().fromJson(json, new TypeToken<List<ResultM>>() {
        }.getType());

        waveView = binding.wave;
        waveView.setDuration(150);
        waveView.setLineWidth(12f);
        // Fourteen fixed bar heights give the animated wave its shape while recording.
        waveView.addBar(27);
        waveView.addBar(17);
        waveView.addBar(38);
        waveView.addBar(66);
        waveView.addBar(38);
        waveView.addBar(24);
        waveView.addBar(8);
        waveView.addBar(34);
        waveView.addBar(44);
        waveView.addBar(16);
        waveView.addBar(34);
        waveView.addBar(44);
        waveView.addBar(16);
        waveView.addBar(36);

        final CatAdapter adapter = new CatAdapter(items);
        binding.list.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.list.setAdapter(adapter);
        // Both record buttons share onTouch, where the view id decides the kind of take.
        binding.cat.setOnTouchListener(this);
        binding.man.setOnTouchListener(this);
        binding.bar1.setOnClickListener(this::onRecordingClick);
        binding.bar2.setOnClickListener(this::onPlayClick);
        binding.linear3.setOnClickListener(this::onRetryClick);
        return binding.getRoot();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // Any view other than cat counts as man. The kind is kept in a field because
        // stopRecordingTask takes no arguments and must stop the same kind.
        recordType = v.getId() == R.id.cat ? 0 : 1;
        switch (action) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP://停止录音
                stopRecording(recordType);
                break;
            case MotionEvent.ACTION_DOWN://准备录音
                // Without permission, the press only requests it. No start time is set, so the
                // matching ACTION_UP is ignored by stopRecording.
                if (Utils.hasPermission(getActivity(), "android.permission.RECORD_AUDIO")) {
                    beginRecording(recordType);
                } else {
                    requestRecordPermission();
                }
                break;
        }
        // Consuming ACTION_DOWN is what makes ACTION_UP and ACTION_CANCEL of the same gesture
        // reach this listener.
        return true;
    }

    /**
     * beginRecording posts this task and stopRecording removes it, so a manual release cancels the
     * timeout.
     */
    public Runnable stopRecordingTask = new Runnable() {
        @Override
        public void run() {
            stopRecording(recordType);
        }
    };

    /**
     * The start time is set before startRecorder, so the measured duration includes recorder
     * setup.
     */
    public final void beginRecording(int recordType) {
        binding.wave.start();
        binding.frame.setVisibility(View.VISIBLE);
        if (recordType == 0) {//cat
            catStartTime = System.currentTimeMillis();
        } else {//man
            manStartTime = System.currentTimeMillis();
        }
        startRecorder();
        //最长录音30秒
        recordHandler.postDelayed(stopRecordingTask, 30 * 1000L);
    }

    /**
     * Stop and release are wrapped separately because MediaRecorder.stop throws when nothing was
     * recorded, and release must still run. Setting recorder to null makes a repeated call do
     * nothing.
     */
    public final void releaseRecorder() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            try {
                recorder.release();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            recorder = null;
        }
    }

    /**
     * Picks an index from 0 to getLineCount() - 1 and reads until the counter passes it, so index
     * 0 returns the first line and index 3 the fourth. Returns an empty string on IOException or
     * if the file is shorter.
     */
    public final String readRandomLine() {
        int line = new Random().nextInt(getLineCount());
        int count = 0;
        InputStream inputStream = null;
        BufferedReader reader = null;
        AssetManager am = getActivity().getAssets();
        String result = "";
        try {
            inputStream = am.open(getAssetFile());
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String inputLine;
            while ((inputLine = reader.readLine()) != null) {
                count++;
                if (count > line) {
                    result = inputLine;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            NetworkUtils.closeQuietly(inputStream);
        }
        return result;
    }


    /**
     * Releases any earlier recorder and deletes the old file, so each take starts empty. Failures
     * in prepare or start are only printed, which leaves a recorder that is not recording;
     * releaseRecorder later absorbs the resulting stop error.
     */
    public final void startRecorder() {
        releaseRecorder();
        File file = new File(getActivity().getExternalCacheDir(), "sound.3gp");
        if (file.exists()) {
            file.delete();
        }
        recorder = new MediaRecorder();
        // MediaRecorder requires this order before prepare: source, then output format, then
        // encoder, then output file.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(file.getAbsolutePath());
        try {
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts true. The rewarded-ad callbacks clear it and onRetryClick sets it again.
     */
    public boolean locked = true;

    //显示动物语言
    public final void showResult(String assetFile, boolean showText) {
        // On the cat path, assetFile is null and showText is true.
        currentText = assetFile;
        binding.linear1.setVisibility(View.GONE);
        binding.linear2.setVisibility(View.VISIBLE);
        binding.linear3.setVisibility(View.VISIBLE);
        File file = new File(getActivity().getExternalCacheDir(), "sound.3gp");
        // The label shows rounded seconds, but the bar progress is never below 5. For example,
        // 2300 ms gives "2s" with progress 5, and 7600 ms gives "8s" with progress 8.
        Utils.measureFileDuration(file, new DurationListener() {
            @Override
            public void onDurationReady(int duration) {
                int seconds = Math.round(duration / 1000.0f);
                binding.bar1.setProgress(Math.max(seconds, 5));
                binding.time1.setText(seconds + "s");
            }
        });

        if (showText) {
            binding.tv2.setVisibility(View.VISIBLE);
            // Cat path: shows a random text line and hides the clip player in frame2.
            binding.tv2.setText(readRandomLine());
            binding.frame2.setVisibility(View.GONE);
        } else {
            binding.tv2.setVisibility(View.GONE);
            binding.frame2.setVisibility(View.VISIBLE);
            // Man path: the chosen clip's duration fills bar2 and time2 by the same rounding and
            // the same minimum of 5.
            Utils.measureAssetDuration(assetFile, new DurationListener() {
                @Override
                public void onDurationReady(int duration) {
                    int seconds = Math.round(duration / 1000.0f);
                    binding.bar2.setProgress(Math.max(seconds, 5));
                    binding.time2.setText(seconds + "s");
                }
            });
        }
    }
}
