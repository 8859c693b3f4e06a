/*
 * Declares an empty abstract base type for pickers, with no members.
 */
package com.dalvotra.huadesign.picker

abstract class PickerBase
