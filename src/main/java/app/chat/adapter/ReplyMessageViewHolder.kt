/*
 * Fills a row for a message that replies to another. The base class fills the shared message
 * fields, then this holder shows the parent's avatar, nickname and text, or a deleted marker, plus
 * a title and the author's status. Tapping any of the three parent views reports the parent's id.
 * Tapping the parent layout reports the replying user's id.
 */
package app.chat.adapter

import android.view.View
import app.layout.ItemChatUserRepliedBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.chat.domain.model.ChatMessageItem
import etalon.sports.ru.ObjectType
import etalon.sports.ru.extension.loadAvatar
import feedback.ActionType
import feedback.ReactionType
import resources.ColorIds
import resources.StringIds
import status.HtmlTextBinder

class ReplyMessageViewHolder constructor(
    view: View,
    longTapListener: (ChatMessageItem, Int) -> Unit,
    reactionListener: (actionType: ActionType, objectType: ObjectType, objectId: String, reactionType: ReactionType, value: Int) -> Unit,
    replyClickListener: (String) -> Unit,
    onOpenProfileListener: (id: String) -> Unit,
    onOpenUrl: (url: String) -> Unit
) : ChatMessageViewHolder(view, longTapListener, reactionListener, onOpenUrl) {

    /**
     * After bind this is the same object as the base item. The profile tap reads it.
     */
    private lateinit var model: ChatMessageItem

    private val viewBinding: ItemChatUserRepliedBinding by viewBinding(ItemChatUserRepliedBinding::bind)

    init {
        with(viewBinding) {
            listOf(imgParentAvatar, txtParentNickName, txtParentText).forEach { view ->
                view.setOnClickListener {
                    // The parent is read at tap time. If the message has no parent, the tap does
                    // nothing.
                    item.parent?.let { replyClickListener.invoke(it.id) }
                }
            }

            parentLayout.setOnClickListener {
                // Opens the reply author's profile, taken from model.user, not the parent's user.
                onOpenProfileListener.invoke(model.user.id)
            }
        }
    }

    /**
     * A deleted parent shows the deleted icon and text. The parent views become INVISIBLE rather
     * than GONE, so they keep their space in the layout.
     */
    private fun setDeletedState(isDeleted: Boolean) {
        with(viewBinding) {
            imgDeleted.setVisibility(if (isDeleted) View.VISIBLE else View.GONE)
            txtDeleted.setVisibility(if (isDeleted) View.VISIBLE else View.GONE)
            imgParentAvatar.setVisibility(if (isDeleted) View.INVISIBLE else View.VISIBLE)
            txtParentNickName.setVisibility(if (isDeleted) View.INVISIBLE else View.VISIBLE)
            txtParentText.setVisibility(if (isDeleted) View.INVISIBLE else View.VISIBLE)
        }
    }

    override fun bind(model: ChatMessageItem) {
        super.bind(model)
        this.model = model

        with(viewBinding) {
            model.parent?.let { parent ->
                setDeletedState(parent.isDeleted)

                imgParentAvatar.loadAvatar(parent.user.avatarUrl, parent.user.avatarPlaceholder)
                txtParentNickName.text = parent.user.nickname
                txtParentText.text = parent.text
            }

            txtTitle.text = root.context.getText(StringIds.repliedTitle)

            HtmlTextBinder.bind(txtStatus, model.user)
        }
    }

    /**
     * The flash runs from repliedItemBackground to repliedItemAccent and back.
     */
    override fun getHighlightColorResId(): Int = ColorIds.repliedItemBackground

    override fun getNormalColorResId(): Int = ColorIds.repliedItemAccent
}
