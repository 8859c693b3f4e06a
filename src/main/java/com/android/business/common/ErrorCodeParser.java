/*
 * Turns error codes and exceptions into user-facing text using a Context saved by init. Codes
 * listed in the switch map to fixed string resources; any other code, and every code inside a
 * BusinessException, goes to ErrorString, which finds a resource by code through reflection.
 * maybeNetworkError flags the same three codes that the switch maps to the connection and timeout
 * messages.
 */
package com.android.business.common;

import android.content.Context;

import com.velvara.dataadapterexpress.R;
import com.dalvotra.base.business.BusinessException;

public class ErrorCodeParser {

    /**
     * Shared by every static method and set only by init; until then the int overloads return an
     * empty string.
     */
    private static Context sContext;

    public static void init(Context context) {
        sContext = context;
    }

    /**
     * null gives the unknown text; a BusinessException gives the ErrorString text for its
     * errorCode, a colon, then its errorDescription, e.g. errorCode 2 yields the err_code_2 text
     * followed by (2), or just 2 when that resource is absent; any other exception gives the
     * unknown text.
     */
    public static String getErrorDesc(Exception e) {
        if (e == null) {
            return sContext.getString(R.string.common_unknow);
        }
        StringBuilder sb = new StringBuilder();
        if (e instanceof BusinessException) {
            BusinessException businessException = (BusinessException) e;
            // Uses the two-argument overload, so the switch in getErrorDesc(int) is not consulted
            // for exception codes.
            sb.append(getErrorDesc(businessException.errorCode, businessException.expandCode));
            sb.append(":");
            sb.append(businessException.errorDescription);
            return sb.toString();
        }
        return sContext.getString(R.string.common_unknow);
    }

    public static String getErrorDesc(int code) {
        if (sContext == null) {
            return "";
        }
        String localDesc = null;
        switch (code) {
            // Several codes share one message, as 1 and 15 do here; matched codes return the
            // resource text without the code appended.
            case 1:
            case 15:
                localDesc = sContext.getString(R.string.connection_server_failed);
                break;
            case 13:
                localDesc = sContext.getString(R.string.time_out);
                break;
            case 10:
                localDesc = sContext.getString(R.string.null_point);
                break;
            case 2023:
                localDesc = sContext.getString(R.string.user_overtime);
                break;
            case 3000:
                localDesc = sContext.getString(R.string.common_query_failed);
                break;
            case 24:
                localDesc = sContext.getString(R.string.data_is_empty);
                break;
            case 2:
                localDesc = sContext.getString(R.string.bad_request);
                break;
            case 2161:
                localDesc = sContext.getString(R.string.face_search_ivs_device_offline);
                break;
            case 3029:
                localDesc = sContext.getString(R.string.face_search_device_offline);
                break;
            case 110328:
                localDesc = sContext.getString(R.string.face_search_unsupport_ivss);
                break;
            case 110327:
                localDesc = sContext.getString(R.string.face_search_single_user);
                break;
            case 7002:
            case 2216:
                localDesc = sContext.getString(R.string.person_id_exist);
                break;
            case 8021:
                localDesc = sContext.getString(R.string.door_user_not_exists);
                break;
            case 11001:
                localDesc = sContext.getString(R.string.person_group_not_empty);
                break;
            case 2179:
            case 2218:
                localDesc = sContext.getString(R.string.face_repository_not_enable);
                break;
            case 2217:
                localDesc = sContext.getString(R.string.person_has_been_deleted);
                break;
            case 2003:
            case 2011:
            case 2022:
                localDesc = sContext.getString(R.string.username_password_error);
                break;
            case 2009:
                localDesc = sContext.getString(R.string.user_freezing);
                break;
            case 2008:
                localDesc = sContext.getString(R.string.user_locked);
                break;
            case 2020:
                localDesc = sContext.getString(R.string.user_is_not_in_validate_time);
                break;
            case 2019:
                localDesc = sContext.getString(R.string.user_already_login);
                break;
            case 2026:
                localDesc = sContext.getString(R.string.license_limit);
                break;
            case 2027:
                localDesc = sContext.getString(R.string.license_expired);
                break;
            case 2024:
                localDesc = sContext.getString(R.string.mac_error);
                break;
            case 2025:
                localDesc = sContext.getString(R.string.ip_error);
                break;
            case 2028:
                localDesc = sContext.getString(R.string.user_password_expire);
                break;
            case 1000002:
                localDesc = sContext.getString(R.string.confirm_alarm_error);
                break;
            case 3501:
                localDesc = sContext.getString(R.string.ptz_locked);
                break;
            // Unlisted codes fall back to the err_code_<code> resource with the code in
            // parentheses, or to the bare code as text when no such resource exists.
            default:
                localDesc = ErrorString.getInstance().getString(sContext, code);
                break;
        }
        return localDesc;

    }

    public static String getErrorDesc(int code, int subCode) {
        // Resolves through ErrorString only, giving the same text as the default branch of the
        // switch for any code.
        return ErrorString.getInstance().getString(sContext, code);
    }

    /**
     * 是否可能是网络问题
     *
     * @param code
     */
    public static boolean maybeNetworkError(int code) {
        // Any other code, including 0 and negative values, returns false.
        if (1 == code
                || 15 == code
                || 13 == code) {
            return true;
        }
        return false;
    }
}
