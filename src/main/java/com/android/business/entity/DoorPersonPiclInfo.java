/*
 * Serializable type for a door person's picture; it declares no fields itself.
 */
package com.android.business.entity;

import java.io.Serializable;

public class DoorPersonPiclInfo implements Serializable {
}
