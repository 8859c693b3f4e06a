/*
 * Around-advice closure whose run ignores its arguments and reads context, channel list and
 * JoinPoint from state at indexes 0, 1 and 2 to call startPlayOnlineActivityImpl. It returns null
 * because that method is void.
 */
package com.dalvotra.organiztreecomponent.ability;

import android.content.Context;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StartPlayOnlineClosure extends AroundClosure {
    public StartPlayOnlineClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OrganizeTreeComponentAbilityIndex.startPlayOnlineActivityImpl(((Context)state[0]), ((ArrayList)state[1]), ((JoinPoint)state[2]));
        return null;
    }

}
