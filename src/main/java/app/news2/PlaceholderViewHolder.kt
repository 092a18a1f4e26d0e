/*
 * Wraps the placeholder row's view; binding any UnknownBodyModel leaves it untouched.
 */
package app.news2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model2.UnknownBodyModel

class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    //заглушка
    fun bind(model: UnknownBodyModel) {
    }
}
