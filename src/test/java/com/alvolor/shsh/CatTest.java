/*
 * Robolectric tests of the two sound tabs of MainActivity: hold-to-record on the cat and man
 * buttons, the tip and reward ad before a result, the 30 s recording limit, a failing microphone,
 * permission denial and the 30-item sound grid. Presses hold with real sleeps, while the 30 s
 * limit is reached by advancing the looper clock.
 */
package com.alvolor.shsh;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.shsh.activity.MainActivity;
import com.alvolor.shsh.frag.CatFragment;
import com.alvolor.shsh.frag.DogFragment;
import com.alvolor.shsh.frag.TipDlg;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public class CatTest extends AppTest {
    /**
     * The activity from the latest tab call, used for its dialogs, ads and intents.
     */
    MainActivity main;

    /**
     * Grants the microphone before consent when asked, sets the reward switch to "1" or "0" and
     * opens that tab. Position 1's fragment passes this cast and also the DogFragment cast, so
     * both tabs are driven through the same fields.
     */
    CatFragment tab(int position, boolean permission, boolean rewardAd) {
        if (permission) {
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        }
        agreed();
        app.adSwitches.put("reward_video", rewardAd ? "1" : "0");
        main = open(MainActivity.class);
        main.selectTab(position);
        idle(0);
        return (CatFragment) main.fragments[position];
    }

    /**
     * The hold is Thread.sleep, so no looper task runs between down and up; the idle(0) after
     * release runs the work the release posted.
     */
    void press(View button, long ms) throws Exception {
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Thread.sleep(ms);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle(0);
    }

    /**
     * Reads a whole asset and splits it on newlines, so each line of the file is one possible
     * result text.
     */
    List<String> lines(String asset) throws Exception {
        try (InputStream in = app.getAssets().open(asset)) {
            return Arrays.asList(new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n"));
        }
    }

    @Test
    public void catRecordingShowsTipThenRewardAdThenALineOfCatTxt() throws Exception {
        CatFragment cat = tab(0, true, true);
        // Down shows the recording frame and starts the wave animation before any idle.
        cat.binding.cat.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(View.VISIBLE, cat.binding.frame.getVisibility());
        assertTrue(cat.binding.wave.running);
        Thread.sleep(1100);
        cat.binding.cat.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle(0);
        assertEquals(View.GONE, cat.binding.frame.getVisibility());
        TipDlg tip = (TipDlg) main.getSupportFragmentManager().findFragmentByTag("tip2");
        // Accepting the tip brings the reward ad, and the result panel stays hidden until that ad
        // is closed.
        tip.getView().findViewById(R.id.ok).performClick();
        idle(0);
        assertEquals(View.GONE, cat.binding.linear2.getVisibility());
        assertTrue(closeAd(main));
        assertEquals(View.VISIBLE, cat.binding.linear2.getVisibility());
        assertTrue(lines("cat.txt").contains(cat.binding.tv2.getText().toString()));
        // About 1.1 s of hold is expected to show as "2s" with bar1 at 5.
        assertEquals("2s", cat.binding.time1.getText().toString());
        assertEquals(5, cat.binding.bar1.getProgress());
        // linear3 returns to the start panel.
        cat.binding.linear3.performClick();
        assertEquals(View.VISIBLE, cat.binding.linear1.getVisibility());
    }

    @Test
    public void manRecordingShowsACatSoundThatBar2Plays() throws Exception {
        CatFragment cat = tab(0, true, false);
        press(cat.binding.man, 1100);
        assertEquals(View.GONE, cat.binding.tv2.getVisibility());
        assertEquals(View.VISIBLE, cat.binding.frame2.getVisibility());
        assertEquals("2s", cat.binding.time2.getText().toString());
        // The man button's result is a cat sound asset name, which bar2 then plays.
        assertTrue(cat.currentText.matches("f/\\d+"));
        cat.binding.bar2.performClick();
        assertEquals(cat.currentText, played());
    }

    @Test
    public void shortPressToastsAndLongPressStopsAfter30s() throws Exception {
        CatFragment cat = tab(0, true, false);
        // A 100 ms press is rejected with a toast and the start panel stays.
        press(cat.binding.cat, 100);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("录音时间太短, "));
        assertEquals(View.VISIBLE, cat.binding.linear1.getVisibility());
        cat.binding.cat.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // A press held by looper time: the recorder is still there after 29 s and gone at 30 s,
        // with the frame hidden.
        idle(29000);
        assertNotNull(cat.recorder);
        idle(1000);
        assertNull(cat.recorder);
        assertEquals(View.GONE, cat.binding.frame.getVisibility());
    }

    /** A microphone that another app holds: prepare fails, and start unprepared throws, as on a device. */
    @Implements(MediaRecorder.class)
    public static class BusyMicrophone extends ShadowMediaRecorder {
        @Implementation
        protected void prepare() {
            throw new RuntimeException("microphone busy");
        }

        @Implementation
        protected void start() {
            throw new IllegalStateException("not prepared");
        }
    }

    @Test
    @Config(shadows = BusyMicrophone.class)
    public void busyMicrophoneEndsThePressWithoutACrash() throws Exception {
        CatFragment cat = tab(0, true, false);
        press(cat.binding.cat, 100);
        assertNull(cat.recorder);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("录音时间太短, "));
    }

    @Test
    public void denialForGoodOffersTheAppSettings() throws Exception {
        CatFragment cat = tab(0, false, false);
        press(cat.binding.cat, 0);
        assertNull(cat.recorder);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        // Robolectric records the permission request as a started intent with this action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next().getAction());
        // Delivering a denial is expected to show a dialog whose positive button opens this app's
        // details page in system settings.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle(0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("去授权", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        Intent settings = next();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.alvolor.shsh", settings.getDataString());
    }

    @Test
    public void dogTabTranslatesWithDogTxtAndDogSounds() throws Exception {
        // Same flow as the cat tab but with dog.txt texts and "e/" sound names.
        DogFragment dog = (DogFragment) tab(1, true, false);
        assertEquals("识别汪声", dog.binding.cat.getText().toString());
        press(dog.binding.cat, 1100);
        assertTrue(lines("dog.txt").contains(dog.binding.tv2.getText().toString()));
        dog.binding.linear3.performClick();
        press(dog.binding.man, 1100);
        assertTrue(dog.currentText.matches("e/\\d+"));
    }

    @Test
    public void gridTapPlaysItsSound() throws Exception {
        for (int position = 0; position < 2; position++) {
            RecyclerView list = tab(position, true, false).binding.list;
            assertEquals(30, list.getAdapter().getItemCount());
            assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
            // Measure and layout create the view holders so position 4 can be clicked. Its sound
            // is f/4 on the cat tab and e/4 on the dog tab.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 3000);
            list.findViewHolderForAdapterPosition(4).itemView.performClick();
            assertEquals(position == 0 ? "f/4" : "e/4", played());
        }
    }
}
