/*
 * Shows one notification that someone liked a chat message, inside a RecyclerView row. The row's
 * views come from NotificationBindingFactory, and the click listeners are attached once in init.
 * bind stores the notification in model, so those listeners read whichever notification was bound
 * last. Tapping the text reports analytics and then opens the chat message, while tapping the
 * avatar opens the liker's profile. bind must run before any click, because model is lateinit.
 */
package app.chat.ui

import android.text.SpannableStringBuilder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.avatarPlaceholder
import app.chat.adapter.avatarUrl
import base.RDrawable
import by.kirich1409.viewbindingdelegate.viewBinding
import chat.ChatMessageItem
import etalon.sports.ru.extension.appendSeparator
import etalon.sports.ru.extension.highlight
import etalon.sports.ru.extension.loadAvatar
import etalon.sports.ru.user.ui.databinding.ItemUserNotificationLikeCommentBinding
import notifications.ChatLikeNotification
import notifications.NotificationItem
import ui.R

class ChatLikeNotificationHolder(view: View, private val onOpenProfileListener: (String) -> Unit,
                                 private val onOpenChatMessageListener : (ChatMessageItem,Boolean) -> Unit,
                                 private val onSendOpenNotificationAnalytics: (NotificationItem, Boolean) -> Unit)
    : RecyclerView.ViewHolder(view) {

    /**
     * Resolves the layout binding from this holder's itemView through the factory declared at the
     * bottom of the class.
     */
    private val viewBinding by viewBinding(NotificationBindingFactory())

    private lateinit var model : ChatLikeNotification

    init {
        viewBinding.txtNotification.setOnClickListener(::onOpenChatClick)
        viewBinding.imgAvatar.setOnClickListener(::onProfileClick)
    }

    /**
     * The analytics callback is sent before the message is opened, and both calls pass false as
     * the flag.
     */
    private fun onOpenChatClick(view : View) {
        onSendOpenNotificationAnalytics(model, false)
        onOpenChatMessageListener(model.chatMessage,false)
    }
    private fun onProfileClick(view : View) = onOpenProfileListener(model.userLike.profileId)

    fun bind(model : ChatLikeNotification)
    {
        this.model = model

        with(viewBinding)
        {
            imgIcon.setImageResource(RDrawable.ic_chat_like)
            // A null parentTitle falls back to the untitled-chat string resource.
            txtTitle.text = model.chatMessage.parentTitle ?: root.context.getText(R.string.notification_untitled_chat)
            imgAvatar.loadAvatar(model.userLike.avatarUrl,model.userLike.avatarPlaceholder)

            val text = root.context.getString(R.string.notification_chat_like,model.userLike.name)

            // The offsets are measured in the formatted sentence, and that sentence is appended
            // first into an empty builder, so they line up with the span positions. indexOf marks
            // only the first place the name appears; for example, a sentence starting with the
            // name "Ann" gives 0 to 3.
            val startPos = text.indexOf(model.userLike.name)
            val endPos = startPos + model.userLike.name.length

            txtNotification.text = SpannableStringBuilder().apply {
                append(text)
                highlight(startPos, endPos)
                // The raw message text goes after the separator, following the highlighted
                // sentence.
                appendSeparator()
                append(model.chatMessage.text)
            }
        }
    }

    class NotificationBindingFactory : (RecyclerView.ViewHolder) -> ItemUserNotificationLikeCommentBinding
    {
        override fun invoke(holder: RecyclerView.ViewHolder): ItemUserNotificationLikeCommentBinding
        {
            return ItemUserNotificationLikeCommentBinding.bind(holder.itemView)
        }
    }
}
