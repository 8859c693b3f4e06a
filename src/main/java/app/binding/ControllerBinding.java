/*
 * Gives typed access to the controller layout. inflate() builds the view tree and passes it to
 * bind(), which finds a RecyclerView and a ControllerExpandLayout below a LinearLayout root and
 * stores them with the root in a new instance. Callers then use the public fields and getRoot();
 * nothing is looked up again after binding.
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
import com.dalvotra.dhplayer.extension.ui.widget.ControllerExpandLayout;

public final class ControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView basicController;

  @NonNull
  public final ControllerExpandLayout dynamicFunctionContainer;

  private ControllerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView basicController,
      @NonNull ControllerExpandLayout dynamicFunctionContainer) {
    this.rootView = rootView;
    this.basicController = basicController;
    this.dynamicFunctionContainer = dynamicFunctionContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is left
    // to addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // findChildViewById searches the root's descendants, not the root itself. If the container id
    // is absent, the basic controller is never looked up and the exception names
    // ll_dynamic_function_container.
    missingId: {
      id = R.id.ll_dynamic_function_container;
      ControllerExpandLayout dynamicFunctionContainer = ViewBindings.findChildViewById(rootView, id);
      if (dynamicFunctionContainer == null) {
        break missingId;
      }

      id = R.id.rv_basic_controller;
      RecyclerView basicController = ViewBindings.findChildViewById(rootView, id);
      if (basicController == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than with the
      // missing-view message.
      return new ControllerBinding((LinearLayout) rootView, basicController,
          dynamicFunctionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
