/*
 * Serializable type for alarm subscription status; it declares no fields itself.
 */
package com.android.business.entity;

import java.io.Serializable;

public class AlarmSubscribeStatus implements Serializable {
}
