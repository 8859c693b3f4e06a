/*
 * Inflates the change-tree tip layout into this LinearLayout and wires its two clickable children.
 * The close icon hides the whole view and stores false through OrgTreeUtils.setChangeTreeDisplay.
 */
package com.dalvotra.organiztreecomponent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dalvotra.padgrouptreecomponent.R;

import app.orgtree.OrgTreeUtils;

import util.SpanUtils;

/**
 * description: 切换组织树显示提示界面
 */

public class ChangeTreeDisplayView extends LinearLayout {

    /**
     * Code-only constructor; it passes a null attribute set down the chain, so all setup happens
     * in the three-argument constructor.
     */
    public ChangeTreeDisplayView(Context context) {
        this(context, null);
    }

    public ChangeTreeDisplayView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ChangeTreeDisplayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, the inflated children are added to this view, and the returned
        // rootView is this view itself.
        View rootView = inflater.inflate(R.layout.layout_change_tree_display_tip, this, true);

        rootView.findViewById(R.id.tv_launch_setting).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });



        rootView.findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is hidden first and the flag is stored after, so the tip leaves the
                // screen whether or not the stored setting is read again later.
                SpanUtils.hide(ChangeTreeDisplayView.this);
                OrgTreeUtils.setChangeTreeDisplay(false);
            }
        });

    }


}
