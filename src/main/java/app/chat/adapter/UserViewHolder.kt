/*
 * Binds a row for a user in the chat, with the shared binding from ChatMessageViewHolder plus a
 * status line. The message text is replaced by the status_is_typing string on every bind, whatever
 * the model holds. A tap on the avatar reports the user id of the model bound last, so bind must
 * run before a tap.
 */
package app.chat.adapter

import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.chat.domain.model.ChatMessageItem
import databinding.ItemChatUserBinding
import etalon.sports.ru.ObjectType
import feedback.ActionType
import feedback.ReactionType
import resources.ColorIds
import resources.StringIds
import userstatus.bindUserStatus

class UserViewHolder(
        view: View,
        longTapListener: (ChatMessageItem, Int) -> Unit,
        reactionListener: (
                actionType: ActionType,
                objectType: ObjectType,
                objectId: String,
                reactionType: ReactionType,
                position: Int
        ) -> Unit,
        onOpenProfileListener: (String) -> Unit,
        onOpenUrl: (String) -> Unit
) : ChatMessageViewHolder(
        view,
        longTapListener,
        reactionListener,
        onOpenUrl
) {

    private val viewBinding: ItemChatUserBinding by viewBinding(ItemChatUserBinding::bind)

    private lateinit var model: ChatMessageItem

    init {
        viewBinding.imgAvatar.setOnClickListener { onProfileClick(onOpenProfileListener) }
    }

    private fun onProfileClick(onOpenProfileListener: (String) -> Unit) {
        onOpenProfileListener.invoke(model.userModel.userId)
    }

    override fun bind(model: ChatMessageItem) {
        super.bind(model)
        this.model = model
        with(viewBinding) {
            // getText keeps any styling defined in the string resource, unlike getString.
            txtMessage.text = root.context.getText(StringIds.status_is_typing)
            txtStatus.bindUserStatus(model.userModel)
        }
    }

    /**
     * The normal and highlight backgrounds come from user-specific color resources.
     */
    override fun getNormalColorResId(): Int = ColorIds.user_item_background
    override fun getHighlightColorResId(): Int = ColorIds.user_item_highlight
}
