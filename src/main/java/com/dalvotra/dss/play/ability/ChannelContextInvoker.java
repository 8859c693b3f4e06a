/*
 * Stores a Context, a ChannelInfo and a JoinPoint, in that order. run hands them to
 * DSSPlayComponentAbilityIndex.channelContextAroundBody and returns its result, ignoring the args
 * passed to run.
 */
package com.dalvotra.dss.play.ability;

import android.content.Context;

import com.android.business.entity.ChannelInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChannelContextInvoker extends AroundClosure {

	public ChannelContextInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] shadows$obj = state;
		return  DSSPlayComponentAbilityIndex.channelContextAroundBody((Context) shadows$obj[0], (ChannelInfo) shadows$obj[1], (JoinPoint) shadows$obj[2]);
	}
}
