/*
 * Draws a text label and a small filled circle marking a point on a video surface. layoutContent
 * stores the text, remembers the point as fractions of the surface size, and places the text
 * beside the point so it stays on the surface. rescale replays that layout at a new surface size.
 * layoutContent must run before the first draw, because onDraw draws the stored text.
 */
package com.dalvotra.dss.play.ui.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import com.android.hirige.dhplaycomponent.windowcomponent.utils.CustomBaseView;
import com.dalvotra.dss.play.R;

import util.DensityUtils;

public class TemperatureCustomView extends CustomBaseView {
    Paint paint;
    /**
     * The value is converted from dp to pixels in the constructor. It serves as both the circle
     * radius and the gap unit between the circle and the text.
     */
    int padding = 5; //检测点圆的半径
    int textSize = 16;
    float textX,textY,circleX,circleY,scaleX,scaleY;
    String text;
    public TemperatureCustomView(Context context) {
        super(context);
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.HDUIColorMG));
        paint.setTextSize(DensityUtils.dip2px(context, textSize));
        Typeface font = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        paint.setTypeface(font);
        padding = DensityUtils.dip2px(context, padding);
        // Clears the will-not-draw flag so that onDraw is called for this view.
        setWillNotDraw(false);
    }

    @Override
    public void rescale(int surfaceViewWidth, int surfaceViewHeight) {
        // The stored fractions give the new point: scaleX 0.5 on a new width of 800 puts the point
        // at x 400.
        layoutContent(text, surfaceViewWidth, surfaceViewHeight, surfaceViewWidth * scaleX, surfaceViewHeight * scaleY);
    }

    public void layoutContent(String content, int surfaceViewWidth, int surfaceViewHeight, float pointX, float pointY) {
        //记录内容
        this.text = content;
        //记录检测点x,y缩放系数
        scaleX = pointX / surfaceViewWidth;
        scaleY = pointY / surfaceViewHeight;
        //测量文字
        float wide = paint.measureText(content);
        // The text moves to the left of the point when it would cross the right edge. With width
        // 1000, text width 100 and padding 10, a point at 950 exceeds 880, so textX becomes 950
        // minus 120, which is 830.
        float heigh = paint.getTextSize();
        //右边放不下了
        if (pointX > surfaceViewWidth - wide - padding * 2) {
            textX = pointX - wide - padding * 2;
        } else {
            textX = pointX + padding * 2;
        }
        //下面放不下了
        if (pointY > surfaceViewHeight - heigh) {
            // textY is the text baseline. Within one text height of the bottom it sits on the
            // point, so the text stays above it. Near the top it drops to one text height so the
            // text is not cut off. Otherwise it sits one padding below the point.
            textY = pointY;
        } else if(pointY < heigh){
            textY = heigh;
        }else {
            textY = pointY + padding;
        }
        circleX = pointX;
        circleY = pointY;
        requestLayout();
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制文字
        canvas.drawText(text,textX,textY,paint);
        //绘制检测点
        canvas.drawCircle(circleX,circleY,padding,paint);
    }
}
