/*
 * An AspectJ around-closure whose run hands state[0] as the message and state[1] as the join point
 * to addMsgImpl, then returns null for the void call.
 */
package com.android.business.user.ability;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class UserModuleAbilityIndex$AjcClosure7 extends AroundClosure {
    public UserModuleAbilityIndex$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UserModuleAbilityIndex.addMsgImpl((String)state[0], (JoinPoint)state[1]);
        return null;
    }
}
