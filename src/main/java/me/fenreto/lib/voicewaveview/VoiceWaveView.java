/*
 * Draws a centered row of round-capped vertical bars sized as percentages of the view height.
 * While running, a self-reposting runnable bumps a shared step every duration ms and redraws.
 * onDraw reads bar i's height from index (i + step) mod n, so the heights rotate left by one per
 * tick.
 */
package me.fenreto.lib.voicewaveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of bars; while animating, the heights move one bar along every duration ms.
 */
public class VoiceWaveView extends View {
    /**
     * Bar heights in percent of the view's height.
     */
    public final List<Integer> bars = new ArrayList<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public long duration = 200;
    public float lineWidth = 10f;
    /**
     * Rotation offset that only tick changes and nothing resets, so a restart resumes from where
     * stop left it.
     */
    public int step;
    public boolean running;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            step++;
            invalidate();
            // Reads duration on each run, so setDuration takes effect from the next tick.
            postDelayed(this, duration);
        }
    };

    public VoiceWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFF8A3D);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    /**
     * Adds a bar of the given height.
     */
    public void addBar(int height) {
        bars.add(height);
        invalidate();
    }

    /**
     * Starts the animation.
     */
    public void start() {
        if (!running) {
            running = true;
            postDelayed(tick, duration);
        }
    }

    /**
     * Stops the animation.
     */
    public void stop() {
        running = false;
        removeCallbacks(tick);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = bars.size();
        if (n == 0) {
            return;
        }
        paint.setStrokeWidth(lineWidth);
        float gap = lineWidth * 2;
        // Left bar center that centers the row: width 300, lineWidth 10 and 5 bars give gap 20,
        // span 80 and x 110.
        float x = (getWidth() - gap * (n - 1)) / 2f;
        float middle = getHeight() / 2f;
        for (int i = 0; i < n; i++) {
            // Heights above 100 are capped, and 100 on a 200 px view gives half 100, the full
            // height.
            float half = Math.min(bars.get((i + step) % n), 100) * getHeight() / 200f;
            canvas.drawLine(x + i * gap, middle - half, x + i * gap, middle + half, paint);
        }
    }
}
