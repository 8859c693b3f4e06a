/*
 * Hosts a single BaseFragment subclass as the whole activity content and routes back presses to
 * fragments first. setContentView reuses the fragment restored under a fixed tag or creates one
 * with createHostFragment, and onBackPressed asks each BaseFragment newest-first before it
 * finishes or falls back to the default behaviour.
 */
package com.dalvotra.base;

import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.List;

public abstract class BaseFragmentActivity<T extends BaseFragment> extends BaseActivity {
    protected T hostFragment;
    private static final String FRAGMENT_TAG = "host_fragment";

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Reversed so the most recently added fragment gets the first chance to consume the back
        // press.
        Collections.reverse(fragments);
        for (Fragment fragment : fragments) {
            if (fragment instanceof BaseFragment) {
                if (((BaseFragment) fragment).onBackPressed()) {
                    return;
                }
            }
        }
        // Finishes only when no back-stack entries remain; otherwise super pops the top entry.
        if (backPressForceFinish() && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setContentView() {

        // After recreation the fragment manager restores the tagged fragment, so reusing it keeps
        // a second host from being stacked on top.
        Fragment f = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (f != null) {
            hostFragment = (T) f;
        } else {
            hostFragment = createHostFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(android.R.id.content, hostFragment, FRAGMENT_TAG)
                    .commit();
        }
    }

    /**
     * if no fragment handles back, you can choose back to force finish the activity or back to super.
     *
     * @return true force finish the activity.
     */
    protected boolean backPressForceFinish() {
        return true;
    }


    /**
     * create hostFragment.
     *
     * @return hostFragment, not null.
     */
    protected abstract T createHostFragment();
}
