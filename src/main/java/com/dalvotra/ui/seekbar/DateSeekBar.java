/*
 * Maps seconds of the day to x positions. secondsPerPixel divides a day by scale and by the view
 * width, and xOf puts progress at the horizontal centre. onDraw paints the background, the clip
 * spans from 45% of the height down, tick marks every hour, half hour or ten minutes depending on
 * zoom, and the centre line. A one-finger drag moves progress against the finger's motion, and a
 * pinch changes scale through the ScaleGestureDetector. While either gesture is active,
 * setProgress ignores outside updates, so the bar stays where the finger put it.
 */
package com.dalvotra.ui.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A day's timeline: the record spans (ClipRect) drawn along it, the play position (progress, in
 * seconds from the start date) under a fixed centre line. Dragging moves the day under the line,
 * pinching zooms; the listener hears both, with the window index the bar is showing.
 */
public class DateSeekBar extends View {

    /**
     * 86 400 seconds; progress is always kept within 0 to DAY_SECONDS.
     */
    private static final int DAY_SECONDS = 24 * 60 * 60;
    /**
     * At scale 48 the full width shows 1800 seconds, half an hour.
     */
    private static final float MAX_SCALE = 48f;

    public interface OnSeekBarChangeListener {
        boolean onTouchCancel(DateSeekBar bar, float xPosition, float yPosition, int winIndex, boolean isCancel);

        void onChangeShader(DateSeekBar bar, long time, long time1, int winIndex);

        void onStopZoom(DateSeekBar bar, float scale, int winIndex);

        void onStartZoom(DateSeekBar bar, float x, float y, int winIndex);

        void onSeekChangeTime(DateSeekBar bar, String timeText, float progress, int winIndex);

        void onSeekBarStart(DateSeekBar bar, float x, float y, int winIndex);

        /** dragging: the finger is still on the bar (false on release, when SeekController seeks). */
        void onSeekBarStop(DateSeekBar bar, long time, int winIndex, boolean dragging);

        void onZooming(DateSeekBar bar, float x, float y, int winIndex);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private OnSeekBarChangeListener listener;
    private List<ClipRect> clipRects = new ArrayList<>();
    private Calendar startDate = Calendar.getInstance();
    private Pair<Integer, Integer> dstTimeChange;
    private int winIndex;
    /**
     * Chooses both the background colour and the tick colour in onDraw.
     */
    private boolean portrait = true;
    private int fillGroundMarginColor = Color.TRANSPARENT;
    private int shaderFillGroundMarginColor = Color.TRANSPARENT;
    /**
     * 1 shows the whole day across the width; setScale keeps it within 1 to 48.
     */
    private float scale = 1f;
    private float progress;
    /**
     * x of the previous touch event, so each move applies only the change since then.
     */
    private float lastX;
    /**
     * Set on touch-down and cleared on up or cancel; while true, setProgress does nothing.
     */
    private boolean dragging;
    /**
     * Set when a pinch begins and cleared only on up or cancel, so panning stays off until the
     * finger lifts.
     */
    private boolean zooming;

    public DateSeekBar(Context context) {
        this(context, null);
    }

