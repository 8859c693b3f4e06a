/*
 * Gives typed access to the playback calendar layout under a LinearLayout root. inflate() builds
 * the tree, and bind() resolves eight children before handing them to the private constructor.
 * Several children are widgets from other libraries. Because findChildViewById is generic, a view
 * of the wrong class fails at its assignment cast rather than with the missing-view message. After
 * binding, callers work only through the public final fields and getRoot().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvotra.dhplayer.extension.R;
import com.dalvotra.huadesign.button.HDButton;
import com.dalvotra.huadesign.tab.HDSlidingTabLayout;
import com.dalvotra.ui.recyclerview.UnNestedScrollRecyclerView;
import com.dalvotra.ui.widget.AlphaTextView;

public final class PlaybackCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HDButton btConfirm;

  @NonNull
  public final ImageView ivCalendarLastMonth;

  @NonNull
  public final ImageView ivCalendarNextMonth;

  @NonNull
  public final RecyclerView rvCalendarDays;

  /**
   * Typed more narrowly than rvCalendarDays. The view with id rv_record_type must be this
   * RecyclerView subclass, or bind() fails on the cast.
   */
  @NonNull
  public final UnNestedScrollRecyclerView rvRecordType;

  @NonNull
  public final HDSlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvCalendarMonth;

  @NonNull
  public final AlphaTextView tvCancel;

  private PlaybackCalendarBinding(@NonNull LinearLayout rootView, @NonNull HDButton btConfirm,
      @NonNull ImageView ivCalendarLastMonth, @NonNull ImageView ivCalendarNextMonth,
      @NonNull RecyclerView rvCalendarDays, @NonNull UnNestedScrollRecyclerView rvRecordType,
      @NonNull HDSlidingTabLayout tabLayout, @NonNull TextView tvCalendarMonth,
      @NonNull AlphaTextView tvCancel) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.ivCalendarLastMonth = ivCalendarLastMonth;
    this.ivCalendarNextMonth = ivCalendarNextMonth;
    this.rvCalendarDays = rvCalendarDays;
    this.rvRecordType = rvRecordType;
    this.tabLayout = tabLayout;
    this.tvCalendarMonth = tvCalendarMonth;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is done by addView below, so a null
    // parent is allowed only with attachToParent false.
    View root = inflater.inflate(R.layout.dialog_playback_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackCalendarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // Lookups run in alphabetical id order, from bt_confirm to tv_cancel, and stop at the first
    // miss. For example, if bt_confirm and tab_layout are both missing, the message names
    // bt_confirm and tab_layout is never searched.
    missingId: {
      id = R.id.bt_confirm;
      HDButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.iv_calendar_last_month;
      ImageView ivCalendarLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarLastMonth == null) {
        break missingId;
      }

      id = R.id.iv_calendar_next_month;
      ImageView ivCalendarNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarNextMonth == null) {
        break missingId;
      }

      id = R.id.rv_calendar_days;
      RecyclerView rvCalendarDays = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendarDays == null) {
        break missingId;
      }

      id = R.id.rv_record_type;
      UnNestedScrollRecyclerView rvRecordType = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordType == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      HDSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_calendar_month;
      TextView tvCalendarMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarMonth == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AlphaTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found, so a non-LinearLayout root
      // surfaces as ClassCastException only in an otherwise complete layout.
      return new PlaybackCalendarBinding((LinearLayout) rootView, btConfirm, ivCalendarLastMonth,
          ivCalendarNextMonth, rvCalendarDays, rvRecordType, tabLayout, tvCalendarMonth, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers catching layout problems must
    // catch that type, not a resources exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
