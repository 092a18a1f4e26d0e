/*
 * Feeds one mixed list of content blocks, comments, blog rows and ad slots into a RecyclerView
 * through an adapter-delegates manager, where each delegate claims the items it recognises. The
 * constructor registers the delegates and hands them the constructor callbacks. Whole lists arrive
 * through setItems or replaceItem, which diff a snapshot of the old contents against the refilled
 * list; the reaction and comment updaters instead change one model in place and notify just its
 * row. Bind calls also record the highest bound position, which boundedItemCount reports.
 */
package app.blogs

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdSize
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.content.enums.TagTypeEnum
import app.ads.nativead.AdsListAdapter
import app.ads.nativead.NativeAdDelegate
import app.comment.ChildActionAdapterDelegate
import app.comment.ChildCommentAdapterDelegate
import app.comment.ChildCommentDelegate
import app.comment.CommentAdapterDelegate
import app.comment.FooterAdapterDelegate
import app.comment.ParentCommentAdapterDelegate
import app.comment.SeparatorAdapterDelegate
import app.comment.ShowAllAdapterDelegate
import app.comment2.CommentModel2
import app.comments.CommentPreviewType
import app.complaint.ComplaintType
import app.model2.ContentNode
import app.news2.BrowseAdapterDelegate
import app.news2.BulletListAdapterDelegate
import app.news2.DugoutDelegate
import app.news2.InstagramAdapterDelegate
import app.news2.LinkedImageAdapterDelegate
import app.news2.NewsHeaderAdapterDelegate
import app.news2.NewsImageDelegate
import app.news2.NewsInfoDelegate
import app.news2.NewsStatusAdapterDelegate
import app.news2.NewsStatusModel
import app.news2.NewsTagListDelegate
import app.news2.NewsTwitterDelegate
import app.news2.ParagraphAdapterDelegate
import app.news2.PhotoLabelAdapterDelegate
import app.news2.PlaceholderAdapterDelegate
import app.news2.PlaceholderAdapterDelegate2
import app.news2.PollAdapterDelegate
import app.news2.ReactionDelegate
import app.news2.VideoAdapterDelegate
import com.twitter.sdk.android.core.models.Tweet as TwitterModel
import app.nativead.CustomAdModel
import feedback.ActionType
import feedback.ReactionType
import app.ui.DiffCallback
import app.comments.adapter.id
import app.comments.adapter.text
import app.comments.adapter.rating
import app.comments.adapter.userReaction
import app.comments.adapter.expanded
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ads.AdsConfig
import placeholder.PlaceholderAdapter
import ui.ads.AdaptiveBannerAdapter
import ui.ads.BannerAdAdapter
import ui.ads.ContentBannerAdapter
import ui.ads.HeaderBannerAdapter
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState as YouTubeState

/**
 * Apart from maxBoundPosition the adapter keeps no state of its own; the callbacks only pass
 * through to delegates. Several are shared: reactionListener goes to the reaction, comment, child
 * comment and profile delegates, and isModerator reaches the comment delegates under the name
 * isModeratorNews.
 */
