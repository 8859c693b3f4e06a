/*
 * Draws a faint full ring with a white arc over it whose sweep is remaining times 360 degrees,
 * starting at the top. startProgress animates remaining linearly from 1 to 0 over duration
 * milliseconds and redraws on every frame. Starting again cancels the running animation first, and
 * detaching from the window cancels it too.
 */
package com.dalvotra.huadesign.progressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Ring that empties over its duration (the play remind dialog's countdown); startProgress runs it.
 */
public class CountDownProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * Countdown length in milliseconds, read each time startProgress builds the animator.
     */
    private long duration = 10_000;
    /**
     * Fraction of the ring still shown: 1 is a full circle and 0 is empty.
     */
    private float remaining = 1f;
    private ValueAnimator animator;

    public CountDownProgressView(Context context) {
        this(context, null);
    }

    public CountDownProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void startProgress() {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            remaining = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the stroke is inset so the stroke stays inside the view; a 4 dp stroke at density 2
        // is 8 px wide, giving a 4 px inset.
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(0x33FFFFFF);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setColor(Color.WHITE);
        // -90 puts the arc's start at twelve o'clock; with remaining at 0.25 it sweeps 90 degrees
        // clockwise.
        canvas.drawArc(bounds, -90, remaining * 360, false, paint);
    }
}
