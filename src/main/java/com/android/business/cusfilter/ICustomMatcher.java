package com.android.business.cusfilter;

/**
 * Matcher a custom group filter is registered with.
 */
public interface ICustomMatcher {
}
