/*
 * Turns a numeric result code into either a normal return or a thrown BusinessException that
 * carries a remapped code and the caller's message.
 */
package com.android.business.adapter;

import com.dalvotra.base.business.BusinessException;

public class CommonUtils {

    /**
     * Every non-returning path ends in the single throw below, so callers can treat a normal
     * return as success without checking the code themselves.
     */
    public static void filtration(int errno, String msg) throws BusinessException {
        // 平台返回码转换为业务错误码，成功时直接返回
        switch (errno) {

            case 0:
            case 1000:
                return;
            // Each mapped case only replaces errno and breaks to the shared throw; for example,
            // 6004 becomes 17002 and is thrown with msg unchanged.
            case 2144:
                errno = 2217;
                break;
            case 2179:
                errno = 2218;
                break;
            case 2216:
                errno = 2216;
                break;
            case 6004:
                errno = 17002;
                break;
            case 6118:
                errno = 2026;
                break;
            case 6133:
                errno = 2027;
                break;
            case 6140:
                errno = 17004;
                break;
            case 6146:
                errno = 17005;
                break;
            case 6150:
                errno = 17001;
                break;
            case 6151:
                errno = 17003;
                break;
            case 8043:
                errno = 11001;
                break;
            case 8044:
                errno = 17006;
                break;
            case 2001:
                errno = 2011;
                break;
            case 2002:
                errno = 2008;
                break;
            case 2003:
                errno = 2009;
                break;
            case 2004:
                errno = 2019;
                break;
            case 2005:
                errno = 2020;
                break;
            case 2006:
                errno = 2021;
                break;
            // Any code not listed, negatives included, collapses to 1, so the original value does
            // not reach the exception.
            default:
                errno = 1;
                break;
        }
        // Reached by every case except 0 and 1000.
        throw new BusinessException(errno, msg);
    }
}
