/*
 * Binds the playback bottom controller layout, rooted at a LinearLayout, to typed fields for its
 * cancel-seek view, date seek bar, RecyclerView and separator. inflate builds the tree and passes
 * the root to bind. bind looks up each child by ID in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException that names its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvotra.dhplayer.extension.R;
import com.dalvotra.dhplayer.extension.ui.widget.CancelSeekView;
import com.dalvotra.ui.seekbar.DateSeekBar;

public final class PlaybackBottomControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CancelSeekView cancelSeekView;

  /**
   * This is the same object as rootView: bind stores the cast root here, so the two fields always
   * refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout controllerLayout;

  @NonNull
  public final RecyclerView bottomController;

  @NonNull
  public final DateSeekBar seekBar;

  @NonNull
  public final View separator;

  private PlaybackBottomControllerBinding(@NonNull LinearLayout rootView,
      @NonNull CancelSeekView cancelSeekView, @NonNull LinearLayout controllerLayout,
      @NonNull RecyclerView bottomController, @NonNull DateSeekBar seekBar,
      @NonNull View separator) {
    this.rootView = rootView;
    this.cancelSeekView = cancelSeekView;
    this.controllerLayout = controllerLayout;
    this.bottomController = bottomController;
    this.seekBar = seekBar;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackBottomControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackBottomControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params match it; the view is attached only through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_playback_bottom_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackBottomControllerBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so a break reports exactly the first view that is
    // absent. For example, if cancel_seek_view is found but rv_bottom_controller is not, id holds
    // rv_bottom_controller and seekbar and separate are never searched.
    missingId: {
      id = R.id.cancel_seek_view;
      CancelSeekView cancelSeekView = ViewBindings.findChildViewById(rootView, id);
      if (cancelSeekView == null) {
        break missingId;
      }

      // This cast runs after only the first lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if the later children would be found.
      LinearLayout controllerLayout = (LinearLayout) rootView;

      id = R.id.rv_bottom_controller;
      RecyclerView bottomController = ViewBindings.findChildViewById(rootView, id);
      if (bottomController == null) {
        break missingId;
      }

      id = R.id.seekbar;
      DateSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.separate;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new PlaybackBottomControllerBinding((LinearLayout) rootView, cancelSeekView,
          controllerLayout, bottomController, seekBar, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
