/*
 * Shows a NewsHeaderModel in a recycled row: the binding comes from the item view, and bind writes
 * the title and the published timestamp formatted through formatDate.
 */
package app.news2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.content.databinding.ItemNewsHeaderBinding
import etalon.sports.ru.extension.formatDate

class NewsHeaderHolder(
    view: View
) : RecyclerView.ViewHolder(view)
{
    private val viewBinding by viewBinding(ItemNewsHeaderBinding::bind)
    fun bind(model: NewsHeaderModel) {
        with(viewBinding) {
            titleView.text = model.title
            dateView.text = model.published.formatDate()
        }
    }
}
