/*
 * Draws a spinning two-colour ring as a loading indicator. Colours and stroke width come from XML
 * attributes with resource defaults. onMeasure sizes the view to a square and fixes the arc
 * rectangle, and a ValueAnimator rotates a shared angle that onDraw reads on every frame. The
 * animation is started by a post from construction, by attaching while visible and by
 * setVisibility(VISIBLE); it is stopped on detach or on any other visibility. The null check on
 * the animator field collapses these overlapping starts into one running animator.
 */
package com.dalvotra.huadesign.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalvotra.huadesign.R;

import utils.ScreenUtils;

public class DefaultButtonLoading extends View {
    /**
     * Non-null only while spinning; stopAnimation resets it to null so the next start builds a
     * fresh one.
     */
    private ValueAnimator animator;

    private Paint strokePaint;
    private int strokeColor, secondaryStrokeColor;

    /**
     * Current rotation in degrees, 0 to 360, written by the animator and read by onDraw.
     */
    private int angle;
    /**
     * Filled in onMeasure and stays empty until the first measure pass, so arcs drawn before then
     * have no extent.
     */
    private final RectF arcBounds = new RectF();

    public DefaultButtonLoading(Context context) {
        super(context);
        initAttributes(null);
    }

    public DefaultButtonLoading(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public DefaultButtonLoading(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        // The one-argument constructor passes null attrs, so every getter below falls back to its
        // default.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.DefaultButtonLoading);
        strokeColor = ta.getColor(R.styleable.DefaultButtonLoading_strokeColor, ContextCompat.getColor(getContext(), R.color.HDUIColorProgress));
        secondaryStrokeColor = ta.getColor(R.styleable.DefaultButtonLoading_secondaryStrokeColor, ContextCompat.getColor(getContext(), R.color.HDUIColorProgress_R));
        // The default width of 3 dp is converted to pixels.
        float strokeWidth = ta.getDimension(R.styleable.DefaultButtonLoading_strokeWidth, ScreenUtils.dp(3));
        ta.recycle();

        strokePaint = new Paint();
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setAntiAlias(true);

        // Posted rather than called, so it runs from the view's message queue after construction
        // finishes.
        post(DefaultButtonLoading.this::startAnimation);
    }

    /**
     * Each animator frame stores the new value and requests a redraw.
     */
    private void updateAngle(ValueAnimator valueAnimator) {
        angle = (int) valueAnimator.getAnimatedValue();
        invalidate();
    }

    private void startAnimation() {
        // Keeps several triggers, such as the constructor's post plus onAttachedToWindow, from
        // creating a second animator.
        if (animator != null) {
            return;
        }
        // One full turn per second at constant speed, repeating forever.
        animator = ValueAnimator.ofInt(0, 360);
        animator.addUpdateListener(animation -> DefaultButtonLoading.this.updateAngle(animation));
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(1000);
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            // Listeners are dropped first so no late update writes angle after the cancel.
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view attached while hidden stays still until setVisibility(VISIBLE).
        if (getVisibility() == VISIBLE) {
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // draw second
        strokePaint.setColor(secondaryStrokeColor);
        // The two sweeps, 222.48 and 137.52, add up to 360, so the arcs close a full ring that
        // meets at angle. For angle 90 the secondary arc runs from -132.48 to 90 and the main arc
        // from 90 to 227.52.
        canvas.drawArc(arcBounds, angle - 222.48f, 222.48f, false, strokePaint);

        // draw main
        strokePaint.setColor(strokeColor);
        canvas.drawArc(arcBounds, angle, 137.52f, false, strokePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int size;

        // wrap_content and unconstrained specs get a fixed 30 dp, while an exact size is kept. For
        // example, an exact 40 dp width with a wrap height gives 30 dp for both sides.
        if (widthMode == MeasureSpec.UNSPECIFIED || widthMode == MeasureSpec.AT_MOST) {
            widthSize = ScreenUtils.dp(30);
        }

        if (heightMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.AT_MOST) {
            heightSize = ScreenUtils.dp(30);
        }

        // 确保宽高一致，选择较小的尺寸
        size = Math.min(widthSize, heightSize);

        // 调用父类方法以应用新尺寸
        super.onMeasure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
        // The arc circle has a radius of two thirds of half the size and is inset by a third of
        // the half-size on each side. With size 90, outer is 45, inner is 30 and thickness is 15,
        // so the bounds run from 15,15 to 75,75.
        float outerRadius = size / 2f;
        float innerRadius = outerRadius * 2 / 3f;
        float arcThickness = outerRadius / 3f;
        arcBounds.set(outerRadius - innerRadius, arcThickness, outerRadius + innerRadius, size - arcThickness);
    }

    /**
     * No invalidate here; the new colour shows on the next animator frame.
     */
    public void setSecondaryStrokeColor(int secondaryStrokeColor) {
        this.secondaryStrokeColor = secondaryStrokeColor;
    }

    /**
     * onDraw reapplies both colours from the fields on every frame, so the stored field is what
     * lasts.
     */
    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        strokePaint.setColor(strokeColor);
    }

    /**
     * Changes only the paint; the arc bounds stay as measured.
     */
    public void setStrokeWidth(float strokeWidth) {
        strokePaint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The start is posted, as in the constructor, while INVISIBLE or GONE stops and discards
        // the animator.
        if (visibility == VISIBLE) {
            post(DefaultButtonLoading.this::startAnimation);
        } else {
            stopAnimation();
        }
    }
}
