/*
 * Binds a ModeratorCommentItem into the ask-the-author row. It fills the title and avatar from the
 * item's author and sends avatar taps to the profile listener with the author's id. On each send
 * tap it decides between reporting an analytics event and passing the typed question on.
 */
package app.news2

import analytics.AnalyticsEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model2.ModeratorCommentItem
import app.news3.R
import etalon.sports.ru.base.R as BaseR
import etalon.sports.ru.extension.loadAvatar

/**
 * The row that asks the reader to send the article's author a question. A signed-out reader's
 * send is reported through [onAnalyticEvent] and sends nothing.
 */
class ModeratorCommentViewHolder(
    view: View,
    private val onOpenProfileListener: (String) -> Unit,
    private val onSendQuestionNews: (String) -> Unit,
    private val onAnalyticEvent: (Map<String, Any>) -> Unit,
) : RecyclerView.ViewHolder(view) {
    private val avatar: ImageView = view.findViewById<ImageView>(R.id.imgAskAuthor)!!
    private val title: TextView = view.findViewById<TextView>(R.id.tvAskTitle)!!
    private val question: EditText = view.findViewById<EditText>(R.id.editAsk)!!
    private val send: Button = view.findViewById<Button>(R.id.btnAskSend)!!

    /**
     * The listeners are set again on each bind, so after recycling they act on the item bound
     * last.
     */
    fun bind(item: ModeratorCommentItem) {
        val author = item.author
        title.text = itemView.context.getString(R.string.author_ask_title, author.name)
        avatar.loadAvatar(author.avatar, BaseR.drawable.ic_avatar_placeholder)
        avatar.setOnClickListener { onOpenProfileListener(author.id) }
        send.setOnClickListener {
            val text = question.text.toString().trim()
            // A signed-in reader who typed only spaces gets an empty trimmed text, and nothing
            // happens. A signed-out reader's typed text stays in the field.
            when {
                item.user == null -> onAnalyticEvent(AnalyticsEvent.NEWS_AUTHOR_ASK.buildSingle("non_auth"))
                text.isNotEmpty() -> {
                    // The trimmed text is what gets sent, so "  Why? " becomes "Why?". The field
                    // is cleared only after a send.
                    onSendQuestionNews(text)
                    question.text.clear()
                }
            }
        }
    }
}
