/*
 * Shows a blog post's author row (avatar, name, formatted publish time, status text and a draft
 * marker) and an overflow menu of post and user actions. The holder does not act on anything
 * itself; every action goes out through the constructor callbacks. bind() stores the current
 * model, and every click handler reads it, so bind must run before any click. The menu is built
 * lazily on first use, and its item visibility is recomputed on each open from isUserContent and
 * isModerator. The popup controller reports a close through onClosePopupMenuListener only when no
 * item was picked.
 */
package app.blogs

import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.avatarPlaceholder
import app.ui.OverflowPopup
import by.kirich1409.viewbindingdelegate.viewBinding
import content.PublicationStatus
import etalon.sports.ru.ObjectType
import etalon.sports.ru.blogs.databinding.ItemBlogUserInfoBinding
import etalon.sports.ru.extension.createPopup
import etalon.sports.ru.extension.formatDate
import etalon.sports.ru.extension.loadAvatar
import feedback.ActionType
import feedback.ReactionType
import status.HtmlTextBinder

internal class BlogAuthorViewHolder(
    view: View,
    onOpenProfileListener: (userId: String) -> Unit,
    onComplaintBlogPost: (blogPostId: String) -> Unit,
    onRemoveBlogPost: (blogPostId: String) -> Unit,
    onEditBlogPost: (blogPostId: String) -> Unit,
    onBanUser: (userId: String) -> Unit,
    isUserContent: (itemUserId: String) -> Boolean,
    isModerator: () -> Boolean,
    onOpenPopupMenuListener: (blogPostId: String) -> Unit,
    onClosePopupMenuListener: (blogPostId: String) -> Unit,
    reactionListener: (
        actionType: ActionType,
        objectType: ObjectType,
        resourceId: String,
        reactionType: ReactionType,
        rate: Int
    ) -> Unit,
    fakeUserBanListener: (userId: String) -> Unit,
    fakeUserReportListener: (userId: String) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(ItemBlogUserInfoBinding::bind)
    /**
     * Created on first access and reused for every item this holder is later bound to, so the
     * handlers read the current model rather than values captured at creation.
     */
    private val popupMenu: PopupMenu by lazy {
        PopupMenu(
            itemView.context,
            viewBinding.imgMore,
        ).apply {
            inflate(R.menu.blog_author_actions)
            setOnMenuItemClickListener { item ->
                isPopupMenuReady = false

                when (item.itemId) {
                    R.id.edit -> { onEditBlogPost(model.blogPostId) }
                    R.id.remove -> { onRemoveBlogPost(model.blogPostId) }
                    R.id.complain -> { onComplaintBlogPost(model.blogPostId) }
                    R.id.ban -> { onBanUser(model.userModel.id) }
                    // Like and dislike differ only in reaction type; both send the same action,
                    // object type and rate for the current post id.
                    R.id.like -> {
                        reactionListener(
                            ActionType.RATE, ObjectType.BLOGPOST,
                            model.blogPostId, ReactionType.LIKE, 5
                        )
                    }
                    R.id.dislike -> {
                        reactionListener(
                            ActionType.RATE, ObjectType.BLOGPOST,
                            model.blogPostId, ReactionType.DISLIKE, 5
                        )
                    }
                    // The fake entries pass the author's user id, as ban does, not the post id.
                    R.id.fakeReport -> { fakeUserReportListener.invoke(model.userModel.id) }
                    R.id.fakeBan -> { fakeUserBanListener.invoke(model.userModel.id) }
                }
                // Returning true for every id, including ones not matched above, marks the click
                // as handled.
                return@setOnMenuItemClickListener true
            }
        }
    }
    /**
     * Wraps the same menu instance as popupMenu, so the visibility set on popupMenu.menu just
     * before show() is what the popup displays.
     */
    private val popupController: OverflowPopup by lazy {
        createPopup(
            botton = viewBinding.imgMore,
            menuView = popupMenu.menu as MenuBuilder,
            onIsHide = { if (isPopupMenuReady) onClosePopupMenuListener(model.blogPostId) }
        )
    }

    /**
     * Set by bind(); a click before the first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var model: BlogAuthorInfoModel

    // Cleared when a menu item is picked, so closing the popup after a pick is not reported
    private var isPopupMenuReady = true

    init {
        viewBinding.apply {
            imgAuthor.setOnClickListener {
                onOpenProfileListener(model.userModel.id)
            }
            title.setOnClickListener {
                onOpenProfileListener(model.userModel.id)
            }

            // Visibility is recomputed on each open because the holder is recycled across posts by
            // different authors, and isModerator is read again each time. Worked case: an own post
            // for a non-moderator shows edit, remove, fakeBan and fakeReport; another user's post
            // for a moderator shows complain, remove, ban, like and dislike.
            imgMore.setOnClickListener {
                val isContent = isUserContent(model.userModel.id)
                val menu = popupMenu.menu
                menu.findItem(R.id.complain).isVisible = !isContent
                menu.findItem(R.id.edit).isVisible = isContent
                menu.findItem(R.id.remove).isVisible = isContent || isModerator()
                menu.findItem(R.id.ban).isVisible = isModerator()
                menu.findItem(R.id.like).isVisible = isModerator()
                menu.findItem(R.id.dislike).isVisible = isModerator()
                menu.findItem(R.id.fakeBan).isVisible = !isModerator()
                menu.findItem(R.id.fakeReport).isVisible = !isModerator()

                // The open is reported and the flag re-armed before show(), so a later dismissal
                // without a pick is reported as a close.
                onOpenPopupMenuListener(model.blogPostId)
                isPopupMenuReady = true
                popupController.show()
            }
        }
    }

    /**
     * Replaces the model the listeners read, then refreshes every view so nothing from the
     * previously bound item remains.
     */
    fun bind(model: BlogAuthorInfoModel) {
        this.model = model

        viewBinding.imgAuthor.loadAvatar(model.userModel.avatar, model.userModel.avatarPlaceholder)
        viewBinding.title.text = model.userModel.name
        viewBinding.counter.text = formatDate(model.publishTime)
        HtmlTextBinder.bind(viewBinding.txtStatus, model.userModel)

        // The draft label and its divider follow one rule: visible only for UNPUBLISHED, GONE
        // (taking no space) for any other status.
        viewBinding.txtDraft.visibility = if (model.status == PublicationStatus.UNPUBLISHED) {
            View.VISIBLE
        } else View.GONE
        viewBinding.dividerDraft.visibility = if (model.status == PublicationStatus.UNPUBLISHED) {
            View.VISIBLE
        } else View.GONE
    }
}
