package etalon.sports.ru.blogs

import ads4.AdsPresenter
import analytics.AnalyticsEvent
import app.blog.model.BlogEntity
import app.blog.model.PollOptionEntity
import app.blogs.ArticleSourceWrapper
import app.blogs.BlogAuthorInfoModel
import app.blogs.BlogPostViewModel
import app.blogs.CommentsAdapter
import app.comment2.CommentModel2
import app.comments.CommentListPresenter
import app.complaint.ComplaintPresenter
import app.complaint.ComplaintType
import app.model2.BlogModel
import app.model2.ContentElement
import app.model2.PollDescription
import app.model2.PollOption
import app.model2.VoteInfoModel
import app.nativead.CustomAdModel
import app.notification.NotificationScreen
import app.notification2.FeedType
import app.remoteconfig.RemoteConfig
import app.ui.TextChangeWatcher
import app.user.presenter.UserAuthorizedPresenter
import content.PublicationStatus
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.other.DisableScrollLayoutManager
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import etalon.sports.ru.user.domain.model.UserModel
import etalon.sports.ru.content.model.LabelModel
import etalon.sports.ru.content.model.PhotoLabelModel
import etalon.sports.ru.content.model.PhotoModel
import feedback.ReactionType
import presenter.RxPresenter
import reaction2.ReactModel

// The blog post screen's names for the members of the models, presenters and helpers it uses
// (the ones it shares with the article screen are in etalon.sports.ru.news.post).

internal fun AnalyticsEvent.withValue(value: Any?): Map<String, Any> = buildSingle(value ?: "")

internal fun AnalyticsEvent.withValues(first: Any?, second: Any?): Map<String, Any> = buildPair(first ?: "", second ?: "")

internal fun AnalyticsEvent.withCount(count: Int): Map<String, Any> = buildSingle(count)

internal fun AnalyticsEvent.withCounts(first: Int, second: Int): Map<String, Any> = buildPair(first, second)

internal fun AnalyticsEvent.asEvent(): Map<String, Any> = buildNoArg()

internal fun BlogPostViewModel.load(postId: String) = requestBlogPost(postId)

/** Loads the post again even when it is the one shown. */
internal fun BlogPostViewModel.refresh(postId: String) = requestNewsBlogs(postId)

internal fun BlogPostViewModel.vote(postId: String, pollId: String, optionId: String) = requestVote(postId, pollId, optionId)

internal fun BlogPostViewModel.deletePost(postId: String) = requestDeletion(postId)

internal val BlogPostViewModel.deleteResult get() = deleteBlogPostResult

internal fun BlogPostViewModel.mapBlog(entity: BlogEntity): BlogModel = mapBlogPost(entity)

internal fun BlogPostViewModel.mapPollResult(entity: PollOptionEntity): PollOption = mapPollOption(entity)

/** The author row at the top of a post (drawn by ProfileDelegate, with the author's menu). */
internal fun BlogHeaderModel(postId: String, author: UserModel, status: PublicationStatus, date: Long) =
    BlogAuthorInfoModel(postId, date, status, author)

/** The post's title row (drawn by BlogHeaderAdapterDelegate). */
internal fun BlogTitleModel(title: String) = ArticleSourceWrapper(title)

internal val BlogModel.date: Long get() = published

internal val BlogModel.lead: List<ContentElement> get() = structuredDescription

internal val BlogModel.contentElements: List<ContentElement> get() = structuredBody

/** The ad pinned among the post's comments. */
internal var BlogModel.pinnedAd: CustomAdModel?
    get() = adComment
    set(value) {
        adComment = value
    }

internal val PollDescription.info: VoteInfoModel? get() = voteInfo

/** Puts the option the reader voted for on the poll. */
internal fun VoteInfoModel.update(option: PollOption) {
    votedOption = option
}

internal val ReactModel.type: ObjectType get() = objectClass

internal val ReactModel.id: String get() = objectID

internal val UserAuthorizedModel.userId: String get() = id

