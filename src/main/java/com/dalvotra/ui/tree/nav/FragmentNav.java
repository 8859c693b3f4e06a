/*
 * Navigates from an owning fragment to a tree fragment by adding that fragment to a container,
 * inside a FragmentManager transaction with slide animations and a back stack entry. Instances
 * come from obtain, which caches one per owner and key and drops them when the owner reaches
 * ON_DESTROY. instantiateFragment finds or creates the target fragment once and gives it
 * arguments. navigate then commits the transaction that hides the owner and adds or shows that
 * fragment. Subclasses supply other default arguments by overriding createDefaultArguments.
 */
package com.dalvotra.ui.tree.nav;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dalvotra.base.BaseFragment;
import com.dalvotra.corelib.R;

import java.util.HashMap;
import java.util.Map;

import app.treeview.TreeRegistry;

public class FragmentNav  {

  /**
   * The order matters: enter, exit, pop enter and pop exit, as passed to setCustomAnimations in
   * navigate.
   */
  private static final int[] defaultAnimations = {
      R.anim.anim_slide_right_in,
      R.anim.anim_slide_left_out,
      R.anim.anim_slide_left_in,
      R.anim.anim_slide_right_out,
  };
  /**
   * Maps each owner to its navs by key. Entries stay until destroyNavs removes the owner, so the
   * map keeps each owner referenced until then.
   */
  private static final Map<LifecycleOwner, Map<String, FragmentNav>> navCache = new HashMap<>();
  @NonNull
  final String treeType;
  @Nullable
  final String messageType;
  private final Class<? extends Fragment> fragmentClass;
  /**
   * -1 makes navigate use the owner fragment's own id as the container.
   */
  private int containerId = -1;
  private int[] animations = defaultAnimations;
  private int flag = 1;
  FragmentManager fragmentManager;
  LifecycleOwner owner;
  /**
   * Computed once in instantiateFragment and reused as both the transaction tag and the back stack
   * name.
   */
  private String fragmentTag;
  /**
   * Set on the first instantiateFragment call and kept until reset, so later calls return the same
   * instance.
   */
  private BaseFragment fragment;
  private Bundle arguments;

  FragmentNav(@NonNull LifecycleOwner owner, @NonNull String treeType,
      @Nullable String messageType,
      Class<? extends Fragment> fragmentClass) {
    // Fragment and FragmentActivity owners get a FragmentManager. For non-Fragment owners navigate
    // and isShown throw through checkFragmentOwner.
    if (owner instanceof Fragment) {
      fragmentManager = ((Fragment) owner).requireFragmentManager();
    } else if (owner instanceof FragmentActivity) {
      fragmentManager = ((FragmentActivity) owner).getSupportFragmentManager();
    }
    this.owner = owner;
    this.treeType = treeType;
    this.messageType = messageType;
    this.fragmentClass = fragmentClass;
  }

  private void checkFragmentOwner(String action) {
    if (!(owner instanceof Fragment)) {
      throw new IllegalArgumentException(
          "only fragment can do " + action + "! now is " + owner.getClass().getCanonicalName());
    }
  }

  /**
   * With removeFragment true, an added fragment is removed in its own commit. All references are
   * then dropped, so the nav no longer holds the owner or the fragment.
   */
  private static void reset(FragmentNav navInfo, boolean removeFragment) {
    if (navInfo == null) {
      return;
    }
    Fragment fragment = navInfo.fragment;
    if (removeFragment && fragment != null && fragment.isAdded()) {
      navInfo.fragmentManager.beginTransaction().remove(fragment).commit();
    }
    navInfo.fragmentManager = null;
    navInfo.owner = null;
    navInfo.fragment = null;
    navInfo.arguments = null;
  }

  static void destroyNavs(@NonNull LifecycleOwner owner, boolean removeFragment) {
    // Removing the owner's entry first means a later obtain for that owner builds new navs.
    Map<String, FragmentNav> navs = navCache.remove(owner);
    if (navs != null) {
      for (Map.Entry<String, FragmentNav> entry : navs.entrySet()) {
        reset(entry.getValue(), removeFragment);
      }
    }
  }

