/*
 * Holds an ArrayList and a JoinPoint in the closure state. When run, it passes them by position to
 * DSSPlayComponentAbilityIndex.arrayListAroundBody and returns null.
 */
package com.dalvotra.dss.play.ability;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ArrayListCallbackInvoker extends AroundClosure {
    public ArrayListCallbackInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] shadows$obj = this.state;
        DSSPlayComponentAbilityIndex.arrayListAroundBody((ArrayList) shadows$obj[0], (JoinPoint) shadows$obj[1]);
        return null;
    }
}
