/*
 * An AspectJ around-closure whose run passes state[0] as the PushWatcher and state[1] as the join
 * point to addEventWatcherImpl, returning its Boolean.
 */
package com.android.business.user.ability;

import com.dalvotra.base.common.PushWatcher;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class UserModuleAbilityIndex$AjcClosure5 extends AroundClosure {
    public UserModuleAbilityIndex$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return UserModuleAbilityIndex.addEventWatcherImpl((PushWatcher)state[0], (JoinPoint)state[1]);
    }
}