  static FragmentNav obtain(@NonNull LifecycleOwner owner, @NonNull String treeType,
      @Nullable String messageType, boolean obtainExisting) {
    Class<? extends Fragment> fragmentClass = obtainExisting ? TreeRegistry.secondaryFragmentClass
        : TreeRegistry.mainFragmentClass;
    Map<LifecycleOwner, Map<String, FragmentNav>> cache = navCache;
    Map<String, FragmentNav> navs = cache.get(owner);

    // Key example: simple name X, tree type dept and message type msg give X-dept-msg. A null or
    // empty message type gives X-dept, so both share one cached nav. A null class leaves the
    // prefix empty, as in -dept.
    String className = fragmentClass == null ? "" : fragmentClass.getSimpleName();
    String key = TextUtils.isEmpty(messageType)
        ? className + "-" + treeType
        : className + "-" + treeType + "-" + messageType;
    if (navs != null) {
      FragmentNav info = navs.get(key);
      if (info != null) {
        return info;
      }
    }
    FragmentNav result;
    // This variant navigates to the secondary class but takes its arguments from a fragment of the
    // main class.
    if (obtainExisting) {
      result = new ExistingFragmentNav(owner, treeType, messageType, fragmentClass,
          TreeRegistry.mainFragmentClass);
    } else {
      result = new FragmentNav(owner, treeType, messageType, fragmentClass);
    }
    if (navs == null) {
      navs = new HashMap<>();
      cache.put(owner, navs);
    }
    navs.put(key, result);

    // An observer is added only when a new nav is created. On ON_DESTROY it clears all of this
    // owner's navs without removing their fragments.
    owner.getLifecycle().addObserver(new LifecycleEventObserver() {
      @Override
      public void onStateChanged(@NonNull LifecycleOwner source,
          @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
          destroyNavs(owner, false);
        }
      }
    });
    return result;
  }

  /**
   * Null means createDefaultArguments is used; otherwise the bundle must hold KEY_TREETYPE.
   * Arguments only reach a fragment if they are set before instantiateFragment first runs.
   */
  public FragmentNav setArguments(@Nullable Bundle arguments) {
    if (arguments != null && !arguments.containsKey("KEY_TREETYPE")) {
      throw new IllegalArgumentException(
          "bundle must contains key OrganizeConstant.KEY_TREETYPE!");
    }
    this.arguments = arguments;
    return this;
  }

  /**
   * False until navigate or instantiateFragment has set the fragment, and once the back stack has
   * removed it.
   */
  public boolean isShown() {
    // Only fragment owners may ask, even though instantiateFragment also accepts activity owners.
    checkFragmentOwner("isShow");
    Fragment fragment = this.fragment;
    return fragment != null && fragment.isAdded() && !fragment.isHidden();
  }

  public Fragment navigate() {
    checkFragmentOwner("navigation");
    Fragment currentFragment = (Fragment) owner;
    // Without a registered tree fragment class, a toast is shown and null is returned, with no
    // transaction.
    if (fragmentClass == null) {
      Toast.makeText(currentFragment.getContext(),
          "OrganizationTree component not found or not register!", Toast.LENGTH_SHORT).show();
      return null;
    }
    Fragment navToFragment = instantiateFragment();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    int[] animations = this.animations;
    FragmentTransaction commitTransaction = transaction.setCustomAnimations(animations[0],
        animations[1],
        animations[2], animations[3]);

    int containerViewId =
        containerId == -1 ? currentFragment.getId() : containerId;

    // The owner is hidden only when it lives in the same manager; otherwise it stays visible and a
    // warning is logged.
    if (fragmentManager == currentFragment.getFragmentManager()) {
      commitTransaction.hide(currentFragment);
    } else {
      Log.w("FragmentNav", "not use same FragmentManger when navigation, called with withContainerId method?");
    }

    // A fragment not yet added is added under its tag with a back stack entry, so back navigation
    // pops it; an already added fragment is only shown again.
    if (!navToFragment.isAdded()) {
      commitTransaction.add(containerViewId, navToFragment, fragmentTag)
          .addToBackStack(fragmentTag);
    } else {
      commitTransaction.show(navToFragment);
    }
    // commit runs asynchronously, so isShown may still report false right after navigate returns.
    commitTransaction.commit();

    return navToFragment;
  }

  protected Bundle createDefaultArguments() {
    // Default arguments carry the tree type and message type of this navigation
    Bundle bundle = new Bundle();
    bundle.putString("KEY_TREETYPE", treeType);
    bundle.putString("KEY_MESSAGETYPE", messageType);
    return bundle;
  }

  @NonNull
  public BaseFragment instantiateFragment() {
    // The context is needed only for its class loader when a new instance is created.
    Context owner;
    LifecycleOwner lifecycleOwner = this.owner;
    if (lifecycleOwner instanceof Activity) {
      owner = (Context) lifecycleOwner;
    } else if (lifecycleOwner instanceof Fragment) {
      owner = ((Fragment) lifecycleOwner).requireContext();
    } else {
      throw new IllegalArgumentException("only in Activity or Fragment can call take method!");
    }
    // The tag is the canonical class name followed directly by tree type and message type; for
    // example, a.b.X, dept and msg give a.b.Xdeptmsg.
    if (TextUtils.isEmpty(fragmentTag)) {
      fragmentTag = fragmentClass.getCanonicalName();
      if (!TextUtils.isEmpty(treeType)) {
        fragmentTag += treeType;
      }
      if (!TextUtils.isEmpty(messageType)) {
        fragmentTag += messageType;
      }
    }

    // Lookup order: the cached fragment, then a fragment in the manager with the same tag unless
    // it is being removed, then a new instance from the fragment factory. The class must extend
    // BaseFragment for these casts.
    BaseFragment navToFragment = fragment;
    if (navToFragment == null) {
      navToFragment = (BaseFragment) fragmentManager.findFragmentByTag(fragmentTag);
      if (navToFragment != null && navToFragment.isRemoving()) {
        navToFragment = null;
      }
    }
    if (navToFragment == null) {
      navToFragment = (BaseFragment) fragmentManager.getFragmentFactory().instantiate(
          owner.getClassLoader(),
          fragmentClass.getName());
    }
    // Arguments are assigned only on the first call; later calls return the cached fragment as it
    // is.
    if (fragment == null) {
      Bundle arguments = this.arguments;
      navToFragment.setArguments(arguments == null ? createDefaultArguments() : arguments);
      fragment = navToFragment;
    }
    return navToFragment;
  }

}
