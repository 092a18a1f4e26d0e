/*
 * Draws one cache row in three states: an empty message, an error message with a notify button,
 * and a thanks message shown after that button is pressed. bind picks the error state only for a
 * notifiable error and otherwise the empty state. Each state sets the text, the icon and the
 * button's visibility together, so these always match.
 */
package app.cache

import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import errors.isNotifiable
import etalon.sports.ru.base.R
import etalon.sports.ru.base.databinding.ItemCacheBinding
import etalon.sports.ru.extension.appendLineBreak
import etalon.sports.ru.extension.getString
import etalon.sports.ru.extension.highlight
import etalon.sports.ru.extension.setIcon

class CacheViewHolder(view: View, private val onNotifyListener: (String) -> Unit) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemCacheBinding by viewBinding(ItemCacheBinding::bind)

    fun bind(model: CacheModel) {
        // A null error gives false here, as does an error that isNotifiable rejects, so both fall
        // back to the empty view.
        if (model.error?.isNotifiable() == true)
            showError(model.error)
        else
            showEmpty()
    }

    fun showEmpty() = with(viewBinding) {
        textView.text = textView.getString(R.string.cache_empty)
        textView.setIcon(R.drawable.ic_cache_empty)
        btnNotify.isVisible = false
    }

    private fun showThanks() = with(viewBinding) {
        val thanks = root.getString(R.string.cache_thanks)
        textView.text = SpannableStringBuilder()
            .append(thanks)
            .highlight(thanks)
            .appendLineBreak()
            .append(textView.getString(R.string.cache_loading))
        textView.setIcon(R.drawable.ic_cache_thanks)
        btnNotify.isVisible = false
    }

    fun showError(error: Throwable?) = with(viewBinding) {
        val title = root.getString(R.string.cache_error)
        textView.text = SpannableStringBuilder()
            .append(title)
            .highlight(title)
            .appendLineBreak()
            .append(textView.getString(R.string.cache_error_hint))
        textView.setIcon(R.drawable.ic_cache_error)
        btnNotify.isVisible = true
        btnNotify.setOnClickListener {
            showThanks()
            // The listener gets the message only when both the error and its message are non-null.
            // The thanks view is shown either way.
            error?.message?.also(onNotifyListener)
        }
    }
}
