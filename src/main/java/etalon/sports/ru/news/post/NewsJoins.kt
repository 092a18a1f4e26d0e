package etalon.sports.ru.news.post

import ads4.AdsPresenter
import analytics.AnalyticsEvent
import analytics.ScreenRoute
import android.widget.ImageView
import app.comment2.CommentModel2
import app.comments.CommentListPresenter
import app.comments.adapter.CommentsAdapter
import app.comments2.Resource
import app.complaint.ComplaintPresenter
import app.complaint.ComplaintType
import app.model2.Item
import app.model2.PollOption
import app.model2.VoteInfoModel
import app.nativead.AdType
import app.nativead.CustomAdModel
import app.navigation.JobOwner
import app.news.NewsDetailViewModel
import app.notification.NotificationScreen
import app.notification2.FeedType
import app.remoteconfig.RemoteConfig
import app.user.presenter.UserAuthorizedPresenter
import androidx.lifecycle.LiveData
import app.blog.model.NewsEntity
import app.blog.model.PollOptionEntity
import customtabs.CustomTabsHelper
import etalon.sports.ru.ObjectType
import etalon.sports.ru.base.R as BaseR
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.content.enums.TagTypeEnum
import etalon.sports.ru.extension.loadAvatar
import etalon.sports.ru.user.domain.model.BanTimeType
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import etalon.sports.ru.user.domain.model.UserBan
import etalon.sports.ru.user.domain.model.UserRole
import feedback.ActionType
import feedback.ReactionType
import newsmodel.NewsModel
import presenter.RxPresenter
import reaction.ReactionPresenter
import reaction2.ReactModel
import app.ui.TextChangeWatcher
import app.ads.nativead.NativeAdInserter
import user.moderation.ModeratorRole
import java.util.Collections
import java.util.WeakHashMap

// The article screen's names for the members of the models, presenters and helpers it uses.

internal fun AnalyticsEvent.event(vararg values: Any?): Map<String, Any> {
    val args = values.map { it ?: "" }
    return when (args.size) {
        0 -> buildNoArg()
        1 -> buildSingle(args[0])
        2 -> buildPair(args[0], args[1])
        3 -> buildTriple(args[0], args[1], args[2])
        else -> buildFourArgs(args[0], args[1], args[2], args[3])
    }
}

internal fun ScreenRoute.params(id: String): Map<String, Any> = buildSingle(id)

internal val NewsDetailViewModel.newsState: LiveData<Resource<NewsEntity>> get() = newsDetailResult

internal val NewsDetailViewModel.voteState: LiveData<Resource<PollOptionEntity>> get() = voteResult

internal fun NewsDetailViewModel.load(newsId: String) = loadNewsIfChanged(newsId)

internal fun NewsDetailViewModel.refresh(newsId: String) = requestNews(newsId)

internal fun NewsDetailViewModel.mapVote(entity: PollOptionEntity): PollOption = mapPollOption(entity)

/** The mapped news item laid out as the screen's model. */
internal fun NewsActivity.showNews(item: Item) = showNews(NewsModel(item))

/** The option the user voted for. */
internal var VoteInfoModel.result: PollOption?
    get() = votedOption
    set(value) {
        votedOption = value
    }

internal fun AdsPresenter.init(appName: String, appId: String, advertisingId: () -> String) =
    fetchAppId(appName, appId, advertisingId)

internal fun AdsPresenter.loadAds() = loadBanners()

internal fun AdsPresenter.loadCustomAds() = subscribeToAdClicks()

/** The video ad embedded at the top of an article: the HTML the presenter fetched in init. */
internal val AdsPresenter.embedHtml: String? get() = appId

internal fun JobOwner.destroy() = clearJobs()

internal fun RxPresenter.destroy() = getSubscriptions().clear()

internal fun UserAuthorizedPresenter.destroy() = dispose()

internal fun UserAuthorizedPresenter.loadUser() = loadCurrentUser()

internal fun CommentListPresenter.sendComment(type: ObjectType, objectId: String, text: String?) =
    postComment(type, objectId, text.orEmpty())

/** The comment being edited: its id goes with the edited text. */
internal fun CommentListPresenter.setEditingId(commentId: String) = editComment(commentId)

/** The text the edit started from; sending it unchanged makes no request. */
internal fun CommentListPresenter.setEditingText(text: String) = setLastText(text)

