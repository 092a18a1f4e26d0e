/*
 * Binds one blog post into a list item, reusing the base holder's content, social and comment
 * bindings and filling an author header above them. The author avatar and name both report the
 * author id, and the more button opens an overflow menu whose items depend on who owns the post
 * and whether the user is a moderator. bindBlogPost must run before any click, because blogPost is
 * lateinit and every handler reads it. The popup and its overflow helper are built lazily on the
 * first tap, and popupOpen decides whether closing the menu is reported.
 */
package app.blogs

import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import databinding.CommentBinding
import databinding.ContentBinding
import databinding.SocialBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.comments.CommentPreviewType
import content.PublicationStatus
import etalon.sports.ru.ObjectType
import etalon.sports.ru.blogs.databinding.ItemBlogPostListBinding
import etalon.sports.ru.extension.createOverflowPopup
import etalon.sports.ru.extension.formatPublishedDate
import etalon.sports.ru.extension.loadAvatar
import feedback.ActionType
import feedback.ReactionType
import app.model2.BlogModel
import app.model2.ContentElement
import app.news3.ContentViewHolder
import userstatus.bindUserStatus

/**
 * The three sub-layouts are found with requireViewById, so the item layout must contain all three
 * ids or construction throws.
 */
class BlogPostViewHolder(view: View, linkListener: (String) -> Unit, onClickListener: (BlogModel) -> Unit,
			onPollListener: (String, String, String, String) -> Unit, onCommentListener: (ObjectType, String, CommentPreviewType) -> Unit,
			reactionListener: (ActionType, ObjectType, String, ReactionType, Int) -> Unit, onShareListener: (String, String, String) -> Unit,
			private val onUserClickListener: (String) -> Unit, private val onComplaintBlogPost: (String) -> Unit,
			private val onRemoveBlogPost: (String) -> Unit, private val onCreateOrEditBlogPost: (String) -> Unit,
			private val onBanUser: (String) -> Unit, private val isUserContent: (String) -> Boolean,
			private val isModerator: () -> Boolean, private val onOpenPopupMenuListener: (String) -> Unit,
			private val onClosePopupMenuListener: (String) -> Unit, private val fakeUserBanListener: (String) -> Unit,
			private val fakeUserReportListener: (String) -> Unit): ContentViewHolder(
	view, ContentBinding.bind(view.requireViewById<View>(etalon.sports.ru.blogs.R.id.ltBlogPostContent)), SocialBinding.bind(view.requireViewById<View>(etalon.sports.ru.blogs.R.id.ltBlogPostSocial)),
	CommentBinding.bind(view.requireViewById<View>(etalon.sports.ru.blogs.R.id.ltBlogPostComment)), linkListener, onClickListener as (Any?) -> Unit, onPollListener,
	onCommentListener,reactionListener, onShareListener) {
	
	private lateinit var blogPost: BlogModel
	override val objectType: ObjectType = ObjectType.BLOGPOST
	/**
	 * Set to true when the menu opens and false when an item is picked, so the dismiss callback
	 * reports a close only when no item was chosen. For example, open the menu and tap Remove:
	 * popupOpen becomes false and onClosePopupMenuListener is not called.
	 */
	private var popupOpen: Boolean = true
	
	private val viewBinding by viewBinding(ItemBlogPostListBinding::bind)
	
	fun bindBlogPost(blogPost: BlogModel) {
		// Stored before bind2 so that the bindDescription override, which reads blogPost, finds it
		// set if the base binding calls it.
		this.blogPost = blogPost
		bind2(blogPost)
		viewBinding.ltUserInfo.apply {
			imgAuthor.loadAvatar(blogPost.author.avatar, org.x90live.fcbarcelona2018.R.drawable.ic_avatar_placeholder)
			title.text = blogPost.author.name
			counter.text = blogPost.published.formatPublishedDate()
			// The draft label and divider are shown only for UNPUBLISHED posts; every other status
			// hides them, so a recycled row keeps no stale label.
			val isUnpublished = blogPost.status == PublicationStatus.UNPUBLISHED
			txtDraft.isVisible = isUnpublished
			dividerDraft.isVisible = isUnpublished
			txtStatus.bindUserStatus(blogPost.author)
		}
	}
	
	private fun onAvatarClick() {
		onUserClickListener(blogPost.author.id)
	}
	
	private fun onNameClick() {
		onUserClickListener(blogPost.author.id)
	}
	
	
	/**
	 * Ignores the passed structuredDescription and renders blogPost.structuredBody instead, so
	 * blogPost must already be bound.
	 */
	override fun bindDescription(
		viewBinding: ContentBinding,
		contentId: String,
			structuredDescription: List<ContentElement>,
		leadType: ContentViewHolder.MVTModel,
	) = super.bindDescription(viewBinding, contentId, blogPost.structuredBody, leadType)
	
	private fun onMoreClick() {
		
		// For a moderator viewing their own post, Complaint is hidden and Edit, Remove, Ban, Like
		// and Dislike are shown; both fake-user items are hidden. For a plain user's own post,
		// Edit, Remove and the fake-user items are shown.
		val isUserContent = isUserContent(blogPost.author.id)
		popupMenu.menu.apply {
			findItem(etalon.sports.ru.blogs.R.id.menuComplaint).isVisible = !isUserContent
			findItem(etalon.sports.ru.blogs.R.id.menuCreateOrEdit).isVisible = isUserContent
			findItem(etalon.sports.ru.blogs.R.id.menuRemove).isVisible = isUserContent || isModerator()
			findItem(etalon.sports.ru.blogs.R.id.menuBan).isVisible = isModerator()
			findItem(etalon.sports.ru.blogs.R.id.menuLike).isVisible = isModerator()
			findItem(etalon.sports.ru.blogs.R.id.menuDislike).isVisible = isModerator()
			findItem(etalon.sports.ru.blogs.R.id.menuFakeUserBan).isVisible = !isModerator()
			findItem(etalon.sports.ru.blogs.R.id.menuFakeUserReport).isVisible = !isModerator()
		}
		// The open callback and the popupOpen flag are set before show, so the flag is already
		// true by the time a dismiss can happen.
		onOpenPopupMenuListener.invoke(blogPost.id)
		popupOpen = true
		moreMenuHelper.show()
	}
	
	private val popupMenu by lazy {
			
		// Anchored to the more button, and its menu supplies the items that moreMenuHelper
		// displays.
		PopupMenu(itemView.context, viewBinding.ltUserInfo.imgMore).apply {
			inflate(etalon.sports.ru.blogs.R.menu.fragment_player)
			setOnMenuItemClickListener { item ->
				popupOpen = false
				when (item.itemId) {
					etalon.sports.ru.blogs.R.id.menuCreateOrEdit -> onCreateOrEditBlogPost.invoke(blogPost.id)
					etalon.sports.ru.blogs.R.id.menuRemove -> onRemoveBlogPost.invoke(blogPost.id)
					etalon.sports.ru.blogs.R.id.menuComplaint -> onComplaintBlogPost.invoke(blogPost.id)
					etalon.sports.ru.blogs.R.id.menuBan -> onBanUser.invoke(blogPost.author.id)
					etalon.sports.ru.blogs.R.id.menuLike -> reactionListener.invoke(ActionType.RATE, ObjectType.BLOGPOST, blogPost.id, ReactionType.LIKE, 5)
					etalon.sports.ru.blogs.R.id.menuDislike -> reactionListener.invoke(ActionType.RATE, ObjectType.BLOGPOST, blogPost.id, ReactionType.DISLIKE, 5)
					etalon.sports.ru.blogs.R.id.menuFakeUserReport -> fakeUserReportListener.invoke(blogPost.author.id)
					etalon.sports.ru.blogs.R.id.menuFakeUserBan -> fakeUserBanListener.invoke(blogPost.author.id)
				}
				// Returning true marks every item click as handled, including ids that match no
				// branch.
				return@setOnMenuItemClickListener true
			}
		}
	}
	
	private val moreMenuHelper by lazy {
		val imgMore = viewBinding.ltUserInfo.imgMore
		
		// Reading popupMenu here forces its creation first; the lambda runs when the popup closes.
		imgMore.createOverflowPopup(popupMenu.menu as MenuBuilder) {
			if (popupOpen) onClosePopupMenuListener.invoke(blogPost.id)
		}
	}
	
	init {
		viewBinding.ltUserInfo.apply {
			// Avatar and name taps go through separate handlers, but both pass the same author id
			// to onUserClickListener.
			imgAuthor.setOnClickListener { onAvatarClick() }
			title.setOnClickListener { onNameClick() }
			imgMore.setOnClickListener { onMoreClick() }
		}
	}
}
