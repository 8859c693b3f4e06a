/*
 * An AspectJ around-closure whose run calls getPushTypeImpl with the join point in state[0] and
 * boxes the int through Conversions.intObject so it travels as an Object.
 */
package com.android.business.user.ability;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class UserModuleAbilityIndex$AjcClosure9 extends AroundClosure {
    public UserModuleAbilityIndex$AjcClosure9(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        return Conversions.intObject(UserModuleAbilityIndex.getPushTypeImpl((JoinPoint)this.state[0]));
    }
}
