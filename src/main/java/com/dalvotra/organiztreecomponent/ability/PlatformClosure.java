/*
 * Around-advice closure whose run ignores its arguments, takes the JoinPoint from state[0] and
 * returns getPlatformImpl's result.
 */
package com.dalvotra.organiztreecomponent.ability;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlatformClosure extends AroundClosure {
    public PlatformClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object result =  OrganizeTreeComponentAbilityIndex.getPlatformImpl(((JoinPoint)this.state[0]));
        return ((Object)result);
    }

}
