/*
 * Shows one blog post as a single scrolling feed. The feed holds the header, photo, title, lead,
 * content blocks, tags, a reaction and status row, ad slots, top comments with their replies, an
 * optional pinned ad and an optional web video embed. Post, delete and vote results come from
 * BlogPostViewModel LiveData observed in onCreate, and loading starts 200 ms after the enter
 * animation ends. Injected presenters report back through the view-interface overrides at the
 * bottom, which forward to the public methods. authorizedUser, currentPost, commentCount,
 * commentMode and isWebClosed are shared between these callbacks and the rebuild in showBlogPost.
 * A one-second timer runs from onResume to onStop, and onStop then reports the time on screen and
 * how much of the content was read.
 */
package etalon.sports.ru.blogs

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import ads4.Ads
import ads4.AdsPresenter
import ads4.AdsView
import ads4.appendBanner
import analytics.AnalyticsEvent
import analytics.ScreenRoute
import analytics.errorReason
import auth.isAuthorized
import auth.showAuthSnackbar as showAuthRequest
import app.moderation.BanUserPresenter
import app.moderation.BanUserView
import blogsdi.blogsModule
import browser.CustomTabs as LinkOpener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import commentdialogs.confirmCommentDelete as showDeleteCommentDialog
import commentdialogs.logCommentsOpen as trackCommentPreview
import app.comment2.CommentFooterPlaceholder
import app.comment2.CommentModel2 as CommentItem
import app.comment2.CommentListChildReplyModel
import commentitems.DeletedComment as CommentModelStub
import app.comment2.CommentPlaceholder
import app.comment2.CommentPosition
import app.comments.CommentPreviewType
import app.comments.CommentListPresenter as CommentsPresenter
import app.comments.CommentsView
import commentsdi.commentsDomainModule as commentActionsModule
import commentsdi.commentsDataModule
import commentsdi.commentsViewModule as commentsModule
import app.ui.EventBus
import app.ui.TextChangeWatcher
import app.complaint.ComplaintHandler
import app.complaint.ComplaintPresenter
import app.complaint.ComplaintType
import complaintdi.complaintModule
import complaintdialog.showComplaintDialog
import app.remoteconfig.RemoteConfig
import app.news2.FeedPlaceholder
import app.news2.NewsDescriptionModel
import app.news2.NewsHeaderModel
import app.news2.NewsPollHolder
import app.news2.NewsStatusModel
import app.news2.NewsTagModel
import app.nativead.CustomAdModel
import deletedialogs.showDeletePostDialog
import app.editing.EditMode
import etalon.sports.ru.ObjectType
import etalon.sports.ru.api.error.AlreadyExistsErrorException
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.blogs.databinding.ActivityBlogPostBinding
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.comment.model.CommentModel
import app.news3.ImageSize
import app.news3.TweetCache
import app.blog.model.BlogEntity
import app.model2.AdModel as AdBlockModel
import app.model2.BlogModel
import app.model2.ContentElement as ContentBlock
import etalon.sports.ru.content.model.PhotoLabelModel
import app.model2.PollDescription as PollModel
import app.model2.VoteInfoModel
import etalon.sports.ru.content.ui.poll.PollGroupView
import etalon.sports.ru.extension.copyText
import etalon.sports.ru.extension.hideKeyboard
import etalon.sports.ru.extension.isNotNullOrEmpty
import etalon.sports.ru.extension.loadAvatar
import etalon.sports.ru.extension.loadAvatarOrPlaceholder
import etalon.sports.ru.extension.normalizeText
import etalon.sports.ru.extension.showActionSnackbar
import etalon.sports.ru.extension.showKeyboard
import etalon.sports.ru.extension.showTopSnackbar
import etalon.sports.ru.extension.toDateText
import etalon.sports.ru.extension.trimmedText
import etalon.sports.ru.other.DisableScrollLayoutManager
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import etalon.sports.ru.user.domain.model.UserBan
import app.comments2.LoadState
import app.comments2.Resource
import app.ads.nativead.NativeAdInserter
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import app.notification.NotificationScreen
import app.notification.NotificationTypeHandler
import app.notification2.FeedType
import notificationaccess.showNotificationAccessDialog
import notificationdi.notificationModule
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import vote.event.VotePollEvent
import app.comment.PopupMenuBinder
import content.PublicationStatus
import reaction.ReactionPresenter
import reaction.ReactionView
import reactiondi.reactionDataModule
import reactiondi.reactionModule
import reactionui.reactionEvent
import reactionui.showCommentReactionError
import reactionui.showContentReactionError as showPostReactionError
import reaction2.ReactModel
import feedback.ActionType
import feedback.ReactionType
import user.moderation.BanType
import user.moderation.ModeratorRole
import app.navigation.BaseActivity
import app.navigation.IntentFactory
import screen.enterImmersive as hideSystemUi
import screen.shareText as share
import screen.exitImmersive as showSystemUi
import app.user.presenter.UserAuthorizedPresenter
import app.user.presenter.UserAuthorizedView
import bandi.banModule as userBanModule
import userdi.userDataModule
import userdi.userViewModule as userModule
import utils.handleError
import utils.makeToast as makeTextToast
import utils.makeToast
import utils.openLink
import errors.ErrorChecks
import zerostate.ZeroStateViewHolder as ZeroViewHolder
import java.util.ArrayList
import kotlin.properties.Delegates
import comments.R as CommentsR
import complaint.R as ComplaintR
import etalon.sports.ru.base.R as BaseR
import etalon.sports.ru.content.R as ContentR
import notificationres.R as NotificationR
import newsmodel.TagLinkPayload
import etalon.sports.ru.tags.code
import app.navigation.detach
import app.blogs.BlogPostViewModel
import app.blogs.CommentsAdapter
import etalon.sports.ru.news.post.ban
import etalon.sports.ru.news.post.code
import etalon.sports.ru.news.post.id
import etalon.sports.ru.news.post.init
import etalon.sports.ru.news.post.loadAvatar
import etalon.sports.ru.news.post.objectId
import etalon.sports.ru.news.post.objectType
import etalon.sports.ru.news.post.open
import etalon.sports.ru.news.post.params
import etalon.sports.ru.news.post.pause
import etalon.sports.ru.news.post.react
import etalon.sports.ru.news.post.resume
import etalon.sports.ru.news.post.sendComment
import etalon.sports.ru.news.post.sendComplaint
import etalon.sports.ru.news.post.showDivider
import etalon.sports.ru.news.post.text
import etalon.sports.ru.news.post.time
import etalon.sports.ru.news.post.value

/**
 * Acts as the view for several presenters at once (user, ban, complaint, notification, reaction,
 * comments, ads), so each presenter is injected with this activity as its parameter and detached
 * in onDestroy.
 */
