/*
 * Draws a round pad filling the shorter side with a knob a third of its radius, and turns touches
 * into direction reports. A press calls onStart and, like each move, puts the knob at the finger,
 * held within two thirds of the radius, then passes the direction from directionOf to report.
 * Lifting or cancelling recentres the knob and calls onFinish. The direction mode picks four or
 * eight sectors, and the callback mode decides whether repeats are reported.
 */
package com.dalvotra.dhplayer.extension.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A joystick: a round pad with a knob that follows the finger. The knob's angle from the centre
 * gives one of four or eight directions, reported to a DirectionListener.
 */
public class RockerView extends View {

    public enum CallBackMode {
        /** Reports on every move. */
        CALL_BACK_MODE_MOVE,
        /** Reports only when the direction changes. */
        CALL_BACK_MODE_STATE_CHANGE
    }

    public enum DirectionMode {
        DIRECTION_4,
        DIRECTION_8
    }

    public enum Direction {
        DIRECTION_LEFT,
        DIRECTION_RIGHT,
        DIRECTION_UP,
        DIRECTION_DOWN,
        DIRECTION_UP_LEFT,
        DIRECTION_UP_RIGHT,
        DIRECTION_DOWN_LEFT,
        DIRECTION_DOWN_RIGHT,
        DIRECTION_CENTER
    }

    public interface DirectionListener {
        void onStart();

        void onDirectionChanged(Direction direction);

        void onFinish();
    }

    private final Paint padPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CallBackMode callBackMode = CallBackMode.CALL_BACK_MODE_MOVE;
    private DirectionMode directionMode = DirectionMode.DIRECTION_8;
    private DirectionListener listener;
    /**
     * Last reported direction; reset to centre on each press and release, so state-change mode
     * compares within one gesture.
     */
    private Direction lastDirection = Direction.DIRECTION_CENTER;
    /**
     * -1 means no touch: onDraw then draws the knob at the pad's centre.
     */
    private float knobX = -1;
    private float knobY = -1;

    public RockerView(Context context) {
        this(context, null);
    }

    public RockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        padPaint.setColor(Color.parseColor("#FF9E9E9E"));
        knobPaint.setColor(Color.parseColor("#FF1C6DFF"));
    }

    public void setCallBackMode(CallBackMode mode) {
        this.callBackMode = mode;
    }

    public void setOnDirectionListener(DirectionMode mode, DirectionListener listener) {
        this.directionMode = mode;
        this.listener = listener;
    }

    private float radius() {
        // Half the shorter side, so the pad fits a view that is not square.
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = radius();
        canvas.drawCircle(cx, cy, r, padPaint);
        canvas.drawCircle(knobX < 0 ? cx : knobX, knobY < 0 ? cy : knobY, r / 3f, knobPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastDirection = Direction.DIRECTION_CENTER;
                if (listener != null) {
                    listener.onStart();
                }
                // fall through: the touch point already sets the knob
            case MotionEvent.ACTION_MOVE:
                // Offsets from the centre; past two thirds of the radius they are scaled back
                // along the same line, so the knob, of radius r/3, never leaves the pad. E.g. r 90
                // and a touch 120 px right give limit 60 and the knob 60 px right.
                float dx = event.getX() - cx;
                float dy = event.getY() - cy;
                float distance = (float) Math.hypot(dx, dy);
                float limit = radius() * 2f / 3f;
                if (distance > limit) {
                    dx = dx * limit / distance;
                    dy = dy * limit / distance;
                }
                knobX = cx + dx;
                knobY = cy + dy;
                // The unclamped distance goes to directionOf, so the dead zone is judged on the
                // finger.
                report(directionOf(dx, dy, distance));
                invalidate();
                return true;
            // Release reports no DIRECTION_CENTER; the listener learns of it from onFinish.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                knobX = -1;
                knobY = -1;
                lastDirection = Direction.DIRECTION_CENTER;
                if (listener != null) {
                    listener.onFinish();
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void report(Direction direction) {
        if (listener == null) {
            return;
        }
        // In move mode every move is reported, repeats included. In state-change mode a press that
        // stays in the dead zone reports nothing, since lastDirection starts as centre.
        if (callBackMode == CallBackMode.CALL_BACK_MODE_STATE_CHANGE && direction == lastDirection) {
            return;
        }
        lastDirection = direction;
        listener.onDirectionChanged(direction);
    }

    /** Angle measured clockwise from the right, screen y pointing down. */
    private Direction directionOf(float dx, float dy, float distance) {
        // Dead zone: within a sixth of the radius the knob counts as centred.
        if (distance < radius() / 6f) {
            return Direction.DIRECTION_CENTER;
        }
        double angle = Math.toDegrees(Math.atan2(dy, dx));
        if (angle < 0) {
            angle += 360;
        }
        if (directionMode == DirectionMode.DIRECTION_4) {
            Direction[] four = {Direction.DIRECTION_RIGHT, Direction.DIRECTION_DOWN, Direction.DIRECTION_LEFT, Direction.DIRECTION_UP};
            // Adding 45 degrees centres each quarter on its axis. E.g. finger straight up: atan2
            // gives -90, so 270, then 315 / 90 = 3, UP; 30 degrees gives 75 / 90 = 0, RIGHT.
            return four[(int) (((angle + 45) % 360) / 90)];
        }
        Direction[] eight = {Direction.DIRECTION_RIGHT, Direction.DIRECTION_DOWN_RIGHT, Direction.DIRECTION_DOWN,
                Direction.DIRECTION_DOWN_LEFT, Direction.DIRECTION_LEFT, Direction.DIRECTION_UP_LEFT,
                Direction.DIRECTION_UP, Direction.DIRECTION_UP_RIGHT};
        // Same with 45-degree sectors shifted by 22.5. E.g. 30 degrees: 52.5 / 45 = 1, DOWN_RIGHT;
        // 350: 372.5 mod 360 = 12.5, index 0, RIGHT.
        return eight[(int) (((angle + 22.5) % 360) / 45)];
    }
}
