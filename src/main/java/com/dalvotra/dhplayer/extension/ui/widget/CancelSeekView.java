/*
 * Shows a centered cancel icon in a square frame that grows to 1.2 times its base width when
 * selected and shrinks back when deselected. Both layout width and height are animated together
 * over 300 ms. The base size is taken from the measured width on the first setSelected call, so
 * the view must have been measured by then. resetSize deselects and then sets the layout straight
 * to that base size.
 */
package com.dalvotra.dhplayer.extension.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalvotra.dhplayer.extension.R;

public class CancelSeekView extends FrameLayout {

	/**
	 * Zero means the base size has not been captured yet; while it is zero, resetSize skips
	 * setting the size.
	 */
	private int baseSize;

	public CancelSeekView(Context context) {
		this(context, null);
	}

	public CancelSeekView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CancelSeekView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		ImageView imageView = new ImageView(context);
		imageView.setImageResource(R.drawable.dh_play_seek_cancle);

		addView(imageView);
		// addView has just given the image FrameLayout params, so this cast holds. Wrap-content
		// with center gravity keeps the icon centered while the frame's size animates.
		LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
		layoutParams.width = LayoutParams.WRAP_CONTENT;
		layoutParams.height = LayoutParams.WRAP_CONTENT;
		layoutParams.gravity = Gravity.CENTER;

		imageView.setLayoutParams(layoutParams);
	}

	public void resetSize() {
		setSelected(false);
		if (baseSize != 0) {
			ViewGroup.LayoutParams layoutParams = getLayoutParams();
			// Applied at once, on top of the shrink animation that setSelected(false) has just
			// started.
			layoutParams.width = layoutParams.height = baseSize;
			setLayoutParams(layoutParams);
		}
	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);

		if (baseSize == 0) {
			baseSize = getMeasuredWidth();
		}

		// Example: with baseSize 100, selecting animates 100 to 120 and deselecting animates 120
		// to 100, with the float product truncated to int. A deselect always starts from the
		// enlarged size, even if the view was never selected.
		ValueAnimator valueAnimator = ValueAnimator.ofInt(selected ? baseSize : (int) (baseSize * 1.2f), selected ? (int) (baseSize * 1.2f) : baseSize);
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				ViewGroup.LayoutParams layoutParams = getLayoutParams();
				// Both sides take the same animated value, so the frame stays square through the
				// animation.
				layoutParams.width = (int) animation.getAnimatedValue();
				layoutParams.height = (int) animation.getAnimatedValue();
				setLayoutParams(layoutParams);
			}
		});
		valueAnimator.setDuration(300);
		valueAnimator.start();
	}
}
