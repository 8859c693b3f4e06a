/*
 * Pairs the bottom and right views of the horizontal controller.
 */
package player.floating

import android.view.View

data class HorizontalControllerViewHolder(
    val bottomControllerView: View,
    val rightControllerView: View,
)
