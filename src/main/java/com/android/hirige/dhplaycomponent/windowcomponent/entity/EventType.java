package com.android.hirige.dhplaycomponent.windowcomponent.entity;

/**
 * Kinds of event a play window passes up through onEvent.
 */
public enum EventType {
}
