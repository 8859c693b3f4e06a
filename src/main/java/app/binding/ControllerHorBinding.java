/*
 * Gives typed access to the horizontal controller layout. inflate() builds the tree, and bind()
 * collects a FrameLayout and an ImageView from below a RelativeLayout root. The root is exposed
 * twice, through getRoot() and through the container field, and both hold the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvotra.dhplayer.extension.R;

public final class ControllerHorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout flHorContainer;

  @NonNull
  public final ImageView ivHorBack;

  private ControllerHorBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull FrameLayout flHorContainer, @NonNull ImageView ivHorBack) {
    this.rootView = rootView;
    this.container = container;
    this.flHorContainer = flHorContainer;
    this.ivHorBack = ivHorBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout params; parent is required when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_controller_hor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerHorBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type throws ClassCastException even
    // when every child is present.
    RelativeLayout container = (RelativeLayout) rootView;
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookup order decides the message. With both children absent, the exception reads "Missing
      // required view with ID: <package>:id/fl_ptz_hor_container", and iv_hor_back is never
      // searched.
      id = R.id.fl_ptz_hor_container;
      FrameLayout flHorContainer = ViewBindings.findChildViewById(rootView, id);
      if (flHorContainer == null) {
        break missingId;
      }

      id = R.id.iv_hor_back;
      ImageView ivHorBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHorBack == null) {
        break missingId;
      }

      return new ControllerHorBinding((RelativeLayout) rootView, container, flHorContainer,
          ivHorBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
