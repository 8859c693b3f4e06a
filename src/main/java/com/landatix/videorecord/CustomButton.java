/*
 * Square, circular record-style button. It draws a filled disc, a ring and a clockwise progress
 * arc around its text, and reports press outcomes through onCountClickListener. Counting starts
 * only when startTimer is called, which nothing in this class does. A java.util.Timer then raises
 * mProgress and the elapsed time mCountingVal every mDelayTime ms off the main thread, and calls
 * onCountOverClick on the main thread once mTotalTime is reached. The touch listener the button
 * installs on itself calls onStartClick on a press. On release it reports onFailClick for 2000 ms
 * or less elapsed, or onCountingClick while the count is still running.
 */
package com.landatix.videorecord;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.talberel.dhbridge.R;

import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("AppCompatCustomView")
public class CustomButton extends Button implements View.OnTouchListener{


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        //处理触摸事件
        int action = motionEvent.getAction();
        // Without a listener every touch is still consumed and nothing happens.
        if (mCountClickListener != null) {
            if (action == MotionEvent.ACTION_DOWN) {
                Log.d("50538", "onTouch: downdowan");
                // startPending starts true and is only ever set to false, so onStartClick fires at most
                // once for this instance.
                if(startPending){
                    //点击时的事件
                    mCountClickListener.onStartClick();
                    startPending=false;
                }
            }

            if (action == MotionEvent.ACTION_UP|| action==MotionEvent.ACTION_CANCEL) {
                //单击后抬起按钮时的事件
                if(mCountingVal<=2000){
                    cancle();
                    mCountingVal=0;
                    mCountClickListener.onFailClick();
                }else if(isCounting){
                    cancle();
                    mCountingVal=0;
                    mCountClickListener.onCountingClick();

                }
                startPending=false;
            }
        }
        // Consuming every event keeps Button's own onTouchEvent from running, so there is no click
        // or pressed-state handling.
        return true;
    }

    public interface onCountClickListener {
        //准备调用
        public void onStartClick();
        //计时中点击回调
        public void onCountingClick();
        //计数完成回调
        public void onCountOverClick();

        public void onFailClick();
    }

    private boolean startPending=true;
    private static final int DEFAULT_CIRCLE_BG_COLOR = Color.parseColor("#FF3B44");
    private static final int DEFAULT_PROGRESS_COLOR = Color.parseColor("#3996FE");
    private static final int DEFAULT_PROGRESS_BG_COLOR = Color.LTGRAY;
    private static final float DEFAULT_PROGRESS_LINE_WIDTH = 5;
    /**
     * The defaults of 5000 ms total and 50 ms ticks give mCountPer 100, which is 3.6 degrees of
     * arc per tick.
     */
    private static final int DEFAULT_TOTAL_TIME = 5 * 1000;
    private static final int DELAY = 50;

    private Context mContext;
    //背景颜色
    private int mProgressBgColor = DEFAULT_PROGRESS_BG_COLOR;
    //进度条颜色
    private int mProgressColor = DEFAULT_PROGRESS_COLOR;
    //进度条大小
    private float mProgressLineWidth = DEFAULT_PROGRESS_LINE_WIDTH;
    //按钮的背景颜色
    private int mCircleBgColor = DEFAULT_CIRCLE_BG_COLOR;
    //总时间长度
    private int mTotalTime = DEFAULT_TOTAL_TIME;
    //每次延迟时间
    private int mDelayTime = DELAY;
    private Paint mPaint;
    private Rect mRect;
    private int mCenterX;
    private int mCenterY;
    private int mCircleRadius;
    private int mProgress;
    private RectF mRectF;
    private Timer mTimer;
    /**
     * Milliseconds counted by the timer; written on the timer thread and reset to 0 on release.
     */
    private int mCountingVal;

    /**
     * True from the first tick until completion is handled on the main thread. The release
     * handling uses it to tell a running count from a finished one.
     */
    private boolean isCounting=false;

    public CustomButton(Context context) {
        this(context, null, 0);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        //获取自定义属性
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CountDownBtn);
        mProgressBgColor = typedArray.getColor(R.styleable.CountDownBtn_progressBgColor, DEFAULT_PROGRESS_BG_COLOR);
        mProgressColor = typedArray.getColor(R.styleable.CountDownBtn_progressColor, DEFAULT_PROGRESS_COLOR);
        // getDimension returns pixels for a dimension attribute, and the default of 5 is used as
        // pixels too.
        mProgressLineWidth = typedArray.getDimension(R.styleable.CountDownBtn_progressLineWidth, DEFAULT_PROGRESS_LINE_WIDTH);
        mCircleBgColor = typedArray.getColor(R.styleable.CountDownBtn_circleBgColr, DEFAULT_CIRCLE_BG_COLOR);
        mTotalTime = typedArray.getInt(R.styleable.CountDownBtn_totalTime, DEFAULT_TOTAL_TIME);
        mDelayTime = typedArray.getInt(R.styleable.CountDownBtn_delayTime, DELAY);
        typedArray.recycle();
        mTimer = new Timer();
        mRect = new Rect();
        mRectF = new RectF();
        mPaint = new Paint();
        // Ticks for a full circle. This is integer division, so a delay of 0 throws and other
        // values round down; for example 5000 / 300 gives 16.
        mCountPer = mTotalTime / mDelayTime;
        setOnTouchListener(this);
    }


    public void cancle() {
        if (mTimer != null) {
            // Timer.cancel discards scheduled tasks, and that Timer cannot schedule again
            // afterwards.
            mTimer.cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Replaces the timer dropped on detach, so a view that is attached again gets a usable
        // Timer.
        if (mTimer == null) {
            mTimer = new Timer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancle();
        mTimer = null;
        super.onDetachedFromWindow();
    }

    public int getCircleBgColor() {
        return mCircleBgColor;
    }

    public int getDelayTime() {
        return mDelayTime;
    }

    public int getProgressBgColor() {
        return mProgressBgColor;
    }

    public int getProgressColor() {
        return mProgressColor;
    }

    public int getTotalTime() {
        return mTotalTime;
    }

    public float getmProgressWidth() {
        return mProgressLineWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The drawing rect includes the scroll offset, so the centre follows scrolling.
        getDrawingRect(mRect);
        mCenterX = mRect.centerX();
        mCenterY = mRect.centerY();

        //设置按钮背景
        mPaint.setColor(mCircleBgColor);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        // mCircleRadius comes from onMeasure and is 0 before the first measure pass. super.onDraw
        // is not called, so the text drawn below replaces Button's own.
        canvas.drawCircle(mCenterX, mCenterY, mCircleRadius, mPaint);

        //设置圈圈的背景色
        mPaint.setColor(mProgressBgColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mProgressLineWidth);
        // Inset by half the stroke so the ring's outer edge meets the disc's edge: radius 60 and
        // width 5 draw at 57.5, covering 55 to 60.
        canvas.drawCircle(mCenterX, mCenterY, mCircleRadius - mProgressLineWidth / 2, mPaint);

        //画文字
        getPaint().setColor(getCurrentTextColor());
        getPaint().setTextAlign(Paint.Align.CENTER);
        getPaint().setAntiAlias(true);
        // ascent is negative, so the baseline moves below the centre by half the glyph height;
        // ascent -30 and descent 8 give centerY + 11.
        float baseLineY = mCenterY - (getPaint().descent() + getPaint().ascent()) / 2;
        canvas.drawText(getText().toString(), mCenterX, baseLineY, getPaint());

        //画进度
        mPaint.setColor(mProgressColor);
        mPaint.setStrokeWidth(mProgressLineWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mRectF.set(mRect.left + mProgressLineWidth / 2, mRect.top + mProgressLineWidth / 2, mRect.right - mProgressLineWidth / 2,
                mRect.bottom - mProgressLineWidth / 2);
        // Starts at -90, which is 12 o'clock, and sweeps clockwise by 360 / mCountPer per tick;
        // float division keeps fractional steps. For example, 40 of 100 ticks give 144 degrees.
        canvas.drawArc(mRectF, -90, mProgress * ((float) 360 / mCountPer), false, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        // Forces a square from the larger side; 120x80 becomes 120x120 with radius 60.
        if (measuredWidth > measuredHeight) {
            measuredHeight = measuredWidth;
        } else if (measuredWidth < measuredHeight) {
            measuredWidth = measuredHeight;
        }
        mCircleRadius = measuredWidth / 2;
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public void setCircleBgColor(int circleBgColor) {
        mCircleBgColor = circleBgColor;

    }

    /**
     * A changed delay or total time reaches the arc math at the next startTimer, which recomputes
     * mCountPer.
     */
    public void setDelayTime(int delayTime) {
        mDelayTime = delayTime;
    }
    private onCountClickListener mCountClickListener;
    public void setOnCountClickListener(onCountClickListener listener) {
        mCountClickListener = listener;
    }

    public void setProgressBgColor(int progressBgColor) {
        mProgressBgColor = progressBgColor;
    }

    public void setProgressColor(int progressColor) {
        mProgressColor = progressColor;
    }

    public void setProgressWidth(float progressWidth) {
        mProgressLineWidth = progressWidth;
    }

    public void setTotalTime(int totalTime) {
        mTotalTime = totalTime;
    }

    private int mCountPer;

    public void startTimer() {
        // Recomputed here so that setters called after construction are applied to this run.
        mCountPer = mTotalTime / mDelayTime;
        // Fixed-delay schedule: the first tick comes after mDelayTime, then one follows every
        // mDelayTime ms on the Timer's own thread.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mProgress++;
                mCountingVal = mCountingVal + mDelayTime;
                isCounting=true;
                //调用onDraw
                postInvalidate();
                // With 5000 total and 50 delay, this is true from the 100th tick on.
                if (mCountingVal >= mTotalTime) {
                    //移动到主线程中去执行
                    post(new Runnable() {
                        @Override
                        public void run() {
                            isCounting=false;
                            cancle();
                            if (mCountClickListener != null) {
                                mCountClickListener.onCountOverClick();
                            }
                        }
                    });
                }

            }
        }, mDelayTime, mDelayTime);
    }
}