internal val CustomAdModel.link: String? get() = url

internal val CommentModel.children: List<ChildCommentModel> get() = childComments

internal val CommentModel.answersCount: Int get() = threadCommentsCount

internal fun DisableScrollLayoutManager.setScrollEnabled(enabled: Boolean) {
    isScrollEnabled = enabled
}

internal fun TextChangeWatcher.onTextChanged(listener: (String?) -> Unit) =
    setOnTextChangedHandler { text, _, _, _ -> listener(text?.toString()) }

internal fun CommentListPresenter.saveEditedComment(type: ObjectType, postId: String, text: String) =
    editComment(type, postId, text)

internal fun CommentListPresenter.setEditedCommentId(commentId: String) = editComment(commentId)

internal fun CommentListPresenter.setEditedText(text: String) = setLastText(text)

internal fun ComplaintPresenter.sendCommentComplaint(type: ComplaintType, postId: String, commentId: String, reason: String) =
    onComplaintSent(type, postId, commentId, reason)

internal fun ComplaintPresenter.sendPostComplaint(postId: String, reason: String) =
    onComplaintSent(ComplaintType.BLOGPOST, postId, postId, reason)

internal fun ComplaintPresenter.sendUserComplaint(userId: String, reason: String) = onUserComplaintSent(userId, reason)

internal fun ComplaintPresenter.sendComplaintReason(complaintId: String, reason: String) =
    onCommentComplaintSent(complaintId, reason)

/** The author's menu: block the user. */
internal fun ComplaintPresenter.onComplaintClick(userId: String) = onUserBlocked(userId)

/** The author's menu: report the user, once the reader is signed in. */
internal fun ComplaintPresenter.loadReasons(userId: String, type: ComplaintType) = showComplaintDialog(userId, type)

internal fun NotificationScreen.checkAccess(type: FeedType) = selectType(type)

internal fun NotificationScreen.setNewsAsked(enabled: Boolean) = setBreakingNews(enabled)

internal fun NotificationScreen.setCommentAsked(enabled: Boolean) = setChatNotification(enabled)

/** The video ad embedded at the top of a post: the HTML the presenter fetched in init. */
internal fun AdsPresenter.webEmbedHtml(): String? = appId

internal fun AdsPresenter.loadPinnedAd() = loadBanners()

internal fun RxPresenter.detach() = getSubscriptions().clear()

internal fun UserAuthorizedPresenter.startObserving() = loadCurrentUser()

internal fun UserAuthorizedPresenter.stopObserving() = dispose()

internal fun RemoteConfig.largeAdUnit(): String = getServerUrl()

internal fun RemoteConfig.smallAdUnit(): String = getServerUrl()

/** Where the pinned ad goes among a post's comments: the configured last index. */
internal fun RemoteConfig.pinnedAdPosition(): Int = getMaxIndex()

internal fun CommentsAdapter.updateCommentReaction(userReaction: ReactionType, commentId: String, count: Int) =
    addCommentReaction(userReaction, commentId, count)

internal fun CommentsAdapter.updatePostReaction(userReaction: ReactionType, count: Int) = addFooterReaction(userReaction, count)

internal fun CommentsAdapter.restorePostReaction(userReaction: ReactionType) = setFooterReaction(userReaction)

internal fun CommentsAdapter.restoreCommentReaction(userReaction: ReactionType, commentId: String) =
    setCommentReaction(userReaction, commentId)

internal fun CommentsAdapter.lastShownPosition(): Int = boundedItemCount()

internal fun CommentsAdapter.findComment(commentId: String): CommentModel2? = findCommentById(commentId)

/** The comment a new comment answers; the post screen answers in the comment thread, so new comments go last. */
internal fun CommentsAdapter.replyTarget(): CommentModel? = null

/** The post's photo row, with no labels. */
internal fun PhotoLabelModel(photo: PhotoModel?) = PhotoLabelModel(photo?.url, LabelModel(false, false, false, null))

internal fun List<*>?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
