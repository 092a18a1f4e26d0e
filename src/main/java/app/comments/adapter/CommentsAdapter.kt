/*
 * Shows a scrolling list that mixes article blocks, comments, ads and placeholders in one
 * RecyclerView adapter, with one delegate per kind of item. The constructor only forwards its
 * callbacks to those delegates, and the delegate chosen for each item draws it and reports clicks
 * back through them. The list is changed in two ways: the reaction and text methods find a model,
 * change its fields in place and refresh its row, while setItems and replaceItem change the shared
 * items list and let DiffUtil work out the row updates. Every bind also moves maxPosition forward,
 * and getClampedMaxPosition reads it.
 */
package app.comments.adapter

import ads4.Ads
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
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
import app.news2.NewsStatusModel
import app.news2.PostReactionPanelModel
import app.news2.BrowseAdapterDelegate
import app.news2.BulletListAdapterDelegate
import app.news2.ClickableImageAdapterDelegate
import app.news2.CommentDelegate
import app.news2.DugoutDelegate
import app.news2.InstagramAdapterDelegate
import app.news2.ListItemDelegate
import app.news2.LinkedImageAdapterDelegate
import app.news2.NewsImageDelegate
import app.news2.NewsHeaderAdapterDelegate
import app.news2.NewsInfoDelegate
import app.news2.NewsStatusAdapterDelegate
import app.news2.NewsTagListDelegate
import app.news2.NewsTwitterDelegate
import app.news2.PhotoLabelAdapterDelegate
import app.news2.PlaceholderAdapterDelegate
import app.news2.PlaceholderAdapterDelegate2
import app.news2.PollAdapterDelegate
import app.news2.ParagraphAdapterDelegate
import app.news2.QuestionNewsAdapterDelegate
import app.news2.ReactionDelegate
import app.news2.VideoAdapterDelegate
import app.ui.DiffCallback
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import feedback.ActionType
import feedback.ReactionType
import com.twitter.sdk.android.core.models.Tweet as TweetItem
import placeholder.PlaceholderAdapter
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState as YouTubeState
import ui.ads.AdaptiveBannerAdapter
import ui.ads.BannerAdAdapter
import ui.ads.ContentBannerAdapter
import ui.ads.HeaderBannerAdapter
import app.nativead.CustomAdModel
import com.google.android.gms.ads.AdSize
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.content.enums.TagTypeEnum

