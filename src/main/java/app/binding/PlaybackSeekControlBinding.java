/*
 * Binds the playback seek control layout, rooted at a RelativeLayout, to typed fields for its
 * back-off, forward, stop, last-day and next-day buttons, the date seek bar, the cancel-seek view,
 * two LinearLayout groups and three text views. inflate creates the tree from the layout resource
 * and passes its root to bind. bind finds all twelve children by ID in a fixed order, and the
 * constructor only stores them. If any child is absent, binding stops with a NullPointerException
 * that names the resource, so callers get either every field filled or no binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvotra.dhplayer.extension.R;
import com.dalvotra.dhplayer.extension.ui.widget.CancelSeekView;
import com.dalvotra.ui.seekbar.DateSeekBar;
import com.dalvotra.ui.widget.StatusImageView;

public final class PlaybackSeekControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StatusImageView backoffButton;

  @NonNull
  public final StatusImageView forwardButton;

  @NonNull
  public final ImageView lastDayButton;

  @NonNull
  public final ImageView nextDayButton;

  @NonNull
  public final StatusImageView stopButton;

  @NonNull
  public final CancelSeekView cancelSeekView;

  @NonNull
  public final LinearLayout recordInfoLayout;

  @NonNull
  public final LinearLayout timeControlLayout;

  @NonNull
  public final DateSeekBar seekBar;

  @NonNull
  public final TextView controlTimeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView recordTypeText;

  private PlaybackSeekControlBinding(@NonNull RelativeLayout rootView,
      @NonNull StatusImageView backoffButton, @NonNull StatusImageView forwardButton,
      @NonNull ImageView lastDayButton, @NonNull ImageView nextDayButton,
      @NonNull StatusImageView stopButton, @NonNull CancelSeekView cancelSeekView,
      @NonNull LinearLayout recordInfoLayout, @NonNull LinearLayout timeControlLayout,
      @NonNull DateSeekBar seekBar, @NonNull TextView controlTimeText, @NonNull TextView dateText,
      @NonNull TextView recordTypeText) {
    this.rootView = rootView;
    this.backoffButton = backoffButton;
    this.forwardButton = forwardButton;
    this.lastDayButton = lastDayButton;
    this.nextDayButton = nextDayButton;
    this.stopButton = stopButton;
    this.cancelSeekView = cancelSeekView;
    this.recordInfoLayout = recordInfoLayout;
    this.timeControlLayout = timeControlLayout;
    this.seekBar = seekBar;
    this.controlTimeText = controlTimeText;
    this.dateText = dateText;
    this.recordTypeText = recordTypeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackSeekControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackSeekControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false only shapes the root's layout params; attaching is
    // done by addView below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_playback_seek_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackSeekControlBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup and read only after a break. The exception message therefore
    // names the first absent view, and any views after it are never searched.
    missingId: {
      id = R.id.bt_backoff;
      // The lookup is generic, so if the layout holds a different view class under this ID, the
      // error is a ClassCastException at this assignment, not the missing-view message.
      StatusImageView backoffButton = ViewBindings.findChildViewById(rootView, id);
      if (backoffButton == null) {
        break missingId;
      }

      id = R.id.bt_forward;
      StatusImageView forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.bt_last_day;
      ImageView lastDayButton = ViewBindings.findChildViewById(rootView, id);
      if (lastDayButton == null) {
        break missingId;
      }

      id = R.id.bt_next_day;
      ImageView nextDayButton = ViewBindings.findChildViewById(rootView, id);
      if (nextDayButton == null) {
        break missingId;
      }

      id = R.id.bt_stop;
      StatusImageView stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      // The cancel_seek_view and seekbar IDs are also used by the bottom controller binding. Each
      // lookup searches only within this rootView's tree, so the two layouts resolve their own
      // views.
      id = R.id.cancel_seek_view;
      CancelSeekView cancelSeekView = ViewBindings.findChildViewById(rootView, id);
      if (cancelSeekView == null) {
        break missingId;
      }

      id = R.id.layout_record_info;
      LinearLayout recordInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordInfoLayout == null) {
        break missingId;
      }

      id = R.id.layout_time_control;
      LinearLayout timeControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeControlLayout == null) {
        break missingId;
      }

      id = R.id.seekbar;
      DateSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_control_time;
      TextView controlTimeText = ViewBindings.findChildViewById(rootView, id);
      if (controlTimeText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_record_type;
      TextView recordTypeText = ViewBindings.findChildViewById(rootView, id);
      if (recordTypeText == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new PlaybackSeekControlBinding((RelativeLayout) rootView, backoffButton, forwardButton,
          lastDayButton, nextDayButton, stopButton, cancelSeekView, recordInfoLayout,
          timeControlLayout, seekBar, controlTimeText, dateText, recordTypeText);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
