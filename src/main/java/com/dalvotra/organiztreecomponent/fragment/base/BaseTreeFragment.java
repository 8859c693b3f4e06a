/*
 * Base for tree screens. On attach it takes a TreeViewModel from the host activity. On create it
 * reads the tree key, tree type and message type from the arguments, which must be set. Forward
 * navigation, back presses and configuration changes all go through FragmentNavigator. The tree
 * key names one tree's state across the fragments that share these arguments.
 */
package com.dalvotra.organiztreecomponent.fragment.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dalvotra.base.BaseFragment;

import java.util.Objects;
import java.util.UUID;

import app.orgtree.FragmentNavigator;

import app.treeview.TreeViewModel;

public abstract class BaseTreeFragment extends BaseFragment {

    protected String treeKey = "";
    protected TreeViewModel treeHelper;
    /**
     * 树的类型
     */
    public String treeType;
    protected String getTreeType(){
        return treeType;
    }

    /**
     * 消息广播的类型,每个消息都有其类型
     */
    public String messageType;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Obtained for the host activity, not for this fragment alone.
        treeHelper = TreeViewModel.getInstance(requireActivity());
    }

    @Override
    public boolean onBackPressed() {
        FragmentNavigator.getNavController(this).popBackStack();
        // Returns whether this fragment is still visible after the pop was requested.
        return isVisible();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        FragmentNavigator.resetStack(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Arguments are mandatory: a fragment created without setArguments fails here with a
        // NullPointerException.
        Objects.requireNonNull(args, "TreeFragment must setArguments");

        /**  每个树都要有一个树的标记,没有传入时生成一个*/
        treeKey = args.getString("key_tree_key");
        // A generated key is written back into the arguments, so later reads and any fragment
        // handed the same Bundle see the same key.
        if (TextUtils.isEmpty(treeKey)) {
            treeKey = UUID.randomUUID().toString();
            args.putString("key_tree_key", treeKey);
        }
        // These values are cast, so a non-String stored under either key throws
        // ClassCastException; a missing key gives null.
        treeType = (String) args.get("KEY_TREETYPE");
        messageType = (String) args.get("KEY_MESSAGETYPE");
    }

    /**  跳转到指定的Fragment*/
    @Override
    protected void startFragment(Fragment fragment) {
        FragmentNavigator.pushFragment(this, fragment);
    }
}
