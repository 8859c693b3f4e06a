/*
 * An AspectJ around-closure whose run calls UserModuleAbilityIndex.getEnvironmentInfoImpl with the
 * join point held at state[0].
 */
package com.android.business.user.ability;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class UserModuleAbilityIndex$AjcClosure1 extends AroundClosure {
    public UserModuleAbilityIndex$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        return UserModuleAbilityIndex.getEnvironmentInfoImpl((JoinPoint)this.state[0]);
    }
}
