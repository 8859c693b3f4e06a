package com.dalvotra.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalvotra.base.inner.BaseUiImpl;
import com.dalvotra.corelib.R;

/**
 * Dialog base with a shared progress dialog and common_dialog_style.
 */
public class BaseDialogFragment extends DialogFragment {

    protected BaseUiImpl baseUiProxy;

    protected <T> T $(View rootView, @IdRes int id) {
        return (T) rootView.findViewById(id);
    }

    protected void showProgressDialog(){
        baseUiProxy.showProgressDialog();
    }

    protected void dismissProgressDialog(){
        baseUiProxy.dismissProgressDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate. The progress dialog helpers need onCreate to have run first.
        baseUiProxy = new BaseUiImpl(getActivity());
        setStyle(DialogFragment.STYLE_NORMAL, R.style.common_dialog_style);
    }

    /**
     * Display the dialog, adding the fragment to the given FragmentManager.  This
     * is a convenience for explicitly creating a transaction, adding the
     * fragment to it with the given tag, and committing it.  This does
     * <em>not</em> add the transaction to the back stack.  When the fragment
     * is dismissed, a new transaction will be executed to remove it from
     * the activity.
     *
     * @param manager The FragmentManager this fragment will be added to.
     * @param tag     The tag for this fragment, as per
     *                {@link FragmentTransaction#add(Fragment, String) FragmentTransaction.add}.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // Skips a second add of the same fragment. The commit allows state loss, so showing after
        // onSaveInstanceState does not throw, but the dialog may not be restored.
        if (isAdded()) {
            return;
        }
        FragmentTransaction ft = manager.beginTransaction();
        show(ft, tag, true);
    }
    int mBackStackId;
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Returns 0 when already added, not a transaction id.
        if (isAdded()) {
            return 0;
        }
        return show(transaction, tag, true);
    }

    /**
     * Display the dialog, adding the fragment using an existing transaction
     * and then committing the transaction.
     *
     * @param transaction An existing transaction in which to add the fragment.
     * @param tag         The tag for this fragment, as per
     *                    {@link FragmentTransaction#add(Fragment, String) FragmentTransaction.add}.
     * @return Returns the identifier of the committed transaction, as per
     * {@link FragmentTransaction#commit() FragmentTransaction.commit()}.
     */
    public int show(FragmentTransaction transaction, String tag, boolean allowStateLoss) {
        transaction.add(this, tag);
        // commit returns a back-stack id only when addToBackStack was called. Otherwise it returns
        // a negative number.
        mBackStackId = allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
        return mBackStackId;
    }

}
