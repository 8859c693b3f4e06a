/*
 * Empty serializable base type. EMapChannelPoint extends it, so points can be handled through this
 * common type.
 */
package com.android.business.entity.emap;

import java.io.Serializable;

public class EMapPoint implements Serializable {
}
