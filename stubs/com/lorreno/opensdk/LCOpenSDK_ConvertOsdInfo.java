// Stand-in for the vendor SDK's OSD text description (com.lorreno.opensdk.LCOpenSDK_ConvertOsdInfo).
package com.lorreno.opensdk;

public class LCOpenSDK_ConvertOsdInfo {
}
