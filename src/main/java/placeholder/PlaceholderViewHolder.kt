/*
 * Bare view holder for the placeholder layout that keeps no reference beyond its view.
 */
package placeholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolder(
    view: View
) : RecyclerView.ViewHolder(view)
