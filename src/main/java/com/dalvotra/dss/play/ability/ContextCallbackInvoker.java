/*
 * Wraps a Context at state index 0 and a JoinPoint at index 1. run forwards them to
 * DSSPlayComponentAbilityIndex.contextAroundBody and always returns null.
 */
package com.dalvotra.dss.play.ability;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContextCallbackInvoker extends AroundClosure {
    public ContextCallbackInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] shadows$obj = this.state;
        DSSPlayComponentAbilityIndex.contextAroundBody((Context) shadows$obj[0], (JoinPoint) shadows$obj[1]);
        return null;
    }
}
