/*
 * Fills a row for a plain user message. After the base bind it shows the author's nickname in the
 * user's own colour, the status text, and a complaint icon whose popup menu can report the user.
 * Tapping the first icon opens the author's profile. The complaint wiring is a companion function
 * that takes the user id, the icon and the callback, so it needs no holder instance.
 */
package app.chat.adapter

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import app.complaint.MenuIds
import app.complaint.MenuItemIds
import app.layout.ItemChatBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.chat.domain.model.ChatMessageItem
import etalon.sports.ru.ObjectType
import feedback.ActionType
import feedback.ReactionType
import resources.ColorIds
import status.HtmlTextBinder

class UserMessageViewHolder(
    view: View,
    longTapListener: (ChatMessageItem, Int) -> Unit,
    reactionListener: (actionType: ActionType, objectType: ObjectType, objectId: String, reactionType: ReactionType, value: Int) -> Unit,
    onOpenProfileListener: (id: String) -> Unit,
    onOpenUrl: (url: String) -> Unit,
    private val reportUserListener: (id: String) -> Unit
) : ChatMessageViewHolder(view, longTapListener, reactionListener, onOpenUrl) {

    companion object {
        /**
         * Each call replaces the icon's click listener, so a rebind points it at the new user.
         * Each tap builds and shows a new PopupMenu from MenuIds.complaint.
         */
        fun setComplaintClickListener(
            userId: String,
            imgComplaint: ImageView,
            reportUserListener: (String) -> Unit
        ) {
            imgComplaint.setOnClickListener {
                val menu = PopupMenu(imgComplaint.context, imgComplaint).apply {
                    setOnMenuItemClickListener {
                        // The dismiss listener is cleared before the menu is closed below.
                        setOnDismissListener(null)
                        // Only reportUser invokes the callback. Any other item just closes the
                        // menu, and returning true marks the click as handled.
                        when (it.itemId) {
                            MenuItemIds.reportUser ->
                                reportUserListener(userId)
                        }
                        dismiss()
                        true
                    }
                    inflate(MenuIds.complaint)
                }
                menu.show()
            }
        }
    }

    private lateinit var model: ChatMessageItem

    private val viewBinding: ItemChatBinding by viewBinding(ItemChatBinding::bind)

    init {
        with(viewBinding) {
            iconFirst.setOnClickListener {
                // model is read at tap time, so the tap opens the currently bound author.
                onOpenProfileListener.invoke(model.user.id)
            }
        }
    }

    override fun bind(model: ChatMessageItem) {
        super.bind(model)
        this.model = model

        with(viewBinding) {
            valueFirst.text = model.user.nickname
            // nicknameColorResId is a colour resource id, resolved against the row's context.
            valueFirst.setTextColor(ContextCompat.getColor(root.context, model.user.nicknameColorResId))

            HtmlTextBinder.bind(txtStatus, model.user)

            setComplaintClickListener(model.user.id, imgComplaint, reportUserListener)
        }
    }

    /**
     * The flash goes from transparent to chatItemAccent and back, ending with a transparent
     * filter.
     */
    override fun getHighlightColorResId(): Int = android.R.color.transparent

    override fun getNormalColorResId(): Int = ColorIds.chatItemAccent
}
