/*
 * Binds a chat message that replies to another message, on top of the shared binding done by
 * ChatMessageViewHolder. Taps on the parent avatar, nickname or text report the quoted message id.
 * A tap on the message's own avatar reports the author's user id. The complaint icon is wired
 * through UserMessageViewHolder. The parent block switches to deleted markers when the quoted
 * message is deleted. Click handlers are attached once in init, so bind must run before any tap.
 */
package app.chat.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.chat.domain.model.ChatMessageItem
import databinding.ItemChatRepliedBinding
import etalon.sports.ru.ObjectType
import etalon.sports.ru.extension.loadAvatar
import feedback.ActionType
import feedback.ReactionType
import resources.ColorIds
import userstatus.bindUserStatus

internal class ReplyViewHolder(
        view: View,
        longTapListener: (ChatMessageItem, Int) -> Unit,
        reactionListener: (
                actionType: ActionType,
                objectType: ObjectType,
                objectId: String,
                reactionType: ReactionType,
                position: Int
        ) -> Unit,
        replyClickListener: (String) -> Unit,
        onOpenProfileListener: (String) -> Unit,
        onOpenUrl: (String) -> Unit,
        private val reportUserListener: (String) -> Unit
) : ChatMessageViewHolder(
        view,
        longTapListener,
        reactionListener,
        onOpenUrl
) {

    private val viewBinding: ItemChatRepliedBinding by viewBinding(ItemChatRepliedBinding::bind)

    private lateinit var model: ChatMessageItem

    init {
        with(viewBinding) {
            listOf(imgParentAvatar, txtParentNickName, txtParentText).forEach {
                it.setOnClickListener { onReplyClick(replyClickListener) }
            }
            imgAvatar.setOnClickListener { onOpenProfileClick(onOpenProfileListener) }
        }
    }

    private fun onReplyClick(replyClickListener: (String) -> Unit) {
        // Reads item rather than the model field, and with no quoted message the tap does nothing.
        item.quotedChat?.let { replyClickListener.invoke(it.id) }
    }

    private fun onOpenProfileClick(onOpenProfileListener: (String) -> Unit) {
        onOpenProfileListener.invoke(model.userModel.userId)
    }

    /**
     * The deleted markers toggle between visible and gone, while the parent views use isInvisible
     * so they keep their layout space when hidden.
     */
    private fun setDeletedState(deleted: Boolean) = with(viewBinding) {
        imgDeleted.isVisible = deleted
        txtDeleted.isVisible = deleted
        imgParentAvatar.isInvisible = deleted
        txtParentNickName.isInvisible = deleted
        txtParentText.isInvisible = deleted
    }

    override fun bind(model: ChatMessageItem) {
        // The base binding runs first, and then model is stored for the avatar click handler.
        super.bind(model)
        this.model = model
        with(viewBinding) {
            // Only a quoted message updates the parent block; when quotedChat is null, those views
            // keep whatever they showed before.
            model.quotedChat?.let { quotedMessage ->
                setDeletedState(quotedMessage.isDeleted)
                imgParentAvatar.loadAvatar(quotedMessage.user.avatar, quotedMessage.user.badge)
                txtParentNickName.text = quotedMessage.user.name
                txtParentNickName.setTextColor(ContextCompat.getColor(root.context, quotedMessage.user.nameColorResId))
                txtParentText.text = quotedMessage.text
            }
            txtNickName.text = model.userModel.name
            txtNickName.setTextColor(ContextCompat.getColor(root.context, model.userModel.nameColorResId))
            txtStatus.bindUserStatus(model.userModel)
            UserMessageViewHolder.setComplaintClickListener(model.userModel.userId, imgComplaint, reportUserListener)
        }
    }

    override fun getNormalColorResId(): Int = ColorIds.replied_item_background
    override fun getHighlightColorResId(): Int = android.R.color.transparent
}
