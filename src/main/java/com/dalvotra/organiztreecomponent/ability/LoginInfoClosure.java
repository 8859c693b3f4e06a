/*
 * Around-advice closure whose run ignores its arguments, takes the JoinPoint from state[0] and
 * returns getUserLoginInfoImpl's result.
 */
package com.dalvotra.organiztreecomponent.ability;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginInfoClosure extends AroundClosure {
    public LoginInfoClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object result =  OrganizeTreeComponentAbilityIndex.getUserLoginInfoImpl(((JoinPoint)this.state[0]));
        return ((Object)result);
    }

}
