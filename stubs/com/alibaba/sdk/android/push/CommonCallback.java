// Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push), which the registry does not serve: the answer to a call of the push service.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
