package com.dalvotra.ui.tree.nav;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Use {@link #of(Fragment, String)} or its overloaded method to create navigation info object.
 *
 */
public final class FragmentNavFactory {

  /**
   * Create fragment navigation info object, working with {@link Fragment}.
   *
   * @param fragment current work in fragment.
   * @param treeType organization tree type to navigation.
   * @return Fragment navigation info.
   */
  @MainThread
  public static FragmentNav of(@NonNull Fragment fragment, @NonNull String treeType) {
    // A null message type builds the same cache key as an empty one.
    return of(fragment, treeType, null);
  }

  /**
   * Create fragment navigation info object, working with {@link Fragment}.
   *
   * @param fragment current work in fragment.
   * @param treeType organization tree type to navigation.
   * @param messageType message type
   * @return Fragment navigation info.
   */
  @MainThread
  public static FragmentNav of(@NonNull Fragment fragment, @NonNull String treeType,
      @Nullable String messageType) {
    // false selects the main fragment class. Repeated calls with the same fragment and types
    // return one cached object until the fragment's ON_DESTROY.
    return FragmentNav.obtain(fragment, treeType, messageType, false);
  }

  /**
   * Create fragment navigation info object for the secondary tree fragment. Unlike
   * {@link #of(Fragment, String)}, the navigated fragment does not get newly built default
   * arguments: {@link ExistingFragmentNav} copies them from a main tree fragment with the same
   * tree type found in the FragmentManager of {@code fragment} or in its child FragmentManager,
   * and fails if no such fragment exists.
   *
   * @param fragment current work in fragment.
   * @param treeType organization tree type to navigation.
   * @return Fragment navigation info.
   */
  @MainThread
  public static FragmentNav ofShared(@NonNull Fragment fragment, @NonNull String treeType) {
    // Message type is always null, so only main fragments whose arguments hold a null or absent
    // KEY_MESSAGETYPE can supply arguments.
    return FragmentNav.obtain(fragment, treeType, null, true);
  }

}
