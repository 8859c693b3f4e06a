// Stand-in for the vendor SDK's holder of the open-platform REST settings (com.lorreno.opensdk.LCOpenSDK_RestApiParameter).
package com.lorreno.opensdk;

import com.lorreno.opensdk.api.RestApiConfig;

public class LCOpenSDK_RestApiParameter {
    private static final RestApiConfig sConfig = new RestApiConfig();

    public static RestApiConfig getConfig() {
        return sConfig;
    }
}