class CommentsAdapter(
    linkClickListener: (String) -> Unit,
    tagClickListener: (id: String, name: String, type: TagTypeEnum, contentType: ContentNode) -> Unit,
    onEnterFullScreenListener: (orientation: Int, view: YouTubePlayerView) -> Unit,
    onExitFullScreenListener: () -> Unit,
    childReplyClickListener: (model: ChildCommentModel) -> Unit,
    openChildCommentsListener: (model: CommentModel2, isCommentReplies: Boolean) -> Unit,
    clickActionListener: (model: CommentPreviewType) -> Unit,
    reportListener: (type: ComplaintType, id: String, objectType: String) -> Unit,
    reactionListener: (
        action: ActionType,
        objectType: ObjectType,
        objectId: String,
        userReaction: ReactionType,
        friendCount: Int
    ) -> Unit,
    onYoutubeStateListener: (state: YouTubeState) -> Unit,
    saveTweet: (id: Long, model: TwitterModel) -> Unit,
    getTweet: (id: Long) -> TwitterModel?,
    onPollListener: (url: String, title: String, id: String?) -> Unit,
    onShareListener: ((comment: String, url: String?, image: String?) -> Unit),
    onClickImgListener: ((url: String?) -> Unit),
    onOpenProfileListener: (userId: String) -> Unit,
    onClickLinkedImageListener: ((url: String?) -> Unit),
    onComplaintBlogPost: (blogId: String) -> Unit,
    onRemoveBlogPost: (blogId: String) -> Unit,
    onEditBlogPost: (blogId: String) -> Unit,
    onBanUser: (userId: String) -> Unit,
    isUserContent: (userId: String?) -> Boolean,
    isModerator: () -> Boolean,
    isModeratorComment: () -> Boolean,
    onOpenPopupMenuListener: (openId: String) -> Unit,
    onClosePopupMenuListener: (closeId: String) -> Unit,
    onEditComment: (CommentModel2) -> Unit,
    onDeleteComment: (CommentModel2) -> Unit,
    onCopyComment: (CommentModel2) -> Unit,
    onOpenUrl: (String) -> Unit,
    onOpenCommentList: () -> Unit,
    onCustomAdClick: (CustomAdModel) -> Unit,
    onCustomAdView: (CustomAdModel) -> Unit,
    fakeUserBanListener: (userId: String) -> Unit,
    fakeUserReportListener: (userId: String) -> Unit
) : AdsListAdapter() {

    /** Наибольшая позиция, до которой были привязаны элементы. */
    private var maxBoundPosition = 0

    // Runs once per adapter; the delegates have to be registered before RecyclerView asks for view
    // types, since the manager resolves an item's type only against delegates it already holds.
    init {
        // Starts with a mutable ArrayList because setItems and replaceItem edit the list through
        // an as? cast to MutableList and silently skip the edit when the list is not mutable.
        items = arrayListOf()
        // Read once and shared by the header and adaptive banner delegates, while the content
        // banner asks AdsConfig for its own content unit id.
        val bannerUnitId = AdsConfig.bannerUnitId()
        // The manager numbers view types in the order delegates are added and, for each item,
        // takes the first delegate whose isForViewType accepts it, so moving a delegate above
        // another that accepts the same item changes which one draws it. Items that no delegate
        // accepts go to the PlaceholderAdapter fallback instead of raising an error.
        delegatesManager
            .addDelegate(
                BlogHeaderAdapterDelegate()
            )
            .addDelegate(
                BrowseAdapterDelegate(
                    listener = linkClickListener
                )
            )
            .addDelegate(
                PhotoLabelAdapterDelegate(
                    onClickImgListener = onClickImgListener
                )
            )
            .addDelegate(
                NewsStatusAdapterDelegate()
            )
            .addDelegate(
                ParagraphAdapterDelegate(
                    linkClickListener = linkClickListener
                )
            )
            .addDelegate(
                NewsImageDelegate(
                    onClickImgListener = onClickImgListener
                )
            )
            .addDelegate(
                BulletListAdapterDelegate(
                    linkClickListener = linkClickListener
                )
            )
            .addDelegate(
                NewsHeaderAdapterDelegate()
            )
            .addDelegate(
                DugoutDelegate()
            )
            .addDelegate(
                VideoAdapterDelegate(
                    onEnterFullScreenListener = onEnterFullScreenListener,
                    onExitFullScreenListener = onExitFullScreenListener,
                    onYoutubeStateListener = onYoutubeStateListener
                )
            )
            .addDelegate(InstagramAdapterDelegate())
            .addDelegate(
                NewsTwitterDelegate(
                    saveTweet = saveTweet,
                    getTweet = getTweet
                )
            )
            .addDelegate(
                PlaceholderAdapterDelegate2()
            )
            .addDelegate(
                NewsInfoDelegate()
            )
            .addDelegate(
                NewsTagListDelegate(
                    tagClickListener = tagClickListener
                )
            )
            .addDelegate(
                ReactionDelegate(
                    reactionListener = reactionListener,
                    onShareListener = onShareListener,
                    onOpenCommentList = onOpenCommentList
                )
            )
            .addDelegate(
                FooterAdapterDelegate() as AdapterDelegate<List<Any>>
            )
            .addDelegate(
                CommentAdapterDelegate(
                    openChildListListener = openChildCommentsListener,
                    reportListener = reportListener,
                    reactionListener = reactionListener,
                    onOpenProfileListener = onOpenProfileListener,
                    onBanUser = onBanUser,
                    isModeratorComment = isModeratorComment,
                    onEditComment = onEditComment,
                    onDeleteComment = onDeleteComment,
                    onCopyComment = onCopyComment,
                    onOpenPopupMenuListener = onOpenPopupMenuListener,
                    onClosePopupMenuListener = onClosePopupMenuListener,
                    isUserContent = isUserContent,
                    isModeratorNews = isModerator,
                    onOpenUrl = onOpenUrl
                )
            )
            .addDelegate(
                ChildCommentAdapterDelegate(
                    openChildListWithReplyListener = childReplyClickListener,
                    onReportListener = reportListener,
                    reactionListener = reactionListener,
                    onOpenProfileListener = onOpenProfileListener,
                    onBanUser = onBanUser,
                    isModeratorComment = isModeratorComment,
                    onEditComment = onEditComment,
                    onDeleteComment = onDeleteComment,
                    onCopyComment = onCopyComment,
                    onOpenPopupMenuListener = onOpenPopupMenuListener,
                    onClosePopupMenuListener = onClosePopupMenuListener,
                    isUserContent = isUserContent,
                    isModeratorNews = isModerator,
                    onOpenUrl = onOpenUrl
                )
            )
            .addDelegate(
                ShowAllAdapterDelegate(
                    clickActionListener = clickActionListener
                ) as AdapterDelegate<List<Any>>
            )
            .addDelegate(
                ChildActionAdapterDelegate(
                    openChildListListener = openChildCommentsListener
                )
            )
            .addDelegate(
                ChildCommentDelegate(
                    openChildListListener = openChildCommentsListener
                )
            )
            .addDelegate(SeparatorAdapterDelegate())
            .addDelegate(
                ContentBannerAdapter(
                    "content",
                    AdsConfig.contentUnitId(),
                    AdSize.BANNER,
                    AdSize.LARGE_BANNER
                )
            )
            .addDelegate(
                HeaderBannerAdapter(
                    { "content" },
                    bannerUnitId,
                    AdSize.BANNER,
                    AdSize.LARGE_BANNER,
                    AdSize.FLUID
                )
            )
            .addDelegate(AdaptiveBannerAdapter({ "content" }, bannerUnitId))
            .addDelegate(BannerAdAdapter(false))
            .addDelegate(NativeAdDelegate(false))
            .addDelegate(
                PollAdapterDelegate(
                    onPollListener = onPollListener
                )
            )
            .addDelegate(
                LinkedImageAdapterDelegate(
                    onClickLinkedImageListener = onClickLinkedImageListener
                )
            )
            .addDelegate(
                ProfileDelegate(
                    onOpenProfileListener = onOpenProfileListener,
                    onComplaintBlogPost = onComplaintBlogPost,
                    onRemoveBlogPost = onRemoveBlogPost,
                    onEditBlogPost = onEditBlogPost,
                    onBanUser = onBanUser,
                    isUserContent = isUserContent,
                    isModerator = isModerator,
                    onOpenPopupMenuListener = onOpenPopupMenuListener,
                    onClosePopupMenuListener = onClosePopupMenuListener,
                    reactionListener = reactionListener,
                    fakeUserBanListener = fakeUserBanListener,
                    fakeUserReportListener = fakeUserReportListener
                ) as AdapterDelegate<List<Any>>
            )
            .addDelegate(
                ParentCommentAdapterDelegate(
                    clickListener = onCustomAdClick,
                    viewListener = onCustomAdView
                )
            )
            .addDelegate(
                PlaceholderAdapterDelegate()
            )
            .setFallbackDelegate(
                PlaceholderAdapter()
            )
    }

    // Relies on equals, so it returns the first item equal to the argument, or -1 when there is
    // none; a null list reads as empty.
    private fun indexOfItem(item: Any) =
        items.orEmpty().indexOf(item)

    // Picks the last NewsStatusModel, so with several status rows only the bottom one receives
    // footer reactions; it returns null when there is none, which turns the footer updaters into
    // no-ops.
    private fun findLastFooter() =
        items.orEmpty()
            .filterIsInstance<NewsStatusModel>()
            .lastOrNull()

    // Changes the comment in place and rebinds only its row, with no diff: a rating of 5 with
    // delta 1 becomes 6, and with delta -1 becomes 4. An unknown commentId does nothing.
    fun addCommentReaction(userReaction: ReactionType, commentId: String, delta: Int) {
        findCommentById(commentId)?.let {
            val index = indexOfItem(it)
            it.userReaction = userReaction
            it.rating = it.rating + delta
            notifyItemChanged(index)
        }
    }

    // Like addCommentReaction but leaves the rating as it is; an id not in the list does nothing.
    fun setCommentReaction(userReaction: ReactionType, commentId: String) {
        findCommentById(commentId)?.let {
            val index = indexOfItem(it)
            it.userReaction = userReaction
            notifyItemChanged(index)
        }
    }

    // Sets only the reaction on the last status row and keeps likesCount; with no status row
    // nothing happens.
    fun setFooterReaction(userReaction: ReactionType) {
        findLastFooter()?.let {
            val index = indexOfItem(it)
            it.userReaction = userReaction
            notifyItemChanged(index)
        }
    }

    // Adds delta to likesCount on the last status row, so 10 likes with delta -1 become 9, then
    // rebinds that row alone.
    fun addFooterReaction(userReaction: ReactionType, delta: Int) {
        findLastFooter()?.let {
            val index = indexOfItem(it)
            it.userReaction = userReaction
            it.likesCount = it.likesCount + delta
            notifyItemChanged(index)
        }
    }

    // Scans only CommentModel2 items and returns the first whose id matches, or null; the comment
    // updaters depend on it, so an id absent from the list makes them do nothing.
    fun findCommentById(id: String): CommentModel2? {
        return items.orEmpty()
            .filterIsInstance<CommentModel2>()
            .find { item -> item.id == id }
    }

    // Filters on CommentModel rather than CommentModel2 and returns the last match, or null when
    // the list holds none.
    fun findLastComment(): CommentModel? {
        return items.orEmpty()
            .filterIsInstance<CommentModel>()
            .lastOrNull()
    }

    /** Количество элементов, но не больше наибольшей привязанной позиции. */
    fun boundedItemCount() = itemCount.coerceAtMost(maxBoundPosition)

    // Swaps oldItem for item at the same index and lets DiffUtil work out the notifications.
    // oldItem has to be in the list: when indexOf returns -1, set throws
    // IndexOutOfBoundsException.
    fun replaceItem(item: Any, oldItem: Any) {
        // Copies the list before the edit, since set below changes the same list object and the
        // diff would otherwise compare the list with itself.
        val oldItemsList = items?.toList().orEmpty()
        // Looked up through equals, so an earlier item equal to oldItem is the one replaced.
        val index = indexOfItem(oldItem)
        (items as? MutableList<Any>)?.set(index, item)
        // Passes the edited list first and the snapshot second to DiffCallback; false turns off
        // move detection, so a moved item is reported as a removal plus an insertion.
        DiffUtil.calculateDiff(
            DiffCallback(
                items.orEmpty(),
                oldItemsList
            ),
            false
        ).dispatchUpdatesTo(this)
    }

    // Keeps the list object created in init and refills it, then diffs against a copy of the old
    // contents; a null argument leaves the list empty. The argument must not be this adapter's own
    // list, because clear would empty it before addAll copies from it.
    override fun setItems(items: List<Any>?) {
        // The copy is taken before clear, since clearing and refilling change the same list object
        // that the diff needs to compare against.
        val oldList = this.items?.toList()
        (this.items as? MutableList<Any>)?.clear()
        (this.items as? MutableList<Any>)?.addAll(items.orEmpty())
        // Same diff as in replaceItem: current contents against the snapshot, with no move
        // detection, and the notifications go to this adapter.
        DiffUtil.calculateDiff(
            DiffCallback(
                this.items.orEmpty(),
                oldList.orEmpty()
            ),
            false
        ).dispatchUpdatesTo(this)
    }

    // Lets the delegates bind first, then raises maxBoundPosition when the bound position lies
    // beyond the current bound. With 10 items, binding position 3 gives min(10, 0) = 0, below 3,
    // so the bound becomes 3; binding position 2 next gives min(10, 3) = 3, not below 2, so it
    // stays 3. Because a bound position is always below itemCount, the bound only moves upward.
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        // Запоминаем наибольшую привязанную позицию
        if (boundedItemCount() < position) {
            maxBoundPosition = position
        }
    }

    // Copies only the text of the given comment onto the list's model with the same id and marks
    // it expanded, then rebinds its row; rating and reaction are left untouched, and a comment not
    // in the list is ignored.
    fun updateComment(comment: CommentModel2) {
        findCommentById(comment.id)?.let {
            val index = indexOfItem(it)
            it.text = comment.text
            it.expanded = true
            notifyItemChanged(index)
        }
    }
}
