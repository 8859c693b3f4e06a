/*
 * Carries a Context, a ChannelInfo and a JoinPoint at state positions 0, 1 and 2. run casts each
 * one and returns the result of DSSPlayComponentAbilityIndex.channelContextResultAroundBody,
 * ignoring its own args.
 */
package com.dalvotra.dss.play.ability;

import android.content.Context;

import com.android.business.entity.ChannelInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChannelContextResultInvoker extends AroundClosure {

	public ChannelContextResultInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] shadows$obj = state;
		return DSSPlayComponentAbilityIndex.channelContextResultAroundBody((Context) shadows$obj[0], (ChannelInfo) shadows$obj[1], (JoinPoint) shadows$obj[2]);
	}
}
