/*
 * Plain holder for the separator layout, with no state or listeners.
 */
package app.comment

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class SeparatorViewHolder(view: View) : RecyclerView.ViewHolder(view)
