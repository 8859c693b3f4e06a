/*
 * A navigation whose fragment gets the arguments of an already present fragment of the target
 * class instead of freshly built ones. It searches the owner's FragmentManager first, then the
 * owner's child FragmentManager, matching on tree type and message type. It fails when neither
 * manager holds a match.
 */
package com.dalvotra.ui.tree.nav;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.Objects;

public class ExistingFragmentNav extends FragmentNav {

  private final Class<? extends Fragment> targetClass;

  ExistingFragmentNav(@NonNull LifecycleOwner owner, @NonNull String treeType,
      @Nullable String messageType,
      Class<? extends Fragment> fragmentClass,
      Class<? extends Fragment> targetClass) {
    super(owner, treeType, messageType, fragmentClass);
    this.targetClass = targetClass;
  }

  @Nullable
  private Bundle findTreeArguments(FragmentManager fragmentManager) {
    List<Fragment> fragments = fragmentManager.getFragments();
    // Returns the arguments of the first fragment, in the manager's list order, whose class is
    // exactly targetClass and whose tree type and message type match. Fragments without arguments
    // are skipped.
    for (Fragment fragment : fragments) {
      if (fragment.getClass() == targetClass) {
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
          String arg_treeType = arguments.getString("KEY_TREETYPE");
          boolean treeTypeEquals = treeType.equals(arg_treeType);
          String arg_messageType = arguments.getString("KEY_MESSAGETYPE");
          // Two null message types count as equal; a null on only one side never matches.
          boolean messageTypeEquals = messageType == null && arg_messageType == null
              || (messageType != null && messageType.equals(arg_messageType));

          if (treeTypeEquals && messageTypeEquals) {
            return arguments;
          }
        }
      }
    }
    return null;
  }

  @Override
  protected Bundle createDefaultArguments() {
    Bundle result = findTreeArguments(fragmentManager);
    if (result == null) {
      LifecycleOwner owner = this.owner;
      if (owner instanceof Fragment) {
        FragmentManager childFragmentManager = ((Fragment) owner).getChildFragmentManager();
        if (fragmentManager != childFragmentManager) {
          result = findTreeArguments(childFragmentManager);
        }
      }
    }
    // Throws NullPointerException with this message when neither manager yields a match.
    return Objects.requireNonNull(result,
        "Arguments not found, are you sure there is a tree in current UI, "
            + "or using a same FragmentManager?"
    );
  }

}