class CommentsAdapter(
    linkClickListener: (String) -> Unit,
    tagClickListener: (tag: String, tagId: String, tagTypeEnum: TagTypeEnum, contentNode: ContentNode) -> Unit,
    onEnterFullScreenListener: (Int, YouTubePlayerView) -> Unit,
    onExitFullScreenListener: () -> Unit,
    childReplyClickListener: (ChildCommentModel) -> Unit,
    openChildCommentsListener: (CommentModel2, Boolean) -> Unit,
    clickActionListener: (CommentPreviewType) -> Unit,
    reportListener: (ComplaintType, String, String) -> Unit,
    reactionListener: (ActionType, ObjectType, String, ReactionType, newCount: Int) -> Unit,
    onYoutubeStateListener: (YouTubeState) -> Unit,
    saveTweet: (id: Long, tweet: TweetItem) -> Unit,
    getTweet: (id: Long) -> TweetItem?,
    onPollListener: (String, String, String) -> Unit,
    onShareListener: (String, String?, String?) -> Unit,
    onClickImgListener: (String?) -> Unit,
    onOpenProfileListener: (String) -> Unit,
    onClickLinkedImageListener: (String?) -> Unit,
    isModerator: () -> Boolean,
    onBanUser: (id: String) -> Unit,
    onEditComment: (comment: CommentModel2) -> Unit,
    onDeleteComment: (comment: CommentModel2) -> Unit,
    onCopyComment: (comment: CommentModel2) -> Unit,
    onOpenCommentPopupMenuListener: (commentId: String) -> Unit,
    onCloseCommentPopupMenuListener: (commentId: String) -> Unit,
    isUserContent: (contentUserId: String?) -> Boolean,
    isModeratorComment: () -> Boolean,
    onOpenUrl: (String) -> Unit,
    onSendQuestionNews: (String) -> Unit,
    onAnalyticEvent: (eventMap: Map<String, Any>) -> Unit,
    onOpenCommentList: () -> Unit,
    onCustomAdClick: (CustomAdModel) -> Unit,
    onCustomAdView: (CustomAdModel) -> Unit
) : AdsListAdapter() {

    init {
        // The list must be mutable, because setItems and replaceItem cast items to MutableList and
        // change nothing when the cast gives null.
        items = mutableListOf()

        // Both labels are read once here, so the banner delegates keep the values they had when
        // the adapter was built.
        val language = Ads.adLanguageLabel
        val placeCode = Ads.adPlaceLabel
        // In adapterdelegates4 each delegate gets a view type in the order it is added, and an
        // item goes to the first delegate that accepts it, so order matters when two delegates
        // accept the same model. Items that no delegate accepts go to the fallback
        // PlaceholderAdapter.
        delegatesManager.addDelegate(ListItemDelegate())
            .addDelegate(BrowseAdapterDelegate(linkClickListener))
            .addDelegate(PhotoLabelAdapterDelegate(onClickImgListener))
            .addDelegate(NewsStatusAdapterDelegate())
            .addDelegate(ParagraphAdapterDelegate(linkClickListener))
            .addDelegate(NewsImageDelegate(onClickImgListener))
            .addDelegate(BulletListAdapterDelegate(linkClickListener))
            .addDelegate(NewsHeaderAdapterDelegate())
            .addDelegate(DugoutDelegate())
            .addDelegate(
                VideoAdapterDelegate(
                    onEnterFullScreenListener,
                    onExitFullScreenListener,
                    onYoutubeStateListener
                )
            )
            .addDelegate(InstagramAdapterDelegate())
            .addDelegate(NewsTwitterDelegate(saveTweet, getTweet))
            .addDelegate(PlaceholderAdapterDelegate2())
            .addDelegate(NewsInfoDelegate())
            .addDelegate(NewsTagListDelegate(tagClickListener))
            .addDelegate(ReactionDelegate(reactionListener, onShareListener, onOpenCommentList))
            .addDelegate(CommentDelegate(reactionListener, onOpenCommentList))
            .addDelegate(
                QuestionNewsAdapterDelegate(
                    onOpenProfileListener,
                    onSendQuestionNews, onAnalyticEvent
                )
            )
            .addDelegate(FooterAdapterDelegate() as AdapterDelegate<List<Any>>)
            .addDelegate(
                CommentAdapterDelegate(
                    openChildCommentsListener,
                    reportListener,
                    reactionListener,
                    onOpenProfileListener,
                    isModeratorComment,
                    onBanUser,
                    onEditComment,
                    onDeleteComment,
                    onCopyComment,
                    onOpenCommentPopupMenuListener,
                    onCloseCommentPopupMenuListener,
                    isUserContent,
                    isModerator,
                    onOpenUrl
                )
            )
            .addDelegate(
                ChildCommentAdapterDelegate(
                    childReplyClickListener,
                    reportListener,
                    reactionListener,
                    onOpenProfileListener,
                    isModeratorComment,
                    onBanUser,
                    onEditComment,
                    onDeleteComment,
                    onCopyComment,
                    onOpenCommentPopupMenuListener,
                    onCloseCommentPopupMenuListener,
                    isUserContent,
                    isModerator,
                    onOpenUrl
                )
            )
            .addDelegate(ShowAllAdapterDelegate(clickActionListener) as AdapterDelegate<List<Any>>)
            .addDelegate(ChildActionAdapterDelegate(openChildCommentsListener))
            .addDelegate(ChildCommentDelegate(openChildCommentsListener))
            .addDelegate(SeparatorAdapterDelegate())
            .addDelegate(ContentBannerAdapter("content", placeCode, *arrayOf(AdSize.BANNER,
                AdSize.LARGE_BANNER)))
            .addDelegate(HeaderBannerAdapter({ "content" }, language, *arrayOf(AdSize.BANNER,
                AdSize.LARGE_BANNER, AdSize.FLUID)))
            .addDelegate(AdaptiveBannerAdapter({ "content" }, language))
            .addDelegate(BannerAdAdapter(false))
            .addDelegate(NativeAdDelegate(false))
            .addDelegate(PollAdapterDelegate(onPollListener))
            .addDelegate(LinkedImageAdapterDelegate(onClickLinkedImageListener))
            .addDelegate(ClickableImageAdapterDelegate(onCustomAdClick, onCustomAdView))
            .addDelegate(ParentCommentAdapterDelegate(onCustomAdClick, onCustomAdView))
            .addDelegate(PlaceholderAdapterDelegate())
            .setFallbackDelegate(PlaceholderAdapter())
    }

    // Highest position bound so far
    private var maxPosition = 0

    // Matches by equals and gives the first equal element, or -1 when there is none. A null items
    // list is treated as empty.
    private fun indexOfItem(view: Any): Int =
        (items ?: emptyList()).indexOf(view)

    // Returns the first NewsStatusModel in the list, or null when there is none or items is null.
    private fun findFirstPollItem() =
        items?.filterIsInstance<NewsStatusModel>()?.firstOrNull()

    // Returns the first PostReactionPanelModel in the list, or null when there is none or items is
    // null.
    private fun findFirstNewsItem() =
        items?.filterIsInstance<PostReactionPanelModel>()?.firstOrNull()

    // Sets the user's reaction on the comment and adds count to its rating, so a negative count
    // lowers it. Example: rating 5 with count -1 gives 4. An unknown id changes nothing.
    fun addCommentReaction(inputUserReaction: ReactionType, commentId: String, count: Int) {
        findCommentById(commentId)?.apply {
            // The index is looked up before any field changes, and the comment came from items, so
            // it is never -1 here.
            val index = indexOfItem(this)
            userReaction = inputUserReaction
            rating += count
            this@CommentsAdapter.notifyItemChanged(index)
        }
    }

    // Like addCommentReaction but leaves the rating as it is, for when only the user's choice of
    // reaction changes.
    fun setCommentReaction(inputUserReaction: ReactionType, commentId: String) {
        findCommentById(commentId)?.apply {
            val index = indexOfItem(this)
            userReaction = inputUserReaction
            this@CommentsAdapter.notifyItemChanged(index)
        }
    }

    // Updates both the first NewsStatusModel and the first PostReactionPanelModel, each on its
    // own, so a list holding only one of them still updates that one.
    fun applyReactionToItems(inputUserReaction: ReactionType) {
        findFirstPollItem()?.apply {
            val index = indexOfItem(this)
            userReaction = inputUserReaction
            notifyItemChanged(index)
        }
        findFirstNewsItem()?.apply {
            val index = indexOfItem(this)
            userReaction = inputUserReaction
            notifyItemChanged(index)
        }
    }

    // Adds count to likesCount on each of the two models that is present, and sets the reaction.
    // Example: likesCount 10 with count 1 gives 11 on each model found.
    fun addReactionCount(inputUserReaction: ReactionType, count: Int) {
        findFirstPollItem()?.apply {
            val index = indexOfItem(this)
            userReaction = inputUserReaction
            likesCount += count
            notifyItemChanged(index)
        }
        findFirstNewsItem()?.apply {
            val index = indexOfItem(this)
            userReaction = inputUserReaction
            likesCount += count
            notifyItemChanged(index)
        }
    }

    // Only CommentModel2 items are searched, and the first matching id wins. A null id matches
    // only a comment whose own id is null.
    fun findCommentById(commentId: String?) =
        items?.filterIsInstance<CommentModel2>()?.firstOrNull { it.id == commentId }

    // Searches CommentModel items, not CommentModel2, and skips the hidden ones.
    fun findFirstVisibleComment(): CommentModel? =
        items?.filterIsInstance<CommentModel>()?.firstOrNull { !it.isHidden }

    // Position bound is capped at the current item count, so a list that has shrunk does not
    // report a position past its end. Example: maxPosition 9 with 5 items gives 5.
    fun getClampedMaxPosition() = itemCount.coerceAtMost(maxPosition)

    // Swaps oldItem for newItem at oldItem's index. If oldItem is absent, the index is -1 and set
    // throws.
    fun replaceItem(
        newItem: Any,
        oldItem: Any
    ) {
        // This copy is taken before items changes. Both sides of the diff point at the same list
        // otherwise, and no update would be sent.
        val oldList = items?.toMutableList()
        val index = indexOfItem(oldItem)
        (items as? MutableList<Any>)?.set(index, newItem)
        // Passing false tells DiffUtil not to look for moved items, so moves show as removals and
        // inserts.
        DiffUtil.calculateDiff(
            DiffCallback(
                items ?: listOf(),
                oldList ?: listOf()
            ), false
        )
            .dispatchUpdatesTo(this)
    }

    // Raises maxPosition only when position is past the clamped value. Example: 10 items and
    // maxPosition 7, binding 9 sets it to 9. Positions are always below itemCount, so once
    // maxPosition reaches itemCount it stops changing.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        super.onBindViewHolder(holder, position, payloads)
        if (getClampedMaxPosition() < position) maxPosition = position
    }

    // A null list clears every item. The current items are copied first so DiffUtil can compare
    // the old contents with the new ones.
    override fun setItems(list: List<Any>?) {
        val oldList = items?.toMutableList()
        (items as? MutableList<Any>)?.clear()
        (items as? MutableList<Any>)?.addAll(list.orEmpty())
        // The diff is dispatched after items already holds the new contents, so the notifications
        // match the list the delegates will read.
        DiffUtil.calculateDiff(
            DiffCallback(
                items ?: listOf(),
                oldList ?: listOf()
            ), false
        )
            .dispatchUpdatesTo(this)
    }

    // Copies only the text from the given comment onto the item already in the list and marks that
    // item expanded. Other fields stay as they were, and an unknown id changes nothing.
    fun updateCommentText(comment: CommentModel2) {
        findCommentById(comment.id)?.let {
            val itemIndex = indexOfItem(it)
            it.text = comment.text
            it.expanded = true
            notifyItemChanged(itemIndex)
        }
    }
}
