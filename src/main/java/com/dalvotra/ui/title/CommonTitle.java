/*
 * Builds a title bar from a fixed layout: a left image and left text, a centered title, and a
 * right image, a sub-right image and right text, all configured from XML attributes at
 * construction. A view whose attribute is missing is set INVISIBLE, so it still takes its layout
 * space. The icon and title setters make their view visible again. Clicks on any of the six views
 * are turned into a position code and passed to the single OnTitleClickListener, if one is set.
 * The title's right margin is sized from which right-side views are visible, and it is
 * recalculated in the constructor and in the right and sub-right icon setters.
 */
package com.dalvotra.ui.title;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvotra.corelib.R;

import util.DensityUtils;

public class CommonTitle extends RelativeLayout implements View.OnClickListener {

  private ImageView leftImage;
  private ImageView rightImage;
  private ImageView subRightImage;
  private TextView titleText;
  private TextView leftText;
  private TextView rightText;
  private OnTitleClickListener titleClickListener;

  /**
   * Each of the six views gets a click listener right away, so the inflated layout must contain
   * all six ids.
   */
  public CommonTitle(Context context, AttributeSet attrs) {
    super(context, attrs);

    setGravity(Gravity.CENTER_VERTICAL);
    LayoutInflater.from(context).inflate(R.layout.widget_common_title, this);
    leftImage = (ImageView) findViewById(R.id.left);
    rightImage = (ImageView) findViewById(R.id.right);
    subRightImage = findViewById(R.id.sub_right);
    titleText = (TextView) findViewById(R.id.title_center);
    leftText = (TextView) findViewById(R.id.text_left);
    rightText = (TextView) findViewById(R.id.text_right);
    leftImage.setOnClickListener(this);
    rightImage.setOnClickListener(this);
    subRightImage.setOnClickListener(this);
    titleText.setOnClickListener(this);
    leftText.setOnClickListener(this);
    rightText.setOnClickListener(this);

    // Attributes are read after the views exist so each value can be applied at once; the array is
    // recycled only after the last read.
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonTitle);
    // The left padding pair is shared by the left image and left text. The right pair is shared by
    // the right image, sub-right image and right text. Missing values give 0 px.
    int leftPadding_left =
        ta.getDimensionPixelSize(R.styleable.CommonTitle_leftPaddingLeft, 0);
    int leftPadding_right =
        ta.getDimensionPixelSize(R.styleable.CommonTitle_leftPaddingRight, 0);
    int rightPadding_left =
        ta.getDimensionPixelSize(R.styleable.CommonTitle_rightPaddingLeft, 0);
    int rightPadding_right =
        ta.getDimensionPixelSize(R.styleable.CommonTitle_rightPaddingRight, 0);

    // -1 means the attribute is absent; the image is then made INVISIBLE rather than GONE, so it
    // keeps its space.
    int leftId = ta.getResourceId(R.styleable.CommonTitle_drawableStart, -1);
    if (leftId != -1) {
      leftImage.setImageResource(leftId);
      leftImage.setPadding(leftPadding_left, 0, leftPadding_right, 0);
    } else {
      leftImage.setVisibility(View.INVISIBLE);
    }

    int rightId = ta.getResourceId(R.styleable.CommonTitle_drawableEnd, -1);
    if (rightId != -1) {
      rightImage.setImageResource(rightId);
      rightImage.setPadding(rightPadding_left, 0, rightPadding_right, 0);
    } else {
      rightImage.setVisibility(View.INVISIBLE);
    }

    int subRightId = ta.getResourceId(R.styleable.CommonTitle_drawableSubRight, -1);
    if (subRightId != -1) {
      subRightImage.setImageResource(subRightId);
      subRightImage.setPadding(rightPadding_left, 0, rightPadding_right, 0);
    } else {
      subRightImage.setVisibility(INVISIBLE);
    }

    // A missing or empty title string hides the title; setText, setTextValue and setTitle show it
    // again.
    String titleString = ta.getString(R.styleable.CommonTitle_textCenter);
    if (!TextUtils.isEmpty(titleString)) {
      titleText.setText(titleString);
    } else {
      titleText.setVisibility(View.INVISIBLE);
    }

