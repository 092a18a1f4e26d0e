/*
 * Shows the news source line by putting the model's source into a string resource.
 */
package app.news2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.news3.RString
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.content.databinding.ItemNewsInfoBinding

class NewsInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val viewBinding by viewBinding(BindingFactory())

    fun bindText(model: NewsInfoModel) {
        viewBinding.apply {
                // The source fills the resource's format argument and is passed as is, so a null
                // source is left to String formatting, which prints it as "null" for a %s
                // argument.
                infoText.text = root.context.getString(RString.newsSource, model.source)
        }
    }

    private class BindingFactory : (RecyclerView.ViewHolder) -> ItemNewsInfoBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): ItemNewsInfoBinding {
            return ItemNewsInfoBinding.bind(viewHolder.itemView)
        }
    }
}
