/*
 * Holds an inflated row view that needs no binding of its own.
 */
package app.match.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolder(
    view: View
) : RecyclerView.ViewHolder(view)
