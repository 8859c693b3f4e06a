/*
 * Header-row holder; MediaAdapter casts its root view to TextView for the text.
 */
package app.localfile.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view)
