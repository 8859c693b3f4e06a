// Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push), which the registry does not serve: the Huawei channel.
package com.alibaba.sdk.android.push.huawei;

import android.app.Application;

public class HuaWeiRegister {

    /** Registers the Huawei channel; this host has no Huawei push service, so it answers false. */
    public static boolean register(Application application) {
        return false;
    }
}
