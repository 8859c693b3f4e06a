/*
 * Talk target sent as {"className":"ExpressTalk","ExpressTalk":{...}} with ExpressTalkParam's
 * fields.
 */
package com.android.hirige.dhplaycomponent.audiotalk.param;

import com.android.hirige.dhplaycomponent.audiotalk.param.inner.ExpressTalkParam;

public class ExpressTalk extends AudioBaseTalk {
    public ExpressTalk(ExpressTalkParam param) {
        super(param);
    }
}
