/*
 * Keeps a JoinPoint as its only state entry. When run, it returns whatever
 * DSSPlayComponentAbilityIndex.joinPointAroundBody returns for it.
 */
package com.dalvotra.dss.play.ability;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CallbackOnlyInvoker extends AroundClosure {
    public CallbackOnlyInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        return DSSPlayComponentAbilityIndex.joinPointAroundBody((JoinPoint) state[0]);
    }
}
