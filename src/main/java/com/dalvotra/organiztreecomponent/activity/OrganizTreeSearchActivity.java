/*
 * Hosts the search screen, following the same flow as OrganizTreeActivity. It opens
 * MainTreeSearchFragment instead, defaults the tree type to "MAPTYPE", and also sets
 * "key_search_from_activity" to true in the fragment arguments.
 */
package com.dalvotra.organiztreecomponent.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalvotra.organiztreecomponent.activity.base.BaseTreeActivity;
import com.dalvotra.organiztreecomponent.fragment.search.MainTreeSearchFragment;
import com.dalvotra.padgrouptreecomponent.R;

public class OrganizTreeSearchActivity extends BaseTreeActivity {

    @Override
    protected void initData() {
        String treeType = "MAPTYPE";
        if (getIntent() != null && getIntent().getStringExtra("KEY_TREETYPE") != null) {
            treeType = getIntent().getStringExtra("KEY_TREETYPE");
        }
        Fragment f = new MainTreeSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TREETYPE", treeType);
        // Only this activity adds this flag. OrganizTreeActivity's fragment arguments carry the
        // tree type alone.
        bundle.putBoolean("key_search_from_activity",true);

        f.setArguments(bundle);
        showFragment(f);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grouptree;
    }

    /**
     * 显示fragment
     */
    private void showFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fly_container, fragment);
        // commit() schedules the transaction, so the fragment is attached on a later pass of the
        // main thread, not before showFragment returns.
        ft.commit();
    }
}
