/*
 * Serializable type with no fields or methods, so instances carry no data.
 */
package com.android.business.entity;

import java.io.Serializable;

public class FavChannelInfo implements Serializable {
}
