/*
 * Drives the app for about eight simulated seconds and records each screen it reaches. On every
 * 100 ms step, start launches any pending activity intent, advances the main looper and notices a
 * newly shown dialog. For each such window, show prints the texts that texts finds and saves a
 * numbered PNG.
 */
package com.alvolor.shsh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start, not a test: Robolectric stands for the device. It starts the manifest's launcher
 * activity in a fresh app, lets the main looper run as time passes, starts each activity the app
 * asks for, and prints each screen's name and visible texts with a PNG of it under target/.
 * Run it with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    /**
     * Screens saved so far; show pre-increments it, so the first file is screen1.png.
     */
    int shots;

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        Dialog dialog = null;
        // 81 steps of 100 ms, from 0 to 8000 inclusive, with at most one launch per step.
        for (int ms = 0; ms <= 8000; ms += 100) {
            if (intent != null && intent.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, intent).setup().get();
                show(activity.getLocalClassName(), activity.getWindow().getDecorView());
            }
            Thread.sleep(100);
            // Runs the main-looper tasks due within the next 100 ms of simulated time, such as
            // Handler posts; the sleep above only adds wall-clock delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Dialog latest = ShadowDialog.getLatestDialog();
            // Compared by reference with the last dialog printed, so a dialog that stays open is
            // not shown again.
            if (latest != null && latest != dialog && latest.isShowing()) {
                dialog = latest;
                show(activity.getLocalClassName() + " dialog", dialog.getWindow().getDecorView());
            }
            // Null when no activity was started since the last call, which skips the launch on the
            // next step.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }

    void show(String name, View root) throws Exception {
        System.out.println("== " + name);
        texts(root);
        String file = "target/screen" + (++shots) + ".png";
        // createBitmap rejects a zero size, so a view with no layout yet gets a 1×1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (" + file + ")");
    }

    void texts(View view) {
        // isShown is false if this view or any ancestor is not visible, so the whole subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit fields extend TextView, so their labels print too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