internal fun NotificationScreen.checkNotification(type: FeedType) = selectType(type)

internal fun NotificationScreen.setNewsEnabled(enabled: Boolean) = setBreakingNews(enabled)

internal fun NotificationScreen.setCommentsEnabled(enabled: Boolean) = setChatNotification(enabled)

internal fun ComplaintPresenter.sendComplaint(type: ComplaintType, objectId: String, complaintId: String, reason: String) =
    onComplaintSent(type, objectId, complaintId, reason)

internal fun ReactionPresenter.react(
    typeAction: ActionType,
    type: ObjectType,
    objectId: String,
    userReaction: ReactionType,
    value: Int
) = sendReaction(typeAction, type, objectId, userReaction, value)

/** Opens a link in a custom tab; an empty link opens nothing. */
internal fun CustomTabsHelper.open(url: String?) {
    if (!url.isNullOrEmpty()) openUrl(url)
}

internal val UserAuthorizedModel.ban: UserBan? get() = banned

internal val UserBan.time: BanTimeType? get() = value

internal val BanTimeType.value: String? get() = until

internal fun ImageView.loadAvatar(url: String?, name: String) = loadAvatar(url, BaseR.drawable.ic_avatar_placeholder)

internal val UserRole.code: String get() = id

internal val ModeratorRole.code: String get() = getValue()

internal val TagTypeEnum.analyticsName: String get() = name.lowercase()

internal val CustomAdModel.type: AdType get() = adType

internal val CustomAdModel.label: String? get() = title

internal fun RemoteConfig.getAdUnit(): String = getServerUrl()

internal fun RemoteConfig.getLargeAdUnit(): String = getServerUrl()

/** Where the ad goes among an article's comments: the configured last index. */
internal fun RemoteConfig.getCommentsAdPosition(): Int = getMaxIndex()

private val dividerless: MutableSet<CommentModel> = Collections.newSetFromMap(WeakHashMap())

/** Whether the comment row draws its divider; the last comment of a block goes without. */
internal var CommentModel.showDivider: Boolean
    get() = this !in dividerless
    set(value) {
        if (value) dividerless.remove(this) else dividerless.add(this)
    }

internal val CommentModel.repliesCount: Int get() = threadCommentsCount

internal val CommentModel.replies: List<ChildCommentModel> get() = childComments

internal val CommentModel2.id: String get() = getId()

internal val CommentModel2.text: String get() = getText()

internal val CommentModel2.objectType: ObjectType get() = getObjectType()

internal val CommentModel2.objectId: String get() = getNewsId()

internal val CommentsAdapter.clampedMaxPosition: Int get() = getClampedMaxPosition()

/** Puts a comment's new reaction and its counter change on its row. */
internal fun CommentsAdapter.setCommentReaction(userReaction: ReactionType, commentId: String, count: Int) =
    addCommentReaction(userReaction, commentId, count)

/** Puts the article's new reaction and its counter change on its panels. */
internal fun CommentsAdapter.setNewsReaction(userReaction: ReactionType, count: Int) = addReactionCount(userReaction, count)

/** Puts the article's panels back to the reaction they had before a failed request. */
internal fun CommentsAdapter.revertNewsReaction(userReaction: ReactionType) = applyReactionToItems(userReaction)

internal fun CommentsAdapter.revertCommentReaction(userReaction: ReactionType, commentId: String) =
    setCommentReaction(userReaction, commentId)

internal fun CommentsAdapter.findComment(commentId: String): CommentModel2? = findCommentById(commentId)

internal fun CommentsAdapter.updateComment(model: CommentModel) = updateCommentText(model)

/** The comment a new comment answers; the article screen answers in the comment thread, so new comments go last. */
internal val CommentsAdapter.repliedComment: CommentModel? get() = null

internal val ReactModel.objectType: ObjectType get() = objectClass

internal val ReactModel.objectId: String get() = objectID

/** Hands each change of the text on as a string. */
internal fun TextChangeWatcher.setOnTextChanged(listener: (String) -> Unit) =
    setOnTextChangedHandler { text, _, _, _ -> listener(text?.toString().orEmpty()) }

/** Loads the article's native ads while the screen shows. */
internal fun NativeAdInserter.resume() = start()

internal fun NativeAdInserter.pause() = stop()