    public DateSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // From here on, ACTION_MOVE stops panning for the rest of the gesture.
                zooming = true;
                if (listener != null) {
                    listener.onStartZoom(DateSeekBar.this, detector.getFocusX(), detector.getFocusY(), winIndex);
                }
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Factors compound: from scale 1, factors 1.5 then 2 give 3, always clamped to 1
                // to 48.
                setScale(scale * detector.getScaleFactor());
                if (listener != null) {
                    listener.onZooming(DateSeekBar.this, detector.getFocusX(), detector.getFocusY(), winIndex);
                }
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (listener != null) {
                    listener.onStopZoom(DateSeekBar.this, scale, winIndex);
                }
            }
        });
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setWinIndex(int winIndex) {
        this.winIndex = winIndex;
    }

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
        invalidate();
    }

    public void setFillGroundMarginColor(int color) {
        fillGroundMarginColor = color;
        invalidate();
    }

    public void setShaderFillGroundMarginColor(int color) {
        shaderFillGroundMarginColor = color;
        invalidate();
    }

    public void setStartDate(Calendar startDate) {
        this.startDate = startDate;
        invalidate();
    }

    public void setDstTimeChange(Pair<Integer, Integer> dstTimeChange) {
        this.dstTimeChange = dstTimeChange;
    }

    public void setClipRects(List<ClipRect> clipRects) {
        // Null becomes an empty list so onDraw can loop without a check; the given list itself is
        // stored.
        this.clipRects = clipRects == null ? new ArrayList<>() : clipRects;
        invalidate();
    }

    public List<ClipRect> getClipRects() {
        return clipRects;
    }

    public void updateClipRects(List<ClipRect> clipRects, boolean redraw) {
        this.clipRects = clipRects == null ? new ArrayList<>() : clipRects;
        // With redraw false, the new spans appear only at the next redraw triggered elsewhere.
        if (redraw) {
            invalidate();
        }
    }

    public void setScale(float scale) {
        this.scale = Math.max(1f, Math.min(MAX_SCALE, scale));
        invalidate();
    }

    /**
     * @param progress seconds from the start date
     */
    public void setProgress(float progress) {
        // Outside updates are dropped during a drag or pinch, so the position under the finger
        // wins.
        if (dragging || zooming) {
            return;
        }
        // Clamped: -5 becomes 0, and 90 000 becomes 86 400.
        this.progress = Math.max(0, Math.min(DAY_SECONDS, progress));
        invalidate();
    }

    /**
     * The position under the centre line, in epoch seconds: progress counts from the start date's midnight.
     */
    public long getSeekTime() {
        // A clone, so zeroing its fields leaves startDate as it was.
        Calendar day = (Calendar) startDate.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // Midnight of the start day in epoch seconds plus whole seconds of progress; progress
        // 3661.7 adds 3661.
        return day.getTimeInMillis() / 1000 + (long) progress;
    }

    private float secondsPerPixel() {
        // Avoids dividing by zero before layout, when the width is still 0.
        int width = Math.max(1, getWidth());
        // At scale 1 and 1080 px this is 80 seconds per pixel; at scale 4 it is 20.
        return DAY_SECONDS / scale / width;
    }

    private float xOf(float seconds) {
        // A time 800 seconds after progress at 80 seconds per pixel lies 10 px right of centre.
        return getWidth() / 2f + (seconds - progress) / secondsPerPixel();
    }

    private String timeText(float seconds) {
        int s = (int) seconds;
        // 3725 seconds gives 01:02:05, and 86 400 gives 24:00:00.
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        paint.setColor(portrait ? shaderFillGroundMarginColor : fillGroundMarginColor);
        canvas.drawRect(0, 0, width, height, paint);
        // Spans fill from 45% of the height to the bottom; ticks rise 10% of the height above that
        // line.
        float top = height * 0.45f;
        for (ClipRect rect : clipRects) {
            paint.setColor(rect.getColor());
            // Both edges are clamped to the visible width, so long spans are cut at the view's
            // sides.
            canvas.drawRect(Math.max(0, xOf(rect.getStart())), top, Math.min(width, xOf(rect.getEnd())), height, paint);
        }
        // Tick spacing narrows as zoom grows: ten minutes from scale 12, thirty from scale 4,
        // otherwise an hour.
        int step = scale >= 12 ? 600 : scale >= 4 ? 1800 : 3600;
        paint.setColor(portrait ? Color.DKGRAY : Color.WHITE);
        for (int t = 0; t <= DAY_SECONDS; t += step) {
            float x = xOf(t);
            // Ticks outside the view are skipped, though the loop still visits every step of the
            // day.
            if (x < 0 || x > width) {
                continue;
            }
            canvas.drawLine(x, top - height * 0.1f, x, top, paint);
            // Labels every second tick with hh:mm only; with hourly ticks that is one label every
            // two hours.
            if (t % (step * 2) == 0) {
                canvas.drawText(timeText(t).substring(0, 5), x + 2, top - height * 0.15f, paint);
            }
        }
        paint.setColor(0xFFFF5A00);
        // Fixed 2 px line at the centre, where progress sits.
        canvas.drawRect(width / 2f - 1, 0, width / 2f + 1, height, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // The detector sees every event first, so it can begin a pinch when a second finger lands.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                dragging = true;
                // Keeps parent views such as scrolling containers from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onSeekBarStart(this, event.getX(), event.getY(), winIndex);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // During a pinch lastX still follows the finger, so panning afterwards starts
                // without a jump.
                if (zooming || event.getPointerCount() > 1) {
                    lastX = event.getX();
                    return true;
                }
                // Moving the finger right moves time back: 10 px right at 80 seconds per pixel
                // subtracts 800 seconds.
                progress = Math.max(0, Math.min(DAY_SECONDS, progress - (event.getX() - lastX) * secondsPerPixel()));
                lastX = event.getX();
                invalidate();
                if (listener != null) {
                    listener.onSeekChangeTime(this, timeText(progress), progress, winIndex);
                }
                return true;
            case MotionEvent.ACTION_UP:
                dragging = false;
                zooming = false;
                if (listener != null) {
                    // dragging was just cleared, so this call always passes false.
                    listener.onSeekBarStop(this, getSeekTime(), winIndex, dragging);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                zooming = false;
                // Cancel sends only onTouchCancel, and the listener's answer becomes the return
                // value.
                return listener != null && listener.onTouchCancel(this, event.getX(), event.getY(), winIndex, true);
            default:
                return true;
        }
    }
}
