/*
 * Group identifier and name as two public string fields, with no accessors.
 */
package com.android.business.entity.passenger;

import java.io.Serializable;

public class PassengerGroup implements Serializable {
    public String groupId;
    public String groupName;
}
