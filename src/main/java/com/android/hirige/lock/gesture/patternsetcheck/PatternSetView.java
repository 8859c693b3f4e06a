/*
 * Asks for a pattern twice and hands it to the listener when both drawings agree. A drawing
 * shorter than MIN_DOTS is shown in red and does not count as a step. A mismatch keeps the first
 * pattern, so only the confirmation has to be redrawn. clearPattern restarts from the first
 * drawing.
 */
package com.android.hirige.lock.gesture.patternsetcheck;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.dalvotra.verifycomponent.R;

/**
 * Sets a gesture password: the pattern is drawn twice (at least 4 dots); when both agree the
 * listener gets it.
 */
public class PatternSetView extends LinearLayout {

    public interface OnPatternSetListener {
        void onPatternSet(String pattern);
    }

    /**
     * This compares against the pattern's length, which equals its dot count because each index
     * 0..8 is one digit.
     */
    private static final int MIN_DOTS = 4;

    private final TextView tipView;
    private final PatternLockView lockView;
    private OnPatternSetListener listener;
    /**
     * Null while waiting for the first drawing.
     */
    private String firstPattern;

    public PatternSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tipView = new TextView(context);
        tipView.setGravity(Gravity.CENTER);
        tipView.setPadding(0, 32, 0, 32);
        addView(tipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        lockView = new PatternLockView(context);
        addView(lockView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        lockView.setOnPatternListener(this::onPattern);
        // Sets the opening tip and an empty state.
        clearPattern();
    }

    public void setListener(OnPatternSetListener listener) {
        this.listener = listener;
    }

    public void clearPattern() {
        firstPattern = null;
        tipView.setText(R.string.verify_gesture_draw);
        lockView.clear(false);
    }

    private void onPattern(String pattern) {
        // The tip goes back to the prompt for the current step, and firstPattern is left
        // unchanged.
        if (pattern.length() < MIN_DOTS) {
            tipView.setText(firstPattern == null
                    ? R.string.verify_gesture_draw : R.string.verify_gesture_again);
            lockView.clear(true);
        } else if (firstPattern == null) {
            firstPattern = pattern;
            tipView.setText(R.string.verify_gesture_again);
            // The grid is wiped so the confirmation starts blank.
            lockView.clear(false);
        } else if (firstPattern.equals(pattern)) {
            // Neither firstPattern nor the grid is reset here, so a later drawing equal to it
            // reports again.
            if (listener != null) {
                listener.onPatternSet(pattern);
            }
        } else {
            // firstPattern is kept, so the next drawing is again compared with it.
            tipView.setText(R.string.verify_gesture_mismatch);
            lockView.clear(true);
        }
    }
}
