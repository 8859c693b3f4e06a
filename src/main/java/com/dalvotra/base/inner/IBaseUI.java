/*
 * Common UI helpers a screen can delegate to: screen size and density, a progress dialog in
 * several variants, toasts and bulk click-listener wiring.
 */
package com.dalvotra.base.inner;

import android.view.View;

public interface IBaseUI {

    float getScreenDensity();

    int getScreenHeight();

    int getScreenWidth();

    boolean isDialogShowing();

    void setOnClickListener(View.OnClickListener click, View... views);


    void dismissProgressDialog();

    void showProgressDialog();

    void showProgressDialogWithoutContent();

    void toast(String msg);

    void showProgressDialog(boolean cancelAuto);

    void toast(int resId);

    void showProgressDialog(int res);
}
