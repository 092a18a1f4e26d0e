/*
 * A RecyclerView holder that only wraps an inflated view and binds nothing.
 */
package ui.feed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemHolder(view: View) : RecyclerView.ViewHolder(view)
