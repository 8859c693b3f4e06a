/*
 * Base for the tree activities. It takes the shared TreeViewModel before the parent onCreate runs,
 * finishes itself when the model's refreshEvent fires, and lets hosted BaseFragments handle the
 * back key first. Subclasses supply the layout through getLayoutId, which setContentView inflates.
 */
package com.dalvotra.organiztreecomponent.activity.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.dalvotra.base.BaseActivity;
import com.dalvotra.base.BaseFragment;

import java.util.List;

import app.treeview.TreeViewModel;

public abstract class BaseTreeActivity extends BaseActivity {

    protected TreeViewModel viewModel;

    @Override
    protected void setContentView() {
        setContentView(getLayoutId());
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        // A refresh of the shared view model (after a confirm or a back from the tree) closes this activity.
        viewModel.refreshEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if(!fragmentList.isEmpty()){
            for(Fragment fragment:fragmentList){
                // Fragments that are not BaseFragment are skipped and never see the back key.
                if(!(fragment instanceof BaseFragment)){
                    continue;
                }
                BaseFragment baseFragment = (BaseFragment) fragment;
                // The first BaseFragment returning true consumes the key and ends the loop. If
                // none does, or there are no fragments, the default back handling runs.
                if(baseFragment.onBackPressed()){
                    return;
                }
            }
        }
        super.onBackPressed();
    }



    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate because initListener dereferences viewModel, so it must
        // already hold the instance when that hook runs.
        viewModel = TreeViewModel.getInstance(this);
        super.onCreate(savedInstanceState);
    }
}
