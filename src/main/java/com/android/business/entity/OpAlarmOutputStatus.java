/*
 * Outcome flag plus the name and level of a locking user, held in public fields.
 */
package com.android.business.entity;

import java.io.Serializable;

public class OpAlarmOutputStatus implements Serializable {
    public boolean success;
    public String lockUserName;
    public String lockUserLevel;
}
