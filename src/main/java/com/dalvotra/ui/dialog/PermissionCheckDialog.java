/*
 * A bottom dialog that explains one permission with a title, description and icon, and reports the
 * user's answer. newInstance packs the values into the fragment arguments, onCreateView reads them
 * back and fills the views, and onClick handles the two buttons. Agreeing writes true under
 * permissionKey through PreferenceHelper before telling the listener, while rejecting only tells
 * the listener. Both paths dismiss.
 */
package com.dalvotra.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvotra.base.BaseBottomDialogFragment;
import com.dalvotra.corelib.R;

import util.PreferenceHelper;

public class PermissionCheckDialog extends BaseBottomDialogFragment implements View.OnClickListener {


    /**
     * Receives true when the agree button was tapped and false for reject.
     */
    public interface ResultListener{
        void onResult(boolean agree);
    }

    private String title;
    private String description;
    private int iconRes;
    private String permissionKey;
    private ResultListener resultListener;

    /**
     * The values go into arguments so they survive the fragment being recreated. The result
     * listener is a plain field and is not stored with them.
     */
    public static PermissionCheckDialog newInstance(@Nullable String title, String description, int iconRes, String permissionKey) {

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("des", description);
        args.putInt("icon", iconRes);
        args.putString("permissionKey", permissionKey);
        PermissionCheckDialog fragment = new PermissionCheckDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_reject) {
            if (resultListener != null) {
                resultListener.onResult(false);
            }
            dismiss();
        } else if (v.getId() == R.id.btn_agree) {
            // The flag is saved before the listener runs, so a listener that reads preferences
            // already sees the agreement.
            PreferenceHelper.getInstance(requireContext()).putBoolean(permissionKey, true);
            if (resultListener != null) {
                resultListener.onResult(true);
            }
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_permission_check, null);
        Bundle args = getArguments();

        // Fields are refilled from the arguments on every view creation; these keys must match the
        // ones written in newInstance.
        title = args.getString("title");
        description = args.getString("des");
        iconRes = args.getInt("icon");
        permissionKey = args.getString("permissionKey");

        // A null or empty title keeps whatever text the layout declares.
        if (!TextUtils.isEmpty(title)) {
            ((TextView) rootView.findViewById(R.id.tv_title)).setText(title);
        }

        final TextView descriptionTextView = ((TextView) rootView.findViewById(R.id.tv_des));
        descriptionTextView.setText(description);
        ((ImageView) rootView.findViewById(R.id.img_icon)).setImageResource(iconRes);
        rootView.findViewById(R.id.btn_reject).setOnClickListener(this);
        rootView.findViewById(R.id.btn_agree).setOnClickListener(this);
        return rootView;
    }

    /**
     * Set after newInstance and before a button is tapped. With no listener, a tap still saves the
     * flag (on agree) and dismisses.
     */
    public void setResultListener(ResultListener l) {
        this.resultListener = l;
    }

}
