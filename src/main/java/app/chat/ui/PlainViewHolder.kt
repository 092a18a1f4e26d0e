/*
 * Holds a row view with no binding logic of its own.
 */
package app.chat.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlainViewHolder(view: View): RecyclerView.ViewHolder(view) {
}
