/*
 * Lets subclasses run a task behind the storage permission: runWithStoragePermission asks for it
 * through PermissionRequest, labelled with the app name and the storage function text, and the
 * task runs only from the granted callback.
 */
package com.android.dalvotra.localfilemodule.main;

import com.android.dalvotra.localfilemodule.R;
import com.dalvotra.base.BaseActivity;

import permission.MicPermissions;
import permission.PermissionRequest;
import util.AppUtils;

public abstract class BaseLocalActivity extends BaseActivity {
    /**
     * 申请本地存储权限
     */
    protected void runWithStoragePermission(Runnable runnable) {
        PermissionRequest request = new PermissionRequest(new PermissionRequest.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                runnable.run();
            }

            @Override
            public void onPermissionSetting(boolean hasPermission) {
            }

            @Override
            public void onPermissionDenied() {
                // A denial only shows a toast and drops the task; the settings callback does
                // nothing at all.
                baseUiProxy.toast(R.string.common_no_storage_permission);
            }
        });
        request.request(this,
                AppUtils.getAppName(),
                MicPermissions.STORAGE,
                getString(R.string.function_storage));
    }
}
