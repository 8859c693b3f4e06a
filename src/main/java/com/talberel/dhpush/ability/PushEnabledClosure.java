package com.talberel.dhpush.ability;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that passes the join point held at state[0] to fetchPushEnabled and ignores the
 * arguments given to run.
 */
public class PushEnabledClosure extends AroundClosure {
    public PushEnabledClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        return DHPushModuleAbilityIndex.fetchPushEnabled((JoinPoint) state[0]);
    }
}