class BlogPostActivity : BaseActivity(), UserAuthorizedView, BanUserView, ComplaintHandler,
    NotificationTypeHandler, ReactionView, CommentsView, AdsView {

    /**
     * Assigned only by the adapter's full-screen callback, just before enterFullScreen runs.
     * Within this class only enterFullScreen switches scrolling off, so onBackPressed reads this
     * field only after it has been set.
     */
    private lateinit var youtubePlayer: YouTubePlayerView
    /**
     * Created in onCreate. renderZeroState uses it, so no post result may be rendered before that
     * point.
     */
    private lateinit var zeroViewHolder: ZeroViewHolder
    /**
     * Taken from the post's commentsCount on every rebuild and raised by one for each comment sent
     * here. While the input is empty and the keyboard is closed, the send button stays visible
     * only when this is zero.
     */
    private var commentCount = 0
    /**
     * Raised once per tick by tickTimer, reset to zero by startTimer and reported by sendTimeEvent
     * in onStop.
     */
    private var secondsOnScreen = 0
    /**
     * Set only by onUserLoaded, and null until a user arrives or when nobody is signed in. The
     * adapter callbacks read it for the ownership and moderator checks, and the comment input
     * reads it for the ban checks. commentSender receives whatever value this holds when that
     * presenter is first resolved.
     */
    private var authorizedUser: UserAuthorizedModel? = null
    /**
     * Becomes true when the embed's cross is tapped and false again on pull-to-refresh. While it
     * is true, showBlogPost does not reload the embed and the scroll listener only hides or
     * reveals it.
     */
    private var isWebClosed = false
    /**
     * The last model passed to showBlogPost, kept even when rendering is skipped, so showPinnedAd
     * can rebuild the whole list with the ad attached.
     */
    private var currentPost: BlogModel? = null

    /**
     * The binding is taken from the view with id ltRoot, so it is usable only after BaseActivity
     * has set the layout returned by getLayoutId.
     */
    private val viewBinding by viewBinding(ActivityBlogPostBinding::bind, R.id.ltRoot)

    /**
     * The "id" extra wins. Without it the id comes from the deep link: a data URI whose path ends
     * in the segment "123" yields "123". With neither, the id is empty and onCreate closes the
     * screen.
     */
    private val blogPostId: String by lazy {
        intent.getStringExtra("id") ?: blogId
    }

    /**
     * Null data or an empty path gives an empty string here, not null.
     */
    private val blogId: String by lazy {
        intent.data?.pathSegments?.lastOrNull().orEmpty()
    }

    private val photoIsScrolled: PhotoLabelModel? by lazy {
        intent.getParcelableExtra<PhotoLabelModel>("news_photo")
    }

    /**
     * Used only to send the push-open event once in onCreate.
     */
    private val fromPush: Boolean by lazy {
        intent.getBooleanExtra("push", false)
    }

    /**
     * This one instance is shared by the RecyclerView and the full-screen code. Its scroll-enabled
     * flag doubles as the "video is full screen" marker that onBackPressed checks.
     */
    private val layoutManager: DisableScrollLayoutManager by lazy {
        DisableScrollLayoutManager(this)
    }

    /**
     * Built on first access against rvContent with the "content" placement. It is resumed in
     * onResume and paused in onStop, and setupAdUnit chooses its ad unit.
     */
    private val adBanner: NativeAdInserter? by lazy {
        NativeAdInserter(viewBinding.rvContent, "content", preferences())
    }

    /**
     * The toolbar is tinted with the app's primary colour. The opener is bound in onResume and
     * unbound in onStop, so links are opened only between those calls.
     */
    private val linkOpener: LinkOpener by lazy {
        LinkOpener(this).apply {
            setToolbarColor(ContextCompat.getColor(this@BlogPostActivity, BaseR.color.primary))
        }
    }

    /**
     * resetEditor is passed as this binder's callback, so the action it fires puts the comment
     * input back into write mode with an empty field.
     */
    private val popup: PopupMenuBinder by lazy {
        PopupMenuBinder({ resetEditor() })
    }

    /**
     * Every assignment sends a TOP_COMMENTS event carrying the new value. scrollToComment writes
     * "start" only while the value is empty, and writes "full" once before its listener removes
     * itself, so each value is reported once.
     */
    private var commentScrollPosition: String by Delegates.observable("") { _, _, newValue ->
        sendTopCommentsEvent(newValue)
    }

    /**
     * Chooses what the send button does: WRITE posts a new comment, EDIT saves the comment stored
     * by startEditComment. resetEditor sets it back to WRITE.
     */
    private var commentMode: EditMode = EditMode.WRITE

    private val navigator: IntentFactory by inject()

    private val viewModel: BlogPostViewModel by viewModel()

    /**
     * Like the other presenters below, this is resolved lazily on first use with the activity as
     * its view.
     */
    private val complaintPresenter: ComplaintPresenter by inject { parametersOf(this) }

    private val notificationScreen: NotificationScreen by inject { parametersOf(this) }

    /**
     * The parameters are evaluated when this presenter is first resolved. The object type, the
     * post id and the current authorizedUser are fixed at that moment.
     */
    private val commentSender: CommentsPresenter by inject {
        parametersOf(this, ObjectType.BLOGPOST, blogPostId, authorizedUser)
    }

    private val reactionController: ReactionPresenter by inject { parametersOf(this) }

    private val userStateManager: UserAuthorizedPresenter by inject { parametersOf(this) }

    private val banUserPresenter: BanUserPresenter by inject { parametersOf(this) }

    private val adsPresenter: AdsPresenter by inject { parametersOf(this) }

    /**
     * 16 dp converted to pixels with the screen density, for example 16 × 2.0 = 32 px. Used as the
     * top margin when the video is docked.
     */
    private val webTopMargin: Int by lazy {
        (16 * resources.displayMetrics.density).toInt()
    }

    /**
     * 24 dp in pixels, for example 24 × 3.0 = 72 px. Used as the top padding of the small corner
     * window.
     */
    private val webTopPadding: Int by lazy {
        (24 * resources.displayMetrics.density).toInt()
    }

    /**
     * Half of the device screen width from the system resources, for example 1080 / 2 = 540 px. No
     * locking is used because the value is read only from view code on the main thread.
     */
    private val miniWebWidth: Int by lazy(LazyThreadSafetyMode.NONE) {
        Resources.getSystem().displayMetrics.widthPixels / 2
    }

    /**
     * 60 % of the mini width, for example 540 × 0.6 = 324 px, which gives the corner window a
     * fixed aspect ratio.
     */
    private val miniWebHeight: Int by lazy(LazyThreadSafetyMode.NONE) {
        (miniWebWidth * 0.6).toInt()
    }

    /**
     * Each run calls tickTimer, which posts this same runnable again a second later. The loop
     * therefore repeats until stopTimer removes it.
     */
    private var timerRunnable = Runnable { tickTimer() }

    /**
     * The callbacks are passed by position, so their order must match the CommentsAdapter
     * constructor exactly. The lambdas touch lazy fields such as navigator, viewModel and the
     * presenters only when the adapter invokes them.
     */
    private val adapter = CommentsAdapter(
        { url ->
            trackEvent(AnalyticsEvent.LINK.withValue(url))
            // Every link tap is logged with its URL before the link is opened.
            openLink(this, url)
        },
        { tagId, tagTitle, tagType, target ->
            trackEvent(AnalyticsEvent.TAG_CLICK.withValues(tagType.code, tagId))
            // A TagLinkPayload flagged to open by id goes to the tag page for its own linkId. Any
            // other tag opens by the tag's id, title and type.
            if (target is TagLinkPayload && target.opensById) {
                startActivity(navigator.tagPageIntent(target.linkId, true))
            } else {
                startActivity(navigator.tagIntent(tagId, tagTitle, tagType))
            }
        },
        { position, player ->
            youtubePlayer = player
            // The position is the adapter position of the video item, which enterFullScreen pins
            // to the top.
            enterFullScreen(position)
        },
        ::exitFullScreen,
        { child -> onChildReplyClick(child) },
        { model, openReply -> onCommentClick(model, openReply) },
        { type ->
            trackCommentPreview(this, type)
            openCommentsScreen()
        },
        { type, newsId, commentId ->
            if (!isAuthorized(preferences())) {
                // Complaints need a signed-in user, so a guest gets the keyboard hidden and the
                // sign-in prompt instead of the dialog.
                resetCommentLayout()
            } else {
                showComplaintDialog(this, this, type, commentId) { message ->
                    complaintPresenter.sendCommentComplaint(type, newsId, commentId, message)
                }
            }
        },
        { typeAction, type, objectId, userReaction, count ->
            reactionController.react(typeAction, type, objectId, userReaction, count)
        },
        { state ->
            when (state) {
                // Only playing, paused and ended are logged; buffering and the other states are
                // ignored.
                PlayerConstants.PlayerState.PLAYING -> trackEvent(AnalyticsEvent.VIDEO.withValue("play"))
                PlayerConstants.PlayerState.PAUSED -> trackEvent(AnalyticsEvent.VIDEO.withValue("pause"))
                PlayerConstants.PlayerState.ENDED -> trackEvent(AnalyticsEvent.VIDEO.withValue("ended"))
                else -> Unit
            }
        },
        TweetCache::putTweet,
        TweetCache::getTweet,
        { pollId, optionId, optionName ->
            viewModel.vote(blogPostId, pollId, optionId)
            // The vote is sent with this post's id. Its outcome arrives through
            // viewModel.voteResult, which onCreate observes.
            trackEvent(AnalyticsEvent.POLL_VOTE.withValues(pollId, optionName))
        },
        { id, title: String?, url: String? ->
            trackEvent(AnalyticsEvent.SHARE_NEWS.withValue(id))
            // The title and URL are shared as given, even when null.
            share(this, title, url)
        },
        { url: String? ->
            startActivity(navigator.contentIntent(url ?: "", blogPostId))
        },
        { userId -> startActivity(navigator.profileIntent(userId)) },
        { link ->
            trackEvent(AnalyticsEvent.LINK_IMAGE.withValue(link))
            // Image links open through the bound custom-tab opener rather than openLink.
            linkOpener.open(link)
        },
        { postId ->
            if (!isAuthorized(preferences())) {
                resetCommentLayout()
            } else {
                // Same sign-in gate as for comment complaints, but the complaint targets the post
                // itself.
                showComplaintDialog(this, this, ComplaintType.BLOGPOST, postId) { message ->
                    complaintPresenter.sendPostComplaint(postId, message)
                }
            }
        },
        { postId ->
            showDeletePostDialog(this, this, ObjectType.BLOGPOST, postId) {
                // The deletion result comes back through viewModel.deleteResult. On success, that
                // observer returns the id to the caller and closes the screen.
                viewModel.deletePost(postId)
            }
        },
        { postId ->
            trackEvent(AnalyticsEvent.TO_POST_EDITOR_EDIT.withValue(postId))
            // The editor is opened by post id and does not receive the loaded model.
            startActivity(navigator.editPostIntent(postId))
        },
        { userId -> startActivity(navigator.userPostsIntent(userId)) },
        { blogPostAuthorId -> blogPostAuthorId == authorizedUser?.userId },
        {
            // True when any role of the loaded user has the news moderator code. A missing user or
            // missing roles give false.
            authorizedUser?.roles?.firstOrNull { it.code == ModeratorRole.MODERATOR_NEWS.code } != null
        },
        {
            // Same check as above for the comment moderator code.
            authorizedUser?.roles?.firstOrNull { it.code == ModeratorRole.MODERATOR_COMMENT.code } != null
        },
        { contentId -> trackEvent(AnalyticsEvent.POST_OPEN_MENU.withValue(contentId)) },
        { contentId -> trackEvent(AnalyticsEvent.POST_CANCEL_MENU.withValue(contentId)) },
        ::startEditComment,
        ::deleteComment,
        ::copyComment,
        { url -> linkOpener.open(url) },
        {
            trackCommentPreview(this, CommentPreviewType.ICON)
            openCommentsScreen()
        },
        { customAd ->
            trackEvent(AnalyticsEvent.BETTING_CLICK.withValues("pinned_comment", customAd.link ?: ""))
            // A null link is logged and opened as an empty string.
            linkOpener.open(customAd.link ?: "")
        },
        { trackEvent(AnalyticsEvent.BETTING_SHOW.withValue("pinned_comment")) },
        { userId -> complaintPresenter.onComplaintClick(userId) },
        { userId -> complaintPresenter.loadReasons(userId, ComplaintType.USER) }
    )

    /**
     * Bound to the main looper, so the timer ticks and the delayed load run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Called only through timerRunnable. It counts first and then schedules the next tick one
     * second later.
     */
    private fun tickTimer() {
        secondsOnScreen++
        handler.postDelayed(timerRunnable, 1000L)
    }

    /**
     * Applies a confirmed reaction. A comment is found by its id and the post's row is updated
     * directly; reactions on any other object type change nothing here.
     */
    private fun updateReaction(react: ReactModel, userReaction: ReactionType, count: Int) {
        if (react.type == ObjectType.COMMENT) {
            adapter.updateCommentReaction(userReaction, react.id, count)
        } else if (react.type == ObjectType.BLOGPOST) {
            adapter.updatePostReaction(userReaction, count)
        }
    }

    /**
     * Puts back the previous reaction after a failed request. It uses the same type routing as
     * updateReaction, without a count.
     */
    private fun restoreReaction(type: ObjectType, id: String, userReaction: ReactionType) {
        if (type == ObjectType.BLOGPOST) {
            adapter.restorePostReaction(userReaction)
        } else if (type == ObjectType.COMMENT) {
            adapter.restoreCommentReaction(userReaction, id)
        }
    }

    /**
     * Counts every content element in the adapter. When the adapter has no items, the result is 0.
     */
    private fun countContentBlocks(): Int =
        adapter.items?.count { isContentBlock(it) } ?: 0

    // Blocks up to the furthest position the reader has reached
    private fun countReadContentBlocks(): Int =
        adapter.items?.subList(0, adapter.lastShownPosition())?.count { isContentBlock(it) } ?: 0

    /**
     * Called at the end of onCreate, after the binding is set up. JavaScript is enabled because
     * the embed's HTML plays video; the suppress annotation on onCreate covers this call.
     */
    private fun setupWebView() {
        with(viewBinding) {
            web.apply {
                webChromeClient = WebChromeClient()
                webViewClient = WebViewClient()
                settings.javaScriptEnabled = true
                isVisible = true
            }
            // Closing the embed hides it, remembers the choice for later rebuilds and resets the
            // layout to the docked size, so a later reopening starts from full width.
            imgCross.setOnClickListener {
                web.isVisible = false
                ltWeb.isVisible = false
                isWebClosed = true
                setVideoLayout(true)
            }
        }
        // An empty listener makes the container clickable, so taps on its padding are consumed by
        // it instead of reaching the list underneath.
        viewBinding.ltWeb.setOnClickListener { }
    }

    /**
     * True once scrollToComment has seen the last comment become visible.
     */
    private fun isCommentsFullyScrolled(): Boolean = commentScrollPosition == "full"

    private fun isContentBlock(item: Any?): Boolean = item is ContentBlock

    /**
     * When the lead opens with a poll, showBlogPost skips the description block.
     */
    private fun startsWithPoll(model: BlogModel): Boolean = model.lead.firstOrNull() is PollModel

    /**
     * Called by the commentScrollPosition observer with "start" or "full".
     */
    private fun sendTopCommentsEvent(position: String) {
        trackEvent(AnalyticsEvent.TOP_COMMENTS.withValue(position))
    }

    /**
     * Hides the toolbar, locks scrolling, pins the video item at the top of the list and hides the
     * system bars. The locked scrolling is what later tells onBackPressed that full screen is on.
     */
    private fun enterFullScreen(position: Int) {
        viewBinding.toolbar.isVisible = false
        layoutManager.setScrollEnabled(false)
        layoutManager.scrollToPositionWithOffset(position, 0)
        hideSystemUi(this)
    }

    /**
     * Restores the toolbar, scrolling and system bars. The list stays at the position where full
     * screen left it.
     */
    private fun exitFullScreen() {
        viewBinding.toolbar.isVisible = true
        layoutManager.setScrollEnabled(true)
        showSystemUi(this)
    }

    /**
     * Appends the comment's loaded children, then one reply row that refers to the parent. A
     * deleted parent is represented in that row by a stub that keeps only its id.
     */
    private fun addChildComments(list: MutableList<Any>, comment: CommentModel, start: Int = list.size) {
        list.addAll(comment.children)
        list.add(
            CommentListChildReplyModel(
                authorizedUser,
                if (comment.isDeleted) CommentModelStub(comment.id) else comment
            )
        )
    }

    /**
     * Sends reading depth as blocks reached against blocks in total, for example 3 of 10 when the
     * reader stopped after the third paragraph.
     */
    private fun sendReadContentEvent() {
        trackEvent(AnalyticsEvent.PARAGRAPH.withCounts(countReadContentBlocks(), countContentBlocks()))
    }

    /**
     * Used for comments with two or more answers. In showBlogPost the comment itself is already in
     * the list, so this adds a CommentPosition with the answer count after it, then the children
     * and the reply row.
     */
    private fun addCommentWithChildren(list: MutableList<Any>, comment: CommentModel) {
        list.add(
            CommentPosition(
                if (comment.isDeleted) CommentModelStub(comment.id) else comment,
                comment.answersCount
            )
        )
        addChildComments(list, comment)
    }

    /**
     * Called with the last visible position, where -1 means nothing is laid out. Positions that do
     * not hold a comment are ignored. For example, with comments at 12 to 20, seeing 12 first sets
     * "start"; once 20 is visible, the value becomes "full".
     */
    private fun scrollToComment(position: Int) {
        if (position == -1) return
        if ((adapter.items ?: emptyList())[position] is CommentModel) {
            if (commentScrollPosition.isNotEmpty()) {
                val lastCommentIndex = (adapter.items ?: emptyList()).indexOfLast { it is CommentModel }
                if (position >= lastCommentIndex) {
                    commentScrollPosition = "full"
                }
                return
            }
            commentScrollPosition = "start"
        }
    }

    /**
     * Works on a copy so the adapter receives a new list. The reply goes right after its parent,
     * for example a parent at 14 puts the reply at 15. The parent's index is looked up again after
     * the insert; it is unchanged because the insert comes after it. The parent is then replaced
     * by a copy with threadCommentsCount raised by one.
     */
    private fun replaceComment(comment: CommentModel, commentParent: CommentModel) {
        val items = ArrayList<Any>()
        items.addAll(adapter.items ?: emptyList())
        val stubIndex = items.indexOf(commentParent) + 1
        comment.showDivider = false
        items.add(stubIndex, comment)
        items[items.indexOf(commentParent)] = commentParent.copy(threadCommentsCount = commentParent.threadCommentsCount + 1)
        adapter.items = items
        viewBinding.rvContent.scrollToPosition(stubIndex)
    }

    /**
     * The path for users who are not signed in: the keyboard is hidden and the sign-in prompt is
     * shown over the content container.
     */
    private fun resetCommentLayout() {
        hideKeyboard()
        showAuthRequest(this, viewBinding.ltContainer, true)
    }

    /**
     * Appends a placeholder, the new comment without a divider and a footer to a copy of the list,
     * then scrolls to the footer. The new comment therefore appears at the very end, after the
     * post's own comment footer.
     */
    private fun appendComment(model: CommentModel) {
        val existingList = ArrayList<Any>()
        existingList.addAll(adapter.items ?: emptyList())
        existingList.add(CommentPlaceholder())
        model.showDivider = false
        existingList.add(model)
        existingList.add(CommentFooterPlaceholder())
        adapter.items = existingList
        viewBinding.rvContent.scrollToPosition(existingList.lastIndex)
    }

    /**
     * Any running loop is stopped first, so two loops never count at once. The first tick runs
     * immediately, so 2.5 s on screen reads as 3: ticks at 0, 1 and 2 s.
     */
    private fun startTimer() {
        stopTimer()
        secondsOnScreen = 0
        timerRunnable.run()
    }

    /**
     * Leaves through onBackPressed, the same path the toolbar's back arrow uses.
     */
    private fun closeScreen() {
        onBackPressed()
    }

    private fun stopTimer() {
        // Removes only pending ticks and does not reset the count, so sendTimeEvent can still read
        // it.
        handler.removeCallbacks(timerRunnable)
    }

    // videoFull: docked at the top of the feed, otherwise a small window in the corner
    private fun setVideoLayout(videoFull: Boolean) {
        val videoW: Int
        val videoH: Int
        val videoMargin: Int
        val topPadding: Int
        val gravity: Int
        // Docked: full width, height from content, top margin 32 px at density 2.0, centred at the
        // top, with no cross. Mini: 540 × 324 px on a 1080 px screen, at the bottom end corner,
        // with top padding 48 px at density 2.0 and the cross shown.
        if (videoFull) {
            videoW = ViewGroup.LayoutParams.MATCH_PARENT
            videoH = ViewGroup.LayoutParams.WRAP_CONTENT
            videoMargin = webTopMargin
            topPadding = 0
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        } else {
            videoW = miniWebWidth
            videoH = miniWebHeight
            topPadding = webTopPadding
            videoMargin = 0
            gravity = Gravity.BOTTOM or Gravity.END
        }
        with(viewBinding.ltWeb) {
            setPadding(paddingLeft, topPadding, paddingRight, paddingBottom)
            // The transition has to start before the new layout params are set, so the parent
            // animates the move from the old bounds to the new ones.
            TransitionManager.beginDelayedTransition(parent as ViewGroup)
            layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                width = videoW
                height = videoH
                setMargins(0, videoMargin, 0, 0)
                this.gravity = gravity
            }
        }
        // The close cross is offered only in the small window, so the docked player cannot be
        // closed from here.
        viewBinding.imgCross.isVisible = !videoFull
    }

    private fun sendTimeEvent() {
        // Sends the seconds counted since the last startTimer.
        trackEvent(AnalyticsEvent.TIME_END.withCount(secondsOnScreen))
    }

    /**
     * Leaves edit mode. The presenter's edit id and text are cleared, the edit bar is hidden, the
     * field is emptied and the send icon is restored. When a saved comment is passed, its adapter
     * row is updated first.
     */
    private fun resetEditor(comment: CommentModel? = null) {
        with(viewBinding) {
            commentSender.setEditedCommentId("")
            commentSender.setEditedText("")
            ltEdit.root.isVisible = false
            commentMode = EditMode.WRITE
            editComment.text.clear()
            hideKeyboard()
            if (comment != null) {
                adapter.updateComment(comment)
            }
            imgSend.setImageDrawable(ContextCompat.getDrawable(imgSend.context, BaseR.drawable.ic_send))
        }
    }

    private fun openCommentsScreen() {
        // Opens the full comment list for this post by its id.
        startActivity(navigator.commentListIntent(ObjectType.BLOGPOST, blogPostId))
    }

    /**
     * While a comment is being sent, a progress spinner replaces the send button and the field is
     * disabled, so the text cannot change during the request. The button is made invisible rather
     * than gone, so the row keeps its size.
     */
    private fun sendAnswerButton(switch: Boolean) {
        with(viewBinding) {
            progressCreate.isVisible = switch
            imgSend.isInvisible = switch
            editComment.isEnabled = !switch
        }
    }

    /**
     * The comment's own object type, object id and comment id are passed to the comments screen.
     * openReply decides whether it opens in reply mode.
     */
    private fun onCommentClick(comment: CommentItem, openReply: Boolean) {
        startActivity(
            navigator.commentsIntent(
                comment.objectType,
                comment.objectId,
                comment.id,
                openReply = openReply
            )
        )
    }

    /**
     * The copy is logged by comment id, and copyText reports to the user through the content
     * container.
     */
    private fun copyComment(comment: CommentItem) {
        trackEvent(AnalyticsEvent.MESSAGE_COPY.withValue(comment.id))
        copyText(comment.text, viewBinding.ltContainer)
    }

    /**
     * Opens the thread of the parent comment with this child as the target. The two trailing flags
     * are passed through as given.
     */
    private fun onChildReplyClick(child: ChildCommentModel) {
        startActivity(
            navigator.commentsIntent(child.objectType, child.objectId, child.parentId, child.id, true, true)
        )
    }

    /**
     * A failed deletion is retried only after the user confirms again in the same dialog.
     */
    private fun retryDeleteComment(objectType: ObjectType, newsId: String, commentId: String) {
        showDeleteCommentDialog(this, this, objectType, commentId) {
            commentSender.deleteComment(objectType, newsId, commentId)
        }
    }

    /**
     * Deletion always asks for confirmation first. The result arrives later in onCommentDeleted or
     * onCommentDeleteError.
     */
    private fun deleteComment(comment: CommentItem) {
        showDeleteCommentDialog(this, this, comment.objectType, comment.id) {
            commentSender.deleteComment(comment.objectType, comment.objectId, comment.id)
        }
    }

    /**
     * The first ad element in the post picks the unit: LARGE size gets the remote large unit, any
     * other size the small unit. A post without an ad element leaves the inserter's unit
     * unchanged.
     */
    private fun setupAdUnit(model: BlogModel) {
        if (adBanner != null) {
            val adBlock = model.contentElements.firstOrNull { it is AdBlockModel } as AdBlockModel?
            if (adBlock != null) {
                val adUnit = when {
                    adBlock.size == ImageSize.LARGE -> RemoteConfig.largeAdUnit()
                    else -> RemoteConfig.smallAdUnit()
                }
                adBanner?.setAdUnit(adUnit)
            }
        }
    }

    /**
     * Returns the index of the first poll in the adapter, or -1, so vote results only ever update
     * the first poll.
     */
    private fun pollPosition(): Int =
        (adapter.items ?: emptyList()).indexOfFirst { it is PollModel }

    /**
     * The embed HTML is loaded with a fixed base URL, so relative references inside it resolve
     * against that host.
     */
    private fun showWebEmbed(html: String) {
        with(viewBinding) {
            ltWeb.isVisible = true
            web.isVisible = true
            web.loadDataWithBaseURL("https://embed.dugout.com/v3.1", html, "text/html", "UTF-8", null)
        }
    }

    /**
     * Enters edit mode. The presenter stores the comment's id and text, the edit bar is bound to
     * this comment, and the field gets the text with the cursor at its end. A check icon marks
     * that the button now saves.
     */
    private fun startEditComment(comment: CommentItem) {
        with(viewBinding) {
            commentSender.setEditedCommentId(comment.id)
            commentSender.setEditedText(comment.text)
            ltEdit.root.isVisible = true
            commentMode = EditMode.EDIT
            popup.bind(ltEdit.root, comment)
            editComment.apply {
                setText(comment.text)
                showKeyboard()
                setSelection(length())
            }
            imgSend.setImageDrawable(ContextCompat.getDrawable(imgSend.context, BaseR.drawable.ic_check))
        }
    }

    /**
     * The three error checks exclude one another, so a given error triggers exactly one of the
     * network, server or generic views. A null error shows nothing, and showError false hides the
     * zero state.
     */
    private fun renderZeroState(resource: Resource<*>, showError: Boolean) {
        if (showError) {
            resource.error?.let { error ->
                if (ErrorChecks.isNetworkError(error)) { zeroViewHolder.showNetworkError(error) }
            }
            resource.error?.let { error ->
                if (error is ServerErrorException) { zeroViewHolder.showServerError(error) }
            }
            resource.error?.let { error ->
                if (error !is ServerErrorException && !ErrorChecks.isNetworkError(error)) { zeroViewHolder.showError(error) }
            }
        } else {
            zeroViewHolder.hide()
        }
    }

    private fun showContainerSnackbar(message: Int, icon: Int, action: Int? = null, handler: () -> Unit = {}) {
        // message, action and icon are resource ids, and handler runs when the action is tapped.
        viewBinding.ltContainer.showActionSnackbar(message, icon, action, handler)
    }

    /**
     * The retry sends the same text again through sendComment as a new comment on this post.
     */
    private fun showRetrySnackbar(text: String?, message: Int) {
        showContainerSnackbar(message, BaseR.drawable.ic_error, BaseR.string.retry) {
            commentSender.sendComment(ObjectType.BLOGPOST, blogPostId, text)
        }
    }

    /**
     * Confirms a sent comment with a short toast.
     */
    private fun showCommentSentToast() {
        makeToast(this, CommentsR.string.comment_sent, Toast.LENGTH_SHORT).show()
    }

    fun showMessageRes(isVisible: Boolean, stringId: Int) {
        showMessage(isVisible, getString(stringId))
    }

    /**
     * Forwarded from the presenter's setLoading.
     */
    fun showCommentProgress(show: Boolean) {
        sendAnswerButton(show)
    }

    /**
     * Sending a complaint reason failed. The retry sends the same complaint id and reason again.
     */
    fun showComplaintReasonError(complaintId: String, reason: String) {
        showContainerSnackbar(BaseR.string.error_server, BaseR.drawable.ic_error, BaseR.string.retry) {
            complaintPresenter.sendComplaintReason(complaintId, reason)
        }
    }

    /**
     * The complaint dialog always opens with the USER type, and the message is normalised before
     * it is sent.
     */
    fun showUserComplaintDialog(objectId: String, complaintType: ComplaintType) {
        showComplaintDialog(this, this, ComplaintType.USER, objectId) { message ->
            complaintPresenter.sendUserComplaint(objectId, message.normalizeText())
        }
    }

    /**
     * Rating the post itself, but not a comment, asks whether news notifications may be offered.
     * The event is then logged as either "comment" or "content".
     */
    fun onReactionSent(
        typeAction: ActionType,
        react: ReactModel,
        userReaction: ReactionType,
        type: ObjectType,
        count: Int
    ) {
        updateReaction(react, userReaction, count)
        if (typeAction == ActionType.RATE && type == ObjectType.BLOGPOST) {
            notificationScreen.checkAccess(FeedType.NEWS)
        }
        trackEvent(reactionEvent(typeAction, react, if (type == ObjectType.COMMENT) "comment" else "content"))
    }

    /**
     * Every tracked event carries these parameters, which identify the screen and the post id.
     */
    override fun getScreenParams(): Map<String, Any> =
        ScreenRoute.CONTENT_BLOG_POST.params(blogPostId)

    /**
     * The Koin modules behind the injected presenters and the view model used on this screen.
     */
    override fun getModules(): List<Module> = listOf(
        blogsModule,
        commentsModule,
        commentActionsModule,
        commentsDataModule,
        userModule,
        userDataModule,
        userBanModule,
        reactionModule,
        reactionDataModule,
        notificationModule,
        complaintModule
    )

    /**
     * Shown through the dismiss override once a complaint is accepted.
     */
    fun showComplaintSent() {
        showContainerSnackbar(ComplaintR.string.complaint_sent, BaseR.drawable.ic_success)
    }

    override fun getLayoutId(): Int = R.layout.activity_blog_post

    /**
     * The progress layout comes from the content module's resources and may be missing from this
     * layout, in which case nothing happens.
     */
    fun showLoading(show: Boolean) {
        findViewById<View>(ContentR.id.layoutProgress)?.isVisible = show
    }

    /**
     * Does nothing unless show is true. The failed attempt is logged with its reason. handleError
     * then routes server errors and network errors to a retry snackbar with the matching message,
     * and its third callback shows the sign-in prompt.
     */
    fun onCommentSendError(show: Boolean, error: Throwable?, text: String?, isReply: Boolean) {
        if (show) {
            trackEvent(AnalyticsEvent.MESSAGE_TRY.withValues(if (isReply) "reply" else "simple", errorReason(this, error)))
            handleError(
                this,
                error,
                { message ->
                    trackEvent(AnalyticsEvent.ERROR_SERVER.withValue(message))
                    showRetrySnackbar(text, BaseR.string.error_server)
                },
                {
                    trackEvent(AnalyticsEvent.ERROR_NETWORK.asEvent())
                    showRetrySnackbar(text, BaseR.string.error_network)
                },
                { resetCommentLayout() }
            )
        }
    }

    /**
     * A pinned ad cannot be placed before the post has filled the list. Otherwise the ad is stored
     * on the current post and the whole list is rebuilt, with the ad placed at the remotely
     * configured comment index.
     */
    fun showPinnedAd(ad: CustomAdModel, position: Int) {
        if (adapter.items?.isEmpty() == true) {
            return
        }
        val post = currentPost
        if (post != null) {
            post.pinnedAd = ad
            showBlogPost(post)
        }
    }

    override fun trackEvent(event: Map<String, Any>) {
        // Adds this screen's parameters to every event on the way to analytics.
        analytics().event(event, getScreenParams())
    }

    /**
     * Asks for notification access with copy that matches the feed type. When the dialog's
     * callback fires, the "asked" flag is stored so the question is not repeated. Other feed types
     * show nothing.
     */
    fun showNotificationAccess(type: FeedType) {
        when (type) {
            FeedType.NEWS -> showNotificationAccessDialog(
                this,
                this,
                NotificationR.string.notification_news_like,
                "news_like"
            ) {
                notificationScreen.setNewsAsked(true)
            }
            FeedType.COMMENT -> showNotificationAccessDialog(
                this,
                this,
                NotificationR.string.notification_comment,
                "comment"
            ) {
                notificationScreen.setCommentAsked(true)
            }
            else -> Unit
        }
    }

    /**
     * The error snackbar matches the object type, and the reaction is rolled back in the adapter.
     * The failure is then logged as a server or network error, or the sign-in prompt is shown.
     */
    fun onReactionError(
        messageId: String,
        userReaction: ReactionType,
        error: Throwable?,
        type: ObjectType
    ) {
        if (type == ObjectType.COMMENT) {
            showCommentReactionError(this, userReaction, this, error)
        } else {
            showPostReactionError(this, userReaction, this, error)
        }
        restoreReaction(type, messageId, userReaction)
        handleError(
            this,
            error,
            { text -> trackEvent(AnalyticsEvent.ERROR_SERVER.withValue(text)) },
            { trackEvent(AnalyticsEvent.ERROR_NETWORK.asEvent()) },
            { resetCommentLayout() }
        )
    }

    /**
     * A duplicate error gets its own top snackbar; every other server error goes to the base
     * activity's handling.
     */
    override fun showServerError(exception: ServerErrorException) {
        if (exception is AlreadyExistsErrorException) {
            viewBinding.ltRoot.showTopSnackbar(BaseR.string.already_exists, BaseR.drawable.ic_error)
        } else {
            super.showServerError(exception)
        }
    }

    /**
     * The deleted row is swapped in place for a stub without an id. If the comment is not in the
     * adapter, only the snackbar appears.
     */
    fun onCommentDeleted(model: CommentModel) {
        showContainerSnackbar(CommentsR.string.comment_deleted, BaseR.drawable.ic_success)
        val item = adapter.findComment(model.id)
        if (item != null) {
            adapter.replaceItem(CommentModelStub(), item)
        }
    }

    /**
     * Clears the field, leaves edit mode with the saved comment written into its adapter row, and
     * logs the edit.
     */
    fun onCommentEdited(model: CommentModel) {
        viewBinding.editComment.text.clear()
        resetEditor(model)
        trackEvent(AnalyticsEvent.MESSAGE_EDIT.withValue(model.id))
    }

    /**
     * The retry repeats the same complaint with the same type, object, complaint id and reason.
     */
    fun showComplaintError(type: ComplaintType, objectId: String, complaintId: String, reason: String) {
        showContainerSnackbar(BaseR.string.error_server, BaseR.drawable.ic_error, BaseR.string.retry) {
            complaintPresenter.sendComplaint(type, objectId, complaintId, reason)
        }
    }

    /**
     * While scrolling is locked, the video is in full screen. Back then leaves full screen on both
     * the player and the screen instead of closing the activity.
     */
    override fun onBackPressed() {
        if (layoutManager.isScrollEnabled) {
            super.onBackPressed()
        } else {
            youtubePlayer.exitFullScreen()
            exitFullScreen()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Nothing else is set up when the id is empty: the early return also skips the observers
        // and setupWebView.
        super.onCreate(savedInstanceState)
        with(viewBinding) {
            if (blogPostId.isEmpty()) {
                closeScreen()
                return
            }
            // Posts opened from a push are logged once, tagged with this post's id.
            if (fromPush) {
                trackEvent(AnalyticsEvent.PUSH_OPEN.withValues("blog_post_like", blogPostId))
            }
            toolbar.setNavigationOnClickListener { onBackPressed() }
            swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this@BlogPostActivity, BaseR.color.primary))
            // A manual refresh clears isWebClosed, so a closed embed can show again once the post
            // reloads.
            swipeRefresh.setOnRefreshListener {
                isWebClosed = false
                trackEvent(AnalyticsEvent.PTR.asEvent())
                viewModel.refresh(blogPostId)
            }
            // The shared layout manager must be attached here, before full-screen handling or the
            // scroll listeners use it.
            rvContent.layoutManager = layoutManager
            rvContent.adapter = adapter
            rvContent.itemAnimator = null
            // The button starts disabled; the text watcher below enables it once the field holds
            // any non-blank text.
            imgSend.isEnabled = false
            imgSend.setOnClickListener {
                val text = editComment.trimmedText()
                // The trimmed text goes either to a new comment or to the comment being edited,
                // depending on commentMode.
                when (commentMode) {
                    EditMode.WRITE -> commentSender.sendComment(ObjectType.BLOGPOST, blogPostId, text)
                    EditMode.EDIT -> commentSender.saveEditedComment(ObjectType.BLOGPOST, blogPostId, text)
                    else -> Unit
                }
            }
            editComment.addTextChangedListener(TextChangeWatcher().apply {
                onTextChanged { text -> imgSend.isEnabled = !text.isNullOrBlank() }
            })
            // Reports how far into the comments the reader got. The listener removes itself once
            // "full" is reached, so each value is sent once per screen.
            rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Skips scrolls on an empty list, where the position lookup would have nothing
                    // to index.
                    if (adapter.itemCount > 0) {
                        scrollToComment(layoutManager.findLastVisibleItemPosition())
                    }
                    if (isCommentsFullyScrolled()) {
                        recyclerView.removeOnScrollListener(this)
                    }
                }
            })
            // Moves the embed between the docked and mini layouts. isAtTop makes the layout change
            // only when the first visible item crosses position 0: scrolling from 0 to 3 goes
            // mini, and coming back to 0 docks it again.
            rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                private var isAtTop = true

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val firstPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    // After the user closed the embed, it is only revealed while the list is at
                    // its very top and hidden everywhere else.
                    if (isWebClosed) {
                        ltWeb.isInvisible = firstPosition != 0
                        web.isInvisible = firstPosition != 0
                    } else if (firstPosition > 0 && isAtTop) {
                        isAtTop = false
                        setVideoLayout(false)
                    } else if (firstPosition == 0 && !isAtTop) {
                        isAtTop = true
                        setVideoLayout(true)
                    }
                }
            })
            // When the keyboard closes, focus is dropped and, with an empty field, the send button
            // shows only for a post without comments. When it opens, the button shows unless the
            // user is banned.
            KeyboardVisibilityEvent.setEventListener(this@BlogPostActivity) { isOpen ->
                if (!isOpen) {
                    editComment.clearFocus()
                    if (editComment.text.isEmpty()) {
                        imgSend.isVisible = commentCount == 0
                    }
                } else if (authorizedUser?.ban == null) {
                    imgSend.isVisible = isOpen
                }
            }
            // The zero state's retry reloads the post, and its report action logs the text it is
            // given.
            zeroViewHolder = ZeroViewHolder(
                ltZero.root,
                { viewModel.refresh(blogPostId) },
                { text -> trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.withValue(text)) }
            )
            // A successful delete returns the post id to the caller as RESULT_OK and leaves the
            // screen. Without an id, the screen stays open with the progress hidden.
            viewModel.deleteResult.observe(this@BlogPostActivity) { resource ->
                when (resource.status) {
                    LoadState.SUCCESS -> {
                        progressBlock.isVisible = false
                        val id = resource.data?.id ?: return@observe
                        setResult(RESULT_OK, Intent().putExtra("id", id))
                        onBackPressed()
                    }
                    LoadState.ERROR -> {
                        progressBlock.isVisible = false
                        makeToast(this@BlogPostActivity, BaseR.string.error_delete, Toast.LENGTH_SHORT).show()
                    }
                    LoadState.LOADING -> progressBlock.isVisible = true
                    LoadState.EMPTY -> progressBlock.isVisible = false
                    else -> Unit
                }
            }
            // Success with data renders the post and then asks for the pinned ad, whose result
            // rebuilds the list through showPinnedAd. An error that still carries data shows that
            // data without the zero state. An error without data shows the zero state.
            viewModel.blogPost.observe(this@BlogPostActivity) { resource ->
                if (resource != null) {
                    when (resource.status) {
                        LoadState.SUCCESS -> {
                            showLoading(false)
                            swipeRefresh.isRefreshing = false
                            renderZeroState(resource, false)
                            if (resource.data != null) {
                                // The data is cast to BlogEntity and mapped by the view model
                                // before rendering.
                                showBlogPost(viewModel.mapBlog(resource.data as BlogEntity))
                                adsPresenter.loadPinnedAd()
                            }
                        }
                        LoadState.ERROR -> {
                            showLoading(false)
                            swipeRefresh.isRefreshing = false
                            if (resource.data != null) {
                                renderZeroState(resource, false)
                                showBlogPost(viewModel.mapBlog(resource.data as BlogEntity))
                            } else {
                                renderZeroState(resource, true)
                            }
                        }
                        LoadState.LOADING -> {
                            // During pull-to-refresh, the swipe spinner already shows progress, so
                            // the full-screen loader and the zero-state reset are skipped.
                            if (!swipeRefresh.isRefreshing) {
                                showLoading(true)
                                renderZeroState(resource, false)
                            }
                        }
                        else -> showLoading(false)
                    }
                }
            }
            // A successful vote updates the first poll's info in place and redraws that row. The
            // result is also posted on the EventBus for other subscribers of this post's polls.
            viewModel.voteResult.observe(this@BlogPostActivity) { resource ->
                when (resource.status) {
                    LoadState.SUCCESS -> {
                        val entity = resource.data ?: return@observe
                        val result = viewModel.mapPollResult(entity)
                        val position = pollPosition().takeIf { it != -1 }
                        if (position != null) {
                            val poll = adapter.items?.get(position) as PollModel
                            poll.info?.update(result)
                            adapter.notifyItemChanged(position)
                        }
                        EventBus.post(VotePollEvent(blogPostId, result))
                    }
                    LoadState.ERROR -> {
                        // A failed vote resets the poll only if its holder is currently bound; a
                        // poll scrolled off screen keeps its state.
                        val position = pollPosition().takeIf { it != -1 }
                        if (position != null) {
                            val holder = rvContent.findViewHolderForAdapterPosition(position)
                            if (holder != null && holder is NewsPollHolder) {
                                holder.itemView.findViewById<PollGroupView>(ContentR.id.pollGroupView)?.resetVote()
                            }
                        }
                        // The toast appears only when the error has a message.
                        val message = resource.error?.message ?: return@observe
                        makeTextToast(this@BlogPostActivity, message, Toast.LENGTH_SHORT).show()
                    }
                    else -> Unit
                }
            }
            // The send button's initial visibility follows the same rule as with the keyboard
            // closed, unless the loaded user is banned.
            if (authorizedUser?.ban == null) {
                imgSend.isVisible = commentCount == 0
            }
        }
        // Runs after the binding block, so the WebView and its close button are wired only for a
        // valid post id.
        setupWebView()
    }

    /**
     * Every presenter is detached and user observing stops before the WebView is destroyed and
     * super runs, so no callback reaches views that are being torn down.
     */
    override fun onDestroy() {
        complaintPresenter.detach()
        notificationScreen.detach()
        adsPresenter.detach()
        commentSender.detach()
        banUserPresenter.detach()
        reactionController.detach()
        userStateManager.stopObserving()
        viewBinding.web.destroy()
        super.onDestroy()
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        // The app's own name and id are handed to ad setup, and the advertising id is supplied
        // lazily through the lambda, which falls back to an empty string.
        val appId = getString(BaseR.string.app_id)
        val appName = getString(BaseR.string.app_name)
        adsPresenter.init(appName, appId) {
            AdvertisingIdClient.getAdvertisingIdInfo(applicationContext).id ?: ""
        }
        // Loading waits 200 ms after the enter animation, so the first list render does not
        // compete with the transition.
        handler.postDelayed({ viewModel.load(blogPostId) }, 200L)
    }

    /**
     * User observing, ad resume, link binding and the timer all start here and are undone in
     * onStop or onDestroy. Each resume restarts the time count from zero.
     */
    override fun onResume() {
        super.onResume()
        userStateManager.startObserving()
        adBanner?.resume()
        linkOpener.bind()
        startTimer()
        // Syncs the ban flag with the user held at resume time.
        checkUserState()
    }

    /** Keeps the ban flag with the user reloaded on resume: onUserLoaded only ever raises it. */
    private fun checkUserState() = banUserPresenter.setBanned(authorizedUser?.ban != null)

    /**
     * The timer is stopped before the time and reading events are sent, so the reported seconds
     * are final.
     */
    override fun onStop() {
        stopTimer()
        sendTimeEvent()
        sendReadContentEvent()
        adBanner?.pause()
        linkOpener.unbind()
        super.onStop()
    }

    fun onCommentDeleteError(
        show: Boolean,
        objectType: ObjectType,
        newsId: String,
        commentId: String,
        error: Throwable?
    ) {
        // Does nothing unless show is true. Besides logging and routing the error, it always
        // offers a retry that asks for confirmation again.
        if (show) {
            trackEvent(AnalyticsEvent.MESSAGE_TRY.withValues("delete", errorReason(this, error)))
            handleError(
                this,
                error,
                { text -> trackEvent(AnalyticsEvent.ERROR_SERVER.withValue(text)) },
                { trackEvent(AnalyticsEvent.ERROR_NETWORK.asEvent()) },
                { resetCommentLayout() }
            )
            showContainerSnackbar(BaseR.string.error_server, BaseR.drawable.ic_error, BaseR.string.retry) {
                retryDeleteComment(objectType, newsId, commentId)
            }
        }
    }

    /**
     * Only permanent and temporary bans hide the comment input and show the block label. A
     * temporary ban also fills in the end date, formatted from its stored time value.
     */
    fun showBan(ban: UserBan) {
        if (ban.type == BanType.PERMANENT || ban.type == BanType.TEMPORARY) {
            if (ban.type == BanType.TEMPORARY) {
                viewBinding.txtBlockTime.text = getString(
                    CommentsR.string.ban_until,
                    ban.time?.value?.let { it.toLong().toDateText() }
                )
            }
            viewBinding.txtBlockTime.isVisible = true
            viewBinding.layoutComment.isVisible = false
        }
    }

    /**
     * The message is shown as a toast only when it is not null; the visibility flag does not
     * change that.
     */
    fun showMessage(isVisible: Boolean, message: String?) {
        if (message != null) {
            makeTextToast(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Rebuilds the whole adapter list from the model. The model is stored first, so a call made
     * before the screen is started can be replayed later, for example by showPinnedAd.
     */
    fun showBlogPost(newsModel: BlogModel?) {
        currentPost = newsModel
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        if (newsModel != null) {
            setupAdUnit(newsModel)
            val list = ArrayList<Any>()
            // The fixed order is header, optional photo, optional title, the news header and the
            // lead when it does not start with a poll. After those come the content elements,
            // tags, and a status row for published posts only.
            list.add(BlogHeaderModel(newsModel.id, newsModel.author, newsModel.status, newsModel.date))
            if (!newsModel.photo?.url.isNullOrEmpty()) {
                list.add(PhotoLabelModel(newsModel.photo))
            }
            if (newsModel.title.isNotEmpty()) {
                list.add(BlogTitleModel(newsModel.title))
            }
            list.add(NewsHeaderModel(newsModel.title, newsModel.date))
            if (newsModel.lead.isNotNullOrEmpty() && !startsWithPoll(newsModel)) {
                list.add(NewsDescriptionModel(newsModel.lead))
            }
            list.addAll(newsModel.contentElements)
            if (newsModel.tags.isNotEmpty()) {
                list.add(NewsTagModel(newsModel.tags))
            }
            if (newsModel.status == PublicationStatus.PUBLISHED) {
                list.add(
                    NewsStatusModel(
                        newsModel.id,
                        ObjectType.BLOGPOST,
                        newsModel.rating,
                        newsModel.title,
                        newsModel.url,
                        newsModel.userReaction,
                        newsModel.commentsCount
                    )
                )
            }
            // The banner and the ad slots are tied to the post URL.
            list.appendBanner(newsModel.url)
            val pinnedAdPosition = RemoteConfig.pinnedAdPosition()
            val commentItems = ArrayList<Any>()
            commentItems.addAll(newsModel.comments)
            // The pinned ad is inserted among the top comments at the configured index, with both
            // ends allowed. With three comments, 2 puts it before the third and 3 after the last,
            // while 4 or -1 leave it out.
            if (pinnedAdPosition in 0..commentItems.size) {
                val pinnedAd = newsModel.pinnedAd
                if (pinnedAd != null) {
                    commentItems.add(pinnedAdPosition, pinnedAd)
                }
            }
            if (commentItems.isNotEmpty()) {
                list.add(CommentPlaceholder())
                val items = commentItems.toList()
                // The divider is dropped from the last item only when that item is a comment. The
                // answer-count branch below can turn it back on for a comment with one answer.
                if (items.last() is CommentModel) {
                    (items.last() as CommentModel).showDivider = false
                }
                for (item in items) {
                    if (item is CommentModel) {
                        // A deleted top-level comment is shown as a stub without an id.
                        if (item.isDeleted) {
                            list.add(CommentModelStub())
                        } else {
                            list.add(item)
                        }
                        // With 0 answers the comment stands alone. With 1 answer it keeps its
                        // divider and is followed by the child and the reply row. With 2 or more
                        // it loses the divider and gets a CommentPosition, the children and the
                        // reply row. The flag is set after the comment is added, which works
                        // because the list holds the same object.
                        when (item.answersCount) {
                            0 -> Unit
                            1 -> {
                                item.showDivider = true
                                addChildComments(list, item)
                            }
                            else -> {
                                item.showDivider = false
                                addCommentWithChildren(list, item)
                            }
                        }
                    } else {
                        list.add(item)
                    }
                }
                list.add(CommentFooterPlaceholder())
            }
            // The remaining ad slots are inserted into the finished list for the "blog_post"
            // placement.
            Ads.insertAd(list, "blog_post", 0, newsModel.url)
            val embedHtml = adsPresenter.webEmbedHtml()
            // When an embed exists, a placeholder at index 0 shifts every item down by one and
            // reserves room under the floating web view. The embed itself is loaded only while the
            // user has not closed it.
            if (embedHtml != null) {
                list.add(0, FeedPlaceholder())
                if (!isWebClosed) {
                    showWebEmbed(embedHtml)
                }
            }
            // The list is replaced wholesale, and commentCount is resynced from the server count.
            adapter.items = list
            commentCount = newsModel.commentsCount
            // The send button stays visible while text is pending, even when the post already has
            // comments.
            viewBinding.imgSend.isVisible =
                commentCount == 0 || viewBinding.editComment.text.isNotEmpty()
            // Commenting is offered only on published posts and only to users who are not banned.
            viewBinding.layoutComment.isVisible =
                newsModel.status == PublicationStatus.PUBLISHED && authorizedUser?.ban == null
        }
    }

    fun openLogin() {
        startActivity(navigator.loginIntent())
    }

    /**
     * The ban is raised here when the model carries one, but never cleared; clearing is left to
     * checkUserState on resume. A null model shows the placeholder avatar and leaves
     * authorizedUser null.
     */
    fun onUserLoaded(model: UserAuthorizedModel?) {
        authorizedUser = model
        if (model != null) {
            viewBinding.imgAvatar.loadAvatar(model.avatar, model.name)
            val ban = model.ban
            if (ban != null) {
                showBan(ban)
                banUserPresenter.setBanned(true)
            }
        } else {
            viewBinding.imgAvatar.loadAvatarOrPlaceholder(placeholder = BaseR.drawable.ic_avatar_placeholder)
        }
    }

    fun onCommentSent(model: CommentModel) {
        // The local count rises by one, so the keyboard rule stops showing the send button for an
        // empty field.
        commentCount++
        showCommentSentToast()
        viewBinding.editComment.text.clear()
        notificationScreen.checkAccess(FeedType.COMMENT)
        // A reply target in the adapter means the comment goes into that thread. Without one, it
        // is appended at the end of the list.
        val replyTarget = adapter.replyTarget()
        if (replyTarget != null) {
            replaceComment(model, replyTarget)
        } else {
            appendComment(model)
        }
        trackEvent(AnalyticsEvent.MESSAGE.withValue("simple"))
    }

    // The views' callbacks under the names the presenters call them.

    override fun showBanError(isLoadError: Boolean, messageId: Int) {
        // The load flag is passed through, but only the message decides what is shown.
        showMessageRes(isLoadError, messageId)
    }

    override fun showErrorMessage(isLoadError: Boolean, message: String?) = showMessage(isLoadError, message)

    override fun setLoading(loading: Boolean) = showCommentProgress(loading)

    /**
     * The complaint handler's name for the case where sending a reason failed; it shows the retry
     * snackbar.
     */
    override fun sendComplaint(complaintId: String, reason: String) = showComplaintReasonError(complaintId, reason)

    override fun selectComplaintType(objectId: String, complaintType: ComplaintType) =
        showUserComplaintDialog(objectId, complaintType)

    override fun showReaction(typeAction: ActionType, reactModel: ReactModel, reactionType: ReactionType, type: ObjectType, value: Int) =
        onReactionSent(typeAction, reactModel, reactionType, type, value)

    /**
     * dismiss follows a successful complaint, so it shows the confirmation snackbar.
     */
    override fun dismiss() = showComplaintSent()

    /**
     * The first flag means "show the error": onCommentSendError acts only when it is true.
     */
    override fun showSendError(success: Boolean, error: Throwable?, fromMessageId: String?, isChild: Boolean) =
        onCommentSendError(success, error, fromMessageId, isChild)

    /**
     * A fresh pinned ad triggers a full rebuild of the post list.
     */
    override fun refreshAd(ad: CustomAdModel, position: Int) = showPinnedAd(ad, position)

    override fun onTypeSelected(type: FeedType) = showNotificationAccess(type)

    /**
     * The object id is passed on as the id used to roll back the reaction.
     */
    override fun showError(objectId: String, reactionType: ReactionType, error: Throwable, type: ObjectType) =
        onReactionError(objectId, reactionType, error, type)

    /**
     * showComment reports a deleted comment, which is then replaced by a stub.
     */
    override fun showComment(model: CommentModel) = onCommentDeleted(model)

    override fun showEditedComment(comment: CommentModel) = onCommentEdited(comment)

    override fun submitComplaint(type: ComplaintType, objectId: String, complaintId: String, reason: String) =
        showComplaintError(type, objectId, complaintId, reason)

    override fun onDeleteCommentError(success: Boolean, type: ObjectType, id: String, commentId: String, error: Throwable?) =
        onCommentDeleteError(success, type, id, commentId, error)

    /**
     * Actions that need an account open the login screen.
     */
    override fun showLoginRequired() = openLogin()

    override fun showUser(user: UserAuthorizedModel?) = onUserLoaded(user)

    /**
     * A newly created comment is inserted into its thread or appended at the end.
     */
    override fun showAddedComment(comment: CommentModel) = onCommentSent(comment)

    companion object
}
