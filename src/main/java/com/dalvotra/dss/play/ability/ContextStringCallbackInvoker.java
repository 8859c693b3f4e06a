/*
 * Packs a Context, a String and a JoinPoint into the closure state. run unpacks them by position
 * into DSSPlayComponentAbilityIndex.contextStringAroundBody and returns null, so callers get no
 * value back.
 */
package com.dalvotra.dss.play.ability;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContextStringCallbackInvoker extends AroundClosure {

    public ContextStringCallbackInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] shadows$obj = this.state;
        DSSPlayComponentAbilityIndex.contextStringAroundBody((Context) shadows$obj[0], (String) shadows$obj[1], (JoinPoint) shadows$obj[2]);
        return null;
    }
}
