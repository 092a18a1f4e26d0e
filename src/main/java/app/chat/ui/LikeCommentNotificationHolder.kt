/*
 * Renders a notification that a user liked a post, in a RecyclerView row that reuses the
 * like-notification layout binding. The listeners are set once in init and read the lateinit model
 * that bind stores, so bind must come before any click. Tapping the text opens the liker's
 * profile. Tapping the content area reports analytics and then opens the post by its id.
 */
package app.chat.ui

import android.text.SpannableStringBuilder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.avatarPlaceholder
import app.chat.adapter.avatarUrl
import by.kirich1409.viewbindingdelegate.viewBinding
import clicks.setClickListener
import etalon.sports.ru.extension.getColorFromAttr
import etalon.sports.ru.extension.highlight
import etalon.sports.ru.extension.loadAvatar
import etalon.sports.ru.user.ui.databinding.ItemUserNotificationLikeCommentBinding
import notifications.NotificationItem
import notifications.TextElement
import ui.R

class LikeCommentNotificationHolder(view: View, onOpenProfileListener: (String) -> Unit, private val onOpenBlogPostListener: (String) -> Unit,
                                    private val onSendOpenNotificationAnalytics: (NotificationItem, Boolean) -> Unit)
    : RecyclerView.ViewHolder(view) {
    private val viewBinding by viewBinding(LikeCommentBindingFactory())

    private val highlightColor by lazy {view.getColorFromAttr(R.attr.colorHighlight)}

    private lateinit var model : TextElement

    init {
        // The profile id is read at click time, so it always follows the most recently bound
        // model.
        viewBinding.txtNotification.setClickListener { onOpenProfileListener(model.userLike.profileId) }
        viewBinding.layoutContent.setOnClickListener(::onBlogPostClick)
    }

    private fun onBlogPostClick(view : View)
    {
        // Analytics is sent first with false as the flag, and then only the post id is handed on.
        onSendOpenNotificationAnalytics(model,false)
        onOpenBlogPostListener(model.post.id)
    }

    fun bind(model : TextElement)
    {
        this.model = model

        with(viewBinding)
        {
            imgAvatar.loadAvatar(model.userLike.avatarUrl,model.userLike.avatarPlaceholder)
            // Only the title view gets the fallback for an empty title. The formatted sentence
            // below still receives the raw post title, which may be empty.
            txtTitle.text = if (model.post.title.isEmpty()) root.context.getString(R.string.notification_untitled_post) else model.post.title

            val text = root.context.getString(R.string.notification_post_like,model.userLike.name,model.post.title)

            // The name offsets are measured in the formatted sentence, and the builder starts
            // empty, so they map directly onto the span. indexOf highlights only the first
            // occurrence of the name, even if the template text happens to contain it earlier.
            val startPos = text.indexOf(model.userLike.name)
            val endPos = startPos + model.userLike.name.length

            txtNotification.text = SpannableStringBuilder().apply {
                append(text)
                highlight(startPos, endPos)
            }
        }
    }

    class LikeCommentBindingFactory : (RecyclerView.ViewHolder) -> ItemUserNotificationLikeCommentBinding
    {
        override fun invoke(holder: RecyclerView.ViewHolder): ItemUserNotificationLikeCommentBinding
        {
            return ItemUserNotificationLikeCommentBinding.bind(holder.itemView)
        }
    }
}
