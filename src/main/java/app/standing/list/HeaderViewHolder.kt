/*
 * Bare holder for the standing header row, into which StandingHeaderDelegate binds nothing.
 */
package app.standing.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
