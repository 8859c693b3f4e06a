/*
 * Binds the player layout, whose root is itself a PlayWindow. bind() finds the one child ImageView
 * and then casts the root. The root is stored both as the private root and as the public
 * playWindow field, so getRoot() and playWindow are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.hirige.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.dalvotra.dhplayer.extension.R;

public final class PlayerBinding implements ViewBinding {
  @NonNull
  private final PlayWindow rootView;

  @NonNull
  public final PlayWindow playWindow;

  @NonNull
  public final ImageView ivShowFloating;

  private PlayerBinding(@NonNull PlayWindow rootView, @NonNull PlayWindow playWindow,
      @NonNull ImageView ivShowFloating) {
    this.rootView = rootView;
    this.playWindow = playWindow;
    this.ivShowFloating = ivShowFloating;
  }

  @Override
  @NonNull
  public PlayWindow getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing child view.
    int id;
    missingId: {
      id = R.id.iv_show_floating;
      // Searched below the root only. The PlayWindow root is never a lookup target, which is why
      // it is obtained by a cast.
      ImageView ivShowFloating = ViewBindings.findChildViewById(rootView, id);
      if (ivShowFloating == null) {
        break missingId;
      }

      // Cast after the child lookup, so a missing iv_show_floating is reported before a wrong root
      // type.
      PlayWindow playWindow = (PlayWindow) rootView;

      return new PlayerBinding((PlayWindow) rootView, playWindow, ivShowFloating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
