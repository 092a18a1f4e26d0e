/*
 * Fills a quote header with an author label and the quoted text, and forwards taps on its close
 * button to the given callback. Views are looked up by id on every bind, and the lookup fails if
 * the layout lacks one of them.
 */
package app.chat.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import etalon.sports.ru.chat.domain.model.ChatMessageItem
import etalon.sports.ru.extension.getString
import resources.ResourceIds
import resources.StringIds

class CloseableHeaderBinder(private val view: View, closeListener: () -> Unit) {
    init {
        view.requireViewById<ImageView>(ResourceIds.btnClose).setOnClickListener {
            onCloseClick(closeListener)
        }
    }

    private fun onCloseClick(closeListener: () -> Unit) {
        closeListener.invoke()
    }

    fun bind(item: ChatMessageItem, shouldBindQuoteAgain: Boolean = false) {
        view.requireViewById<TextView>(ResourceIds.txtQuoteAuthor).apply {
            // Passing true shows the label_you string instead of the author's name.
            text = if(shouldBindQuoteAgain) {
                view.getString(StringIds.label_you)
            } else {
                item.userModel.name
            }
        }
        view.requireViewById<TextView>(ResourceIds.txtQuoteText).text = item.text
    }
}
