/*
 * Plain holder for the footer layout; it keeps no state or listeners.
 */
package app.comment

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)
