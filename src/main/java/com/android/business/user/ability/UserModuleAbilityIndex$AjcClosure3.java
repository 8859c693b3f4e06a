/*
 * An AspectJ around-closure whose run calls setPlatformImpl with state[0] as the platform and
 * state[1] as the join point, then returns null.
 */
package com.android.business.user.ability;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class UserModuleAbilityIndex$AjcClosure3 extends AroundClosure {
    public UserModuleAbilityIndex$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UserModuleAbilityIndex.setPlatformImpl((String)state[0], (JoinPoint)state[1]);
        return null;
    }
}
