/*
 * Draws a 270-degree white arc with round caps whose start follows angle. startLoading runs an
 * endless one-second animation from 0 to 360 degrees that speeds up and slows down within each
 * turn. stopLoading cancels and drops the animator, and startLoading calls it first, so one
 * animator runs at most. Detaching from the window stops it as well.
 */
package com.dalvotra.ui.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Spinning arc shown while something waits (the talk prompt); startLoading/stopLoading drive it.
 */
public class AccelerateCircularView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private ValueAnimator animator;
    private float angle;

    public AccelerateCircularView(Context context) {
        this(context, null);
    }

    public AccelerateCircularView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    public void startLoading() {
        // Prevents two animators from updating angle at the same time.
        stopLoading();
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopLoading() {
        if (animator != null) {
            animator.cancel();
            // Cleared so that calling stop again does nothing.
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoading();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the 3 dp stroke is inset so the round-capped arc stays inside the view bounds.
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Minus 90 starts the arc at the top when angle is 0; at angle 90 the arc runs from 0 to
        // 270 degrees.
        canvas.drawArc(bounds, angle - 90, 270, false, paint);
    }
}
