/*
 * Maps soft-trigger type strings to drawable resources. One 30-entry list serves the normal layout
 * and a parallel 30-entry list serves the full layout. Both getters pass the string through
 * parseIconIndex and use the result as a list index, so one type picks the same position in either
 * list. Any type that yields no number in 1..30 falls back to index 0, the first icon in the list.
 */
package playback.support

import android.text.TextUtils
import com.dalvotra.dss.play.R

object SoftTriggerIcons {
    /**
     * Entry n-1 holds the selector for type number n, because parseIconIndex subtracts one from
     * the parsed number.
     */
    private val softTriggerIcons = listOf(
        R.drawable.play_online_soft_trigger_type_selector_1,
        R.drawable.play_online_soft_trigger_type_selector_2,
        R.drawable.play_online_soft_trigger_type_selector_3,
        R.drawable.play_online_soft_trigger_type_selector_4,
        R.drawable.play_online_soft_trigger_type_selector_5,
        R.drawable.play_online_soft_trigger_type_selector_6,
        R.drawable.play_online_soft_trigger_type_selector_7,
        R.drawable.play_online_soft_trigger_type_selector_8,
        R.drawable.play_online_soft_trigger_type_selector_9,
        R.drawable.play_online_soft_trigger_type_selector_10,
        R.drawable.play_online_soft_trigger_type_selector_11,
        R.drawable.play_online_soft_trigger_type_selector_12,
        R.drawable.play_online_soft_trigger_type_selector_13,
        R.drawable.play_online_soft_trigger_type_selector_14,
        R.drawable.play_online_soft_trigger_type_selector_15,
        R.drawable.play_online_soft_trigger_type_selector_16,
        R.drawable.play_online_soft_trigger_type_selector_17,
        R.drawable.play_online_soft_trigger_type_selector_18,
        R.drawable.play_online_soft_trigger_type_selector_19,
        R.drawable.play_online_soft_trigger_type_selector_20,
        R.drawable.play_online_soft_trigger_type_selector_21,
        R.drawable.play_online_soft_trigger_type_selector_22,
        R.drawable.play_online_soft_trigger_type_selector_23,
        R.drawable.play_online_soft_trigger_type_selector_24,
        R.drawable.play_online_soft_trigger_type_selector_25,
        R.drawable.play_online_soft_trigger_type_selector_26,
        R.drawable.play_online_soft_trigger_type_selector_27,
        R.drawable.play_online_soft_trigger_type_selector_28,
        R.drawable.play_online_soft_trigger_type_selector_29,
        R.drawable.play_online_soft_trigger_type_selector_30
    )

    /**
     * Must keep the same length and order as softTriggerIcons, because both lists are indexed by
     * the same parsed value; indices reach 29, so a shorter list would fail on high numbers.
     */
    private val fullSoftTriggerIcons = listOf(
        R.drawable.play_online_full_soft_trigger_type_selector_1,
        R.drawable.play_online_full_soft_trigger_type_selector_2,
        R.drawable.play_online_full_soft_trigger_type_selector_3,
        R.drawable.play_online_full_soft_trigger_type_selector_4,
        R.drawable.play_online_full_soft_trigger_type_selector_5,
        R.drawable.play_online_full_soft_trigger_type_selector_6,
        R.drawable.play_online_full_soft_trigger_type_selector_7,
        R.drawable.play_online_full_soft_trigger_type_selector_8,
        R.drawable.play_online_full_soft_trigger_type_selector_9,
        R.drawable.play_online_full_soft_trigger_type_selector_10,
        R.drawable.play_online_full_soft_trigger_type_selector_11,
        R.drawable.play_online_full_soft_trigger_type_selector_12,
        R.drawable.play_online_full_soft_trigger_type_selector_13,
        R.drawable.play_online_full_soft_trigger_type_selector_14,
        R.drawable.play_online_full_soft_trigger_type_selector_15,
        R.drawable.play_online_full_soft_trigger_type_selector_16,
        R.drawable.play_online_full_soft_trigger_type_selector_17,
        R.drawable.play_online_full_soft_trigger_type_selector_18,
        R.drawable.play_online_full_soft_trigger_type_selector_19,
        R.drawable.play_online_full_soft_trigger_type_selector_20,
        R.drawable.play_online_full_soft_trigger_type_selector_21,
        R.drawable.play_online_full_soft_trigger_type_selector_22,
        R.drawable.play_online_full_soft_trigger_type_selector_23,
        R.drawable.play_online_full_soft_trigger_type_selector_24,
        R.drawable.play_online_full_soft_trigger_type_selector_25,
        R.drawable.play_online_full_soft_trigger_type_selector_26,
        R.drawable.play_online_full_soft_trigger_type_selector_27,
        R.drawable.play_online_full_soft_trigger_type_selector_28,
        R.drawable.play_online_full_soft_trigger_type_selector_29,
        R.drawable.play_online_full_soft_trigger_type_selector_30
    )

    @JvmStatic
    fun getFullIconRes(type: String): Int {
        // For example, "type_3" gives index 2 and so the third full-layout selector.
        return fullSoftTriggerIcons[parseIconIndex(type)]
    }

    @JvmStatic
    fun getIconRes(type: String): Int {
        // Uses the same index as getFullIconRes, so the normal and full icons for a type always
        // correspond.
        return softTriggerIcons[parseIconIndex(type)]
    }

    // Reads the number after the first "_"; numbers 1..30 map to index 0..29, anything else to 0.
    @JvmStatic
    fun parseIconIndex(type: String): Int {
        // Null-safe emptiness check; an empty string or one without an underscore skips parsing
        // and returns 0.
        if (!TextUtils.isEmpty(type) && type.contains("_")) {
            // Splits on every underscore, but only the second piece is read, so "a_5_b" yields 5
            // and index 4.
            val parts = type.split("_")
            val iconIndex = parts[1].toInt()
            // For example, "x_30" gives 29, the last entry, while "x_31" or "x_0" fall through to
            // 0.
            if (iconIndex in 1..30) {
                return iconIndex - 1
            }
        }
        return 0
    }
}
