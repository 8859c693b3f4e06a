/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.android.business.entity.passenger;

import java.io.Serializable;

public class PassengerFlowInfo implements Serializable {
}
