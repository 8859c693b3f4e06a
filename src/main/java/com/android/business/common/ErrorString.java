/*
 * Singleton that looks up the string resource named err_code_ followed by the error code, through
 * reflection on R.string.
 */
package com.android.business.common;

import android.content.Context;

import com.velvara.dataadapterexpress.R;

import java.lang.reflect.Field;

public class ErrorString {

    static class Instance {
        static ErrorString sErrorUtil = new ErrorString();
    }

    public static ErrorString getInstance() {
        return Instance.sErrorUtil;
    }

    private ErrorString() {

    }

    public String getString(Context context, int errorCode) {
        if (context == null) {
            return "";
        }
        int stringId = -1;
        try {
            // 通过反射按错误码查找 err_code_xxx 字符串资源
            Class<?> clazz = R.string.class;
            Field field = clazz.getDeclaredField("err_code_" + errorCode);
            // The R.string field is static, so the object passed to getInt is ignored.
            stringId = field.getInt(context);
            return context.getResources().getString(stringId) + "(" + errorCode + ")";
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no err_code_ field exists or the lookup fails, e.g. code 9 gives "9";
        // success gives the text followed by (9).
        return errorCode + "";
    }

}
