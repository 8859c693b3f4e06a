/*
 * Stores device and channel key lists as comma-terminated strings inside a small JSON object, and
 * checks whether a key appears in such a JSON string. keyListToJson writes the format that
 * contains reads, and KeyContent carries both lists through JsonUtil.
 */
package com.android.business.cusfilter;

import android.text.TextUtils;

import java.util.List;

import util.JsonUtil;

public class CustomFiltersGroupParser {

    public static final String JSON_KEY_DEV = "device";
    public static final String JSON_KEY_CHANNEL = "channel";

    public static boolean contains(GroupFilter groupFilter, String str, boolean isDevice, String key) {
        // An empty source string never matches.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // A filter whose isFilterEmpty is false accepts every non-empty string without parsing it;
        // only a null filter or one with filterEmpty set goes on to the key check.
        if (groupFilter != null && !groupFilter.isFilterEmpty()) {
            return true;
        }
        KeyContent keyContent = JsonUtil.fromJson(str, KeyContent.class);
        String jsonKey;
        if (isDevice) {
            // keyContent.JSON_KEY_DEV reads the parsed instance field, not the static constant
            // with the similar name.
            jsonKey = keyContent.JSON_KEY_DEV;
        } else {
            jsonKey = keyContent.JSON_KEY_CHANNEL;
        }
        if (TextUtils.isEmpty(jsonKey)) {
            return false;
        }
        // Every stored key is followed by a comma, so searching for "," + key + "," in the list
        // with a leading comma keeps "12" from matching the entries "123," or "112,".
        return ("," + jsonKey).contains("," + key + ",");
    }

    /**
     * Example: devKeyList [a, b] gives the device string "a,b,", so contains finds "b" by
     * searching ",a,b," for ",b,"; a null or empty list leaves that field null.
     */
    public static String keyListToJson(List<String> devKeyList, List<String> chlKeyList) {
        KeyContent keyContent = new KeyContent();
        if (devKeyList != null && !devKeyList.isEmpty()) {
            StringBuilder devKeySBuilder = new StringBuilder();
            for (String devKey : devKeyList) {
                devKeySBuilder.append(devKey).append(",");
            }
            keyContent.JSON_KEY_DEV = devKeySBuilder.toString();
        }
        if (chlKeyList != null && !chlKeyList.isEmpty()) {
            StringBuilder chlKeySBuilder = new StringBuilder();
            for (String chlKey : chlKeyList) {
                chlKeySBuilder.append(chlKey).append(",");
            }
            keyContent.JSON_KEY_CHANNEL = chlKeySBuilder.toString();
        }

        return JsonUtil.toJson(keyContent);
    }

    /**
     * Both fields stay null unless the matching list had entries.
     */
    public static class KeyContent {
        String JSON_KEY_DEV;
        String JSON_KEY_CHANNEL;
    }
}
