/*
 * Declares no fields or methods, so an instance carries no data and serializes with no state.
 */
package com.android.business.entity.emap;

import java.io.Serializable;

public class EMapConfigInfo implements Serializable {
}
