/*
 * Base for the app's Robolectric tests: each test gets the App singleton with consent cleared,
 * fake media that reports 2400 ms, and asset descriptors turned into "asset@offset" strings. The
 * helpers step the paused main looper, open activities, pop started intents and search view trees
 * by exact text. played maps a playing MediaPlayer back to its asset through that offset string.
 */
package com.alvolor.shsh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvolor.shsh.utils.Constant;
import com.alvolor.shsh.utils.Pref;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared setup and helpers: media that plays 2.4 s, a record of the players started, and looks
 * for views by their text.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public App app;
    /**
     * Every MediaPlayer created during the test, in creation order.
     */
    public List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUpApp() {
        app = App.getInstance();
        // The consent flag is static, so it is reset before each test.
        Constant.agreed = false;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2400, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
    }

    /** Stores the consent and runs the app's SDK init, as a launch after consent does. */
    public void agreed() {
        Pref.getInstance(app).putBoolean("agree", true);
        app.initSdk();
        idle(0);
    }

    /**
     * Moves the main looper clock ms forward and runs what falls due; idle(0) runs only what is
     * already due.
     */
    public void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Pops the next activity intent the app started, or null.
     */
    public Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** The sound asset that the last started player plays, or null. */
    public String played() throws Exception {
        for (int i = players.size() - 1; i >= 0; i--) {
            if (players.get(i).isPlaying()) {
                DataSource source = shadowOf(players.get(i)).getDataSource();
                // Tries 174 assets: n from 0 to 86 gives "f/n" and n from 87 to 173 gives
                // "e/(n-87)", so n 90 is "e/3". Each asset's start offset is rebuilt into the same
                // string the transform gave the player.
                for (int n = 0; n < 174; n++) {
                    String asset = (n < 87 ? "f/" : "e/") + n % 87;
                    try (AssetFileDescriptor fd = app.getAssets().openFd(asset)) {
                        if (source.equals(DataSource.toDataSource("asset@" + fd.getStartOffset()))) {
                            return asset;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Depth-first, parent before children, returning the first TextView whose whole text equals
     * text.
     */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Closes the placeholder ad shown in the activity, if any; true when there was one. */
    public boolean closeAd(Activity activity) {
        View close = find(activity.getWindow().getDecorView(), "关闭");
        // A close text and an ad text must both be on screen, so a close button alone is not taken
        // for an ad.
        if (close == null || find(activity.getWindow().getDecorView(), "广告") == null) {
            return false;
        }
        close.performClick();
        idle(0);
        return true;
    }
}
