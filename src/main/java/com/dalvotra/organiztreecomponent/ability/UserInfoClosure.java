/*
 * Around-advice closure whose run ignores its arguments, takes the JoinPoint from state[0] and
 * returns getUserInfoImpl's result.
 */
package com.dalvotra.organiztreecomponent.ability;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserInfoClosure extends AroundClosure {
    public UserInfoClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object result =  OrganizeTreeComponentAbilityIndex.getUserInfoImpl(((JoinPoint)this.state[0]));
        return ((Object)result);
    }

}
