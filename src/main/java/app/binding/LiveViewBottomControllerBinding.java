/*
 * Binds the live-view bottom controller layout, whose root must be a FrameLayout, to a typed field
 * for its one RecyclerView child. inflate builds the view tree and hands its root to bind. bind
 * looks up the child by ID and throws at once if it is absent, so it never returns a half-filled
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvotra.dhplayer.extension.R;

public final class LiveViewBottomControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerController;

  private LiveViewBottomControllerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerController) {
    this.rootView = rootView;
    this.recyclerController = recyclerController;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewBottomControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveViewBottomControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root's layout params for
    // that parent without attaching it. Attaching happens only in the next step, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_live_view_bottom_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveViewBottomControllerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump straight to the error path. id still holds the
    // ID that was being searched, so the message names the view that is missing.
    missingId: {
      id = R.id.rv_controller;
      RecyclerView recyclerController = ViewBindings.findChildViewById(rootView, id);
      if (recyclerController == null) {
        break missingId;
      }

      return new LiveViewBottomControllerBinding((FrameLayout) rootView, recyclerController);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
