/*
 * Hosts the tree screen. It reads the tree type from the launching intent's "KEY_TREETYPE" extra
 * and hands it to a new MainTreeFragment through the fragment's arguments.
 */
package com.dalvotra.organiztreecomponent.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalvotra.organiztreecomponent.activity.base.BaseTreeActivity;
import com.dalvotra.organiztreecomponent.fragment.MainTreeFragment;
import com.dalvotra.padgrouptreecomponent.R;

public class OrganizTreeActivity extends BaseTreeActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grouptree;
    }

    @Override
    protected void initData() {
        // This default is kept when there is no intent or the extra is missing or null. An empty
        // string is still taken as given.
        String treeType = "PREVIEWTYPE";
        if (getIntent() != null && getIntent().getStringExtra("KEY_TREETYPE") != null) {
            treeType = getIntent().getStringExtra("KEY_TREETYPE");
        }
        Fragment f = new MainTreeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TREETYPE", treeType);
        f.setArguments(bundle);
        showFragment(f);
    }

    /**
     * 显示fragment
     */
    private void showFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace removes any fragment already in fly_container, so a repeat call leaves one tree
        // fragment rather than stacking them.
        ft.replace(R.id.fly_container, fragment);
        ft.commit();
    }
}
