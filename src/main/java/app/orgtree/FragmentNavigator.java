package app.orgtree;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dalvotra.corelib.R;
import com.dalvotra.organiztreecomponent.fragment.DeviceTreeCoreFragment;
import com.dalvotra.organiztreecomponent.fragment.TreeCoreFragment;
import com.dalvotra.organiztreecomponent.fragment.base.BaseTreeFragment;

import app.treeview.BaseTreeLoader;

/**
 * Moves between the tree's fragments: each pushed fragment covers the one that pushed it in the
 * same container and goes on the back stack under its own tag.
 */
public final class FragmentNavigator {

    private FragmentNavigator() {
    }

    /**
     * The tree page for a config: the device tree (breadcrumb bar) when the config pages its
     * devices and the user chose that display (ORG_TREE_SHOW 1), otherwise the group tree.
     */
    public static TreeCoreFragment create(Bundle arguments, BaseTreeLoader config) {
        TreeCoreFragment fragment = config.isLoadMore() && OrgTreeUtils.getOrgTreeShowMode() == 1
                ? new DeviceTreeCoreFragment() : new TreeCoreFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /** The manager whose back stack holds the given fragment. */
    public static FragmentManager getNavController(Fragment fragment) {
        return fragment.getParentFragmentManager();
    }

    /** Shows {@code fragment} over {@code current}, in current's container. */
    public static void pushFragment(Fragment current, Fragment fragment) {
        String tag = fragment.getClass().getName() + "@" + System.identityHashCode(fragment);
        getNavController(current).beginTransaction()
                .setCustomAnimations(R.anim.anim_slide_right_in, R.anim.anim_slide_left_out,
                        R.anim.anim_slide_left_in, R.anim.anim_slide_right_out)
                .hide(current)
                .add(current.getId(), fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    public static void navigate(Fragment parent, Fragment fragment) {
        pushFragment(parent, fragment);
    }

    /** Drops the fragments pushed over the given one. */
    public static void resetStack(Fragment fragment) {
        FragmentManager manager = getNavController(fragment);
        if (fragment.getTag() != null && !manager.isStateSaved()) {
            manager.popBackStack(fragment.getTag(), 0);
        }
    }

    /** Back to the tree's first page: drops the fragments pushed inside the given one. */
    public static void navigateTo(BaseTreeFragment fragment, BaseTreeLoader config) {
        FragmentManager manager = fragment.getChildFragmentManager();
        if (manager.getBackStackEntryCount() > 0 && !manager.isStateSaved()) {
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public static void navigateBack(Fragment fragment) {
        getNavController(fragment).popBackStack();
    }

    /** One page back; with nothing to go back to, the hosting screen closes. */
    public static void popBack(Fragment fragment, BaseTreeLoader config) {
        FragmentManager manager = getNavController(fragment);
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }

    /** A hidden tree page drops what it had pushed inside itself. */
    public static void notifyHidden(Fragment fragment) {
        FragmentManager manager = fragment.getChildFragmentManager();
        if (manager.getBackStackEntryCount() > 0 && !manager.isStateSaved()) {
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }
}