    String leftString = ta.getString(R.styleable.CommonTitle_textLeft);
    if (!TextUtils.isEmpty(leftString)) {
      leftText.setText(leftString);
      leftText.setPadding(leftPadding_left, 0, leftPadding_right, 0);
    } else {
      leftText.setVisibility(View.INVISIBLE);
    }

    String rightString = ta.getString(R.styleable.CommonTitle_textRight);
    if (!TextUtils.isEmpty(rightString)) {
      rightText.setText(rightString);
      rightText.setPadding(rightPadding_left, 0, rightPadding_right, 0);
    } else {
      rightText.setVisibility(View.INVISIBLE);
    }

    // The title color defaults to transparent, and the left and right texts fall back to the title
    // color. So without any color attribute, all three texts draw invisibly.
    int titleColor = ta.getColor(R.styleable.CommonTitle_textCenterColor, Color.TRANSPARENT);
    titleText.setTextColor(titleColor);
    leftText.setTextColor(
        ta.getColor(R.styleable.CommonTitle_leftTextColor, titleColor));
    rightText.setTextColor(
        ta.getColor(R.styleable.CommonTitle_rightTextColor, titleColor));

    // The fallback 16 is raw pixels, not dp or sp, and every size is applied in px. The left and
    // right sizes fall back to the title size.
    int defaultTextSize = ta.getDimensionPixelSize(R.styleable.CommonTitle_textCenterSize, 16);
    titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
    leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.CommonTitle_leftTextSize, defaultTextSize));
    rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.CommonTitle_rightTextSize, defaultTextSize));

    // Default is fully transparent white
    int backgroundColor =
        ta.getColor(R.styleable.CommonTitle_backgroundColor, 0x00FFFFFF);
    setBackgroundColor(backgroundColor);

    // A background drawable, when given, replaces the background color set just above.
    int backgroundId = ta.getResourceId(R.styleable.CommonTitle_drawableBackground, -1);
    if (backgroundId != -1) {
      setBackgroundResource(backgroundId);
    }
    ta.recycle();
    // Runs last, after every visibility has been settled from the attributes.
    updateTitleMargin();
  }

  // Keeps the centered title clear of the visible right-side views
  private void updateTitleMargin() {
    if (titleText != null) {
      // The right image counts as one slot, and the sub-right image or right text together count
      // as another; each slot reserves 48 dp. Example: right image and right text visible gives 2
      // × 48 = 96 dp, only the sub-right image gives 48 dp, and nothing visible gives 0.
      int count = 0;
      if (rightImage.getVisibility() == VISIBLE) {
        count++;
      }
      if (subRightImage.getVisibility() == VISIBLE || rightText.getVisibility() == VISIBLE) {
        count++;
      }
      // This is an unchecked cast, so the title's layout params from the inflated layout must be
      // margin params.
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) titleText.getLayoutParams();
      layoutParams.rightMargin = count * DensityUtils.dp2px(getContext(), 48);
      titleText.setLayoutParams(layoutParams);
    }
  }

  public int getLeftImgVisible() {
    return leftImage.getVisibility();
  }

  public int getLeftTextVisible() {
    return leftText.getVisibility();
  }

  /**
   * Returns the left image only; the left text is reached through getmText_Left.
   */
  public View getLeftView() {
    return leftImage;
  }

  public int getRightImgVisible() {
    return rightImage.getVisibility();
  }

  public int getRightTextVisible() {
    return rightText.getVisibility();
  }

  public View getRightView() {
    return rightImage;
  }

  public TextView getmText_Left() {
    return leftText;
  }

  public TextView getmText_Right() {
    return rightText;
  }

  public TextView getmTitle() {
    return titleText;
  }

  @Override
  public void onClick(View view) {
    // Without a listener, clicks are ignored.
    if (titleClickListener == null) {
      return;
    }
    // Position codes: 0 for the left image or text, 1 for the right image or text, 2 for the
    // title, 3 for the sub-right image.
    if (view.getId() == R.id.left || view.getId() == R.id.text_left) {
      titleClickListener.onTitleClick(0);
    } else if (view.getId() == R.id.right || view.getId() == R.id.text_right) {
      titleClickListener.onTitleClick(1);
    } else if (view.getId() == R.id.title_center) {
      titleClickListener.onTitleClick(2);
    } else if (view.getId() == R.id.sub_right) {
      titleClickListener.onTitleClick(3);
    }
  }

  public void setCommonTitleTextColor(int color) {
    titleText.setTextColor(color);
  }

  /**
   * The title margin is not recalculated here because only right-side views count toward it.
   */
  public void setLeftIcon(int leftId) {
    if (this.leftImage != null) {
      this.leftImage.setVisibility(View.VISIBLE);
      this.leftImage.setImageResource(leftId);
    }
  }

  public void setLeftImgSelect(boolean select) {
    leftImage.setSelected(select);
  }

  /**
   * Visibility is not changed, so if the constructor hid the left text, setLeftTextVisible must be
   * called as well.
   */
  public void setLeftText(int textId) {
    if (this.leftText != null) {
      this.leftText.setText(textId);
    }
  }

  public void setLeftTextColor(int color) {
    if (this.leftText != null) {
      this.leftText.setTextColor(color);
    }
  }

  public void setLeftTextVisible(int visibilty) {
    if (this.leftText != null) {
      this.leftText.setVisibility(visibilty);
    }
  }

  public void setLeftVisible(int visibility) {
    if (this.leftImage != null) {
      this.leftImage.setVisibility(visibility);
    }
  }

  public void setOnTitleClickListener(OnTitleClickListener listener) {
    titleClickListener = listener;
  }

  public void setRightEnable(boolean enable) {
    if (this.rightImage != null) {
      this.rightImage.setEnabled(enable);
    }
  }

  /**
   * Unlike setRightVisible, this also recalculates the title margin.
   */
  public void setRightIcon(int iconId) {
    if (this.rightImage != null) {
      this.rightImage.setVisibility(View.VISIBLE);
      this.rightImage.setImageResource(iconId);
      updateTitleMargin();
    }
  }

  /**
   * Like the left variant, this leaves the right text hidden if the constructor hid it.
   */
  public void setRightText(int textId) {
    if (this.rightText != null) {
      this.rightText.setText(textId);
    }
  }

  public void setRightTextColor(int color) {
    if (this.rightText != null) {
      this.rightText.setTextColor(color);
    }
  }

  /**
   * Visibility changes here, in setRightVisible and in setSubRightVisible leave the title margin
   * as last computed.
   */
  public void setRightTextVisible(int visibilty) {
    if (this.rightText != null) {
      this.rightText.setVisibility(visibilty);
    }
  }

  public void setRightVisible(int visibility) {
    if (this.rightImage != null) {
      this.rightImage.setVisibility(visibility);
    }
  }

  public void setSubRightEnable(boolean enable) {
    if (this.subRightImage != null) {
      this.subRightImage.setEnabled(enable);
    }
  }

  public void setSubRightIcon(int iconId) {
    if (this.subRightImage != null) {
      this.subRightImage.setVisibility(View.VISIBLE);
      this.subRightImage.setImageResource(iconId);
      updateTitleMargin();
    }
  }

  public void setSubRightSelect(boolean select) {
    subRightImage.setSelected(select);
  }

  public void setSubRightVisible(int visibility) {
    if (this.subRightImage != null) {
      this.subRightImage.setVisibility(visibility);
    }
  }

  /**
   * The title setters also make the title visible, undoing the hiding done when no textCenter
   * attribute was given.
   */
  public void setText(int textId) {
    if (this.titleText != null) {
      this.titleText.setText(textId);
      this.titleText.setVisibility(View.VISIBLE);
    }
  }

  public void setTextValue(String text) {
    if (this.titleText != null) {
      this.titleText.setText(text);
      this.titleText.setVisibility(View.VISIBLE);
    }
  }

  public void setTitle(String text) {
    if (this.titleText != null) {
      this.titleText.setText(text);
      this.titleText.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Fades only the title text, not the whole bar.
   */
  public void setTitleAlpha(float alpha) {
    this.titleText.setAlpha(alpha);
  }

  public void setLeftText(String leftStr) {
    if (this.leftText != null) {
      this.leftText.setText(leftStr);
    }
  }

  public void setRightText(String rightStr) {
    if (this.rightText != null) {
      this.rightText.setText(rightStr);
    }
  }

  /**
   * Receives the position codes sent from onClick.
   */
  public interface OnTitleClickListener {
    void onTitleClick(int position);
  }
}
