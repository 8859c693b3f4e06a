package com.talberel.dhpush.ability;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure whose run ignores its arguments and calls fetchEnvironmentInfo with the join
 * point stored at state[0] by the constructor.
 */
public class EnvironmentInfoClosure extends AroundClosure {
    public EnvironmentInfoClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        return DHPushModuleAbilityIndex.fetchEnvironmentInfo((JoinPoint) state[0]);
    }
}
