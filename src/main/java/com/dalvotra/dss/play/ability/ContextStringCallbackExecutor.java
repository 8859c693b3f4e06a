/*
 * Keeps a Context, a String and a JoinPoint in state slots 0 to 2. run casts them in that order,
 * calls DSSPlayComponentAbilityIndex.contextStringExecutorAroundBody and returns null.
 */
package com.dalvotra.dss.play.ability;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContextStringCallbackExecutor extends AroundClosure {

    public ContextStringCallbackExecutor(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] shadows$obj = this.state;
        DSSPlayComponentAbilityIndex.contextStringExecutorAroundBody((Context) shadows$obj[0], (String) shadows$obj[1], (JoinPoint) shadows$obj[2]);
        return null;
    }
}
