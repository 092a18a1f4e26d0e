/*
 * Bare row holder that binds nothing and wires no listeners.
 */
package app.chat.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
