/*
 * Shows a single news article as one mixed list in a RecyclerView, together with its ads,
 * author-ask block and top comment threads, and the input bar for writing or editing comments.
 * onCreate wires the views and observers, and onEnterAnimationComplete sets up ads and starts the
 * load 200 ms later. Each newsState result goes to showNews, which rebuilds itemsList from the
 * NewsModel and hands it to the adapter. The Koin-injected presenters report results through the
 * view interfaces, and those handlers patch adapter.items in place. Shared fields (news, newsId,
 * currentUser, commentMode, commentCount) tie these paths together, and a per-second timer plus
 * scroll listeners feed analytics between onResume and onStop.
 */
package etalon.sports.ru.news.post

import ads4.Ads
import ads4.AdsPresenter
import ads4.AdsView
import ads4.appendBanner
import alerts.R as AlertsR
import analytics.AnalyticsEvent
import analytics.ScreenRoute
import analytics.errorReason
import android.annotation.SuppressLint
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
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import auth.isAuthorized
import auth.showAuthSnackbar
import app.user.presenter.UserAuthorizedPresenter
import app.user.presenter.UserAuthorizedView
import app.moderation.BanUserPresenter
import app.moderation.BanUserView
import bandi.banModule
import app.navigation.BaseActivity
import app.navigation.IntentFactory
import browser.CustomTabs as BrowserHelper
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import commentdialogs.confirmCommentDelete
import commentdialogs.logCommentsOpen
import app.comment2.CommentModel2 as Comment
import app.comment2.CommentFooterPlaceholder
import app.comment2.CommentPlaceholder
import commentitems.CommentRepliesHeader
import commentitems.CommentReplyFooter
import commentitems.DeletedComment
import app.editing.EditMode
import app.comments.CommentListPresenter
import app.comments.CommentPreviewType
import app.comments.CommentsView
import comments.R as CommentsR
import commentsdi.commentsDataModule
import commentsdi.commentsDomainModule
import commentsdi.commentsViewModule
import app.ui.EventBus
import app.ui.TextChangeWatcher
import app.complaint.ComplaintHandler
import app.complaint.ComplaintPresenter
import app.complaint.ComplaintType
import complaint.R as ComplaintR
import complaintdialog.showComplaintDialog
import app.remoteconfig.RemoteConfig
import app.news3.ImageSize
import content.R as RCT
import app.news3.TweetCache
import app.nativead.AdType
import app.nativead.CustomAdModel
import app.comment.PopupMenuBinder
import etalon.sports.ru.ObjectType
import etalon.sports.ru.api.error.AlreadyExistsErrorException
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.api.error.UnauthenticatedErrorException
import etalon.sports.ru.base.R as BaseR
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.comment.model.CommentModel
import app.blog.model.NewsEntity
import app.blog.model.PollOptionEntity as VoteEntity
import etalon.sports.ru.content.enums.TagTypeEnum
import etalon.sports.ru.content.model.LabelModel
import etalon.sports.ru.content.model.PhotoLabelModel
import etalon.sports.ru.content.ui.poll.PollGroupView
import etalon.sports.ru.extension.copyToClipboard
import etalon.sports.ru.extension.hideKeyboard
import etalon.sports.ru.extension.loadAvatar
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.extension.logError
import etalon.sports.ru.extension.showKeyboard
import etalon.sports.ru.extension.showRoundSnackBar
import etalon.sports.ru.extension.showSnackBar
import etalon.sports.ru.extension.textString
import etalon.sports.ru.extension.toDateString
import etalon.sports.ru.news.R
import etalon.sports.ru.news.databinding.ActivityNewsBinding
import etalon.sports.ru.other.DisableScrollLayoutManager
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import etalon.sports.ru.user.domain.model.UserBan
import vote.event.VotePollEvent as PollVotedEvent
import app.ads.nativead.NativeAdInserter
import app.news.NewsDetailViewModel
import app.comments.adapter.CommentsAdapter
import newsdi.newsModule
import app.news2.NewsHeaderModel
import app.news2.NewsPollHolder
import newsitems.PostFooterPanelModel
import app.news2.PostReactionPanelModel
import newsitems.RelatedLinksModel
import newsitems.TopBlocksModel
import newsitems.WebPlayerPlaceholder
import newsmodel.AdBlock
import newsmodel.AuthorAskItem
import newsmodel.ContentItem
import newsmodel.NewsModel
import newsmodel.PollItem
import newsmodel.TagLinkPayload
import newsmodel.TagPayload
import app.notification.NotificationScreen
import app.notification.NotificationTypeHandler
import notificationsdi.notificationsModule
import notify.NotificationType
import notify.showNotificationDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import reaction2.ReactModel
import reaction.ReactionPresenter
import reaction.ReactionView
import feedback.ActionType
import feedback.ReactionType
import reactionsdi.reactionsDataModule
import reactionsdi.reactionsViewModule
import reactionui.reactionEvent
import reactionui.showCommentReactionError
import reactionui.showContentReactionError
import app.comments2.Resource
import resource.Status
import user.moderation.BanType
import user.moderation.ModeratorRole
import screen.enterImmersive
import screen.exitImmersive
import screen.shareText
import androidx.transition.TransitionManager
import userdi.userDataModule
import userdi.userDomainModule
import userdi.userViewModule
import utils.handleError
import utils.makeToast
import utils.openLink
import errors.ErrorChecks
import learning.MachineLearningPresenter
import zerostate.ZeroStateViewHolder
import kotlin.properties.Delegates

/**
 * Each view interface is met by the overrides in this class; the short overrides at the bottom
 * forward presenter calls to the public show* methods.
 */
class NewsActivity : BaseActivity(),
    UserAuthorizedView,
    BanUserView,
    ComplaintHandler,
    NotificationTypeHandler,
    ReactionView,
    CommentsView,
    AdsView {

    companion object

    /**
     * Assigned only in handlePlayerReady, which is also the only caller that disables scrolling,
     * so onBackPressed reaches this field only after it is set.
     */
    private lateinit var youtubePlayer: YouTubePlayerView
    /**
     * Created in onCreate and used by showErrorState to show or hide the full-screen error state.
     */
    private lateinit var zeroViewHolder: ZeroStateViewHolder
    /**
     * Starts as news.commentsCount in showNews and goes up by one per added comment; when it is
     * non-zero and the editor is empty, the send button is hidden.
     */
    private var commentCount = 0
    /**
     * Reset to zero on each onResume by startTimer and reported by sendTimeEnd on onStop.
     */
    private var elapsedSeconds = 0
    /**
     * Set when the embed's cross is tapped and cleared on pull-to-refresh; while it is true the
     * second scroll listener stops resizing the embed layout.
     */
    private var isWebClosed = false
    /**
     * True from handleAuthorAskSend until showAddedComment clears it; it makes the send result
     * handlers log the author-ask events instead of the ordinary message events.
     */
    private var isAuthorAsking = false
    /**
     * Guard that makes the author-ask "show" event fire at most once per activity instance.
     */
    private var isAuthorAskShown = false
    /**
     * Last model passed to showNews; the custom-ad callbacks set an ad on it and render it again.
     */
    private var news: NewsModel? = null
    private var currentUser: UserAuthorizedModel? = null
    /**
     * Comes from the "id" extra or the URI, then is replaced by news.id in showNews;
     * getScreenParams and the comments presenter's parameters read it.
     */
    private lateinit var newsId: String

    private val viewBinding: ActivityNewsBinding by viewBinding(ActivityNewsBinding::bind, R.id.ltRoot)
    /**
     * Last path segment of the launch URI, or empty when the intent has no data or no segments.
     */
    private val uriNewsId by lazy { intent.data?.pathSegments?.lastOrNull().orEmpty() }
    private val pushOpen by lazy { intent.getBooleanExtra("push", false) }
    /**
     * Its isScrollEnabled flag is turned off for fullscreen video and back on when leaving it;
     * onBackPressed reads it to tell the two states apart.
     */
    private val layoutManager by lazy { DisableScrollLayoutManager(this) }
    /**
     * Inserts native ads into rvContent; resumed and paused with the activity and given its ad
     * unit in setupNativeAd.
     */
    private val contentView: NativeAdInserter? by lazy {
        NativeAdInserter(viewBinding.rvContent, "content", preferences())
    }
    /**
     * Bound in onResume and unbound in onStop, so links opened through it use the accent toolbar
     * colour.
     */
    private val browser by lazy {
        BrowserHelper(this).apply {
            setToolbarColor(ContextCompat.getColor(this@NewsActivity, BaseR.color.accent))
        }
    }
    /**
     * Bound to the edit bar in startEdit; its callback leaves edit mode through cancelEdit with no
     * model.
     */
    private val editPreview by lazy { PopupMenuBinder({ cancelEdit() }) }

    // "start" once the comments are reached, "full" once the last comment is reached
    private var commentScrollPosition by Delegates.observable("") { _, _, newValue ->
        sendTopComments(newValue)
    }
    /**
     * WRITE sends a new comment and EDIT saves the comment whose id and text startEdit gave the
     * presenter; cancelEdit switches back to WRITE.
     */
    private var commentMode = EditMode.WRITE

    private val intentFactory: IntentFactory by inject()
    private val newsViewModel: NewsDetailViewModel by viewModel()
    /**
     * Koin's inject resolves lazily on first access, and the parametersOf block runs at that
     * moment.
     */
    private val complaintPresenter: ComplaintPresenter by inject { parametersOf(this) }
    private val notificationsPresenter: NotificationScreen by inject { parametersOf(this) }
    /**
     * newsId and currentUser are captured on first use of this presenter, so newsId must be
     * assigned before then, and later changes to either field do not reach it.
     */
    private val commentsPresenter: CommentListPresenter by inject {
        parametersOf(this, ObjectType.NEWS, newsId, currentUser)
    }
    private val userPresenter: UserAuthorizedPresenter by inject { parametersOf(this) }
    private val banPresenter: BanUserPresenter by inject { parametersOf(this) }
    private val mlPresenter: MachineLearningPresenter by inject()
    private val reactionPresenter: ReactionPresenter by inject { parametersOf(this) }
    private val mediaPresenter: AdsPresenter by inject { parametersOf(this) }

    /**
     * Cleared and refilled on every showNews call, then assigned to adapter.items.
     */
    private val itemsList = ArrayList<Any>()
    /**
     * Converts 16 dp to pixels; at density 3.0 this gives 48 px of top margin for the full-width
     * embed.
     */
    private val topMargin by lazy { (16 * resources.displayMetrics.density).toInt() }
    /**
     * 24 dp in pixels; at density 3.0 this gives 72 px of top padding for the corner-sized embed.
     */
    private val topPadding by lazy { (24 * resources.displayMetrics.density).toInt() }
    /**
     * Full screen width in pixels taken from the system resources; playerHeight is 0.6 of it, so a
     * 1080 px width gives a 648 px height.
     */
    private val playerWidth by lazy(LazyThreadSafetyMode.NONE) { Resources.getSystem().displayMetrics.widthPixels }
    private val playerHeight by lazy(LazyThreadSafetyMode.NONE) { (playerWidth * 0.6).toInt() }
    /**
     * Runs tickTimer, which posts this same runnable again, so one run keeps the count going until
     * stopTimer removes it.
     */
    private var timerRunnable = Runnable { tickTimer() }

    /**
     * Callbacks are passed by position, so their order must match the CommentsAdapter
     * constructor's parameter order.
     */
    private val adapter: CommentsAdapter = CommentsAdapter(
        this::handleLinkClick,
        this::handleTagClick,
        this::handlePlayerReady,
        { showToolbarAndHideSystemUi() },
        this::handleShowChildComment,
        this::handleCommentExpand,
        this::handleCommentPathClick,
        this::handleComplaintClick,
        this::sendReactionAction,
        this::handleVideoState,
        TweetCache::putTweet,
        TweetCache::getTweet,
        this::handlePollVote,
        this::handleShare,
        this::handleTopicClick,
        this::handleOwnerClick,
        this::handleImageClick,
        { userPresenter.isAuthorized() },
        this::handleUserClick,
        this::startEdit,
        this::deleteComment,
        this::copyComment,
        this::handleMessageOpen,
        this::handleMessageCancel,
        this::isUserMessage,
        this::isModerator,
        this::handleUrlClick,
        this::handleAuthorAskSend,
        { showLoginRequired() },
        {
            // Tapping the comments icon logs the ICON path and opens the full comments screen.
            logCommentsOpen(this, CommentPreviewType.ICON)
            openComments()
        },
        this::handleCustomAdClick,
        this::handleCustomAdShow,
    )

    /**
     * Main-looper handler shared by the screen timer and the delayed first load; stopTimer removes
     * only the timer runnable.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun getLayoutId() = R.layout.activity_news

    /**
     * Reads the lateinit newsId, so calling it (including through trackEvent) before onCreate
     * assigns newsId throws.
     */
    override fun getScreenParams(): Map<String, Any>
        = ScreenRoute.CONTENT_NEWS.params(newsId)

    /**
     * Koin modules that supply the presenters and view model injected above.
     */
    override fun getModules(): List<Module>
        = listOf(
            newsModule,
            commentsViewModule,
            commentsDataModule,
            commentsDomainModule,
            userViewModule,
            userDataModule,
            userDomainModule,
            reactionsViewModule,
            reactionsDataModule,
            notificationsModule,
            banModule,
        )

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = viewBinding

        // The explicit "id" extra wins; otherwise the last URI path segment is used, which may be
        // empty.
        newsId = intent.getStringExtra("id") ?: uriNewsId

        // With no id from either source, close() goes back through onBackPressed.
        if (newsId.isEmpty()) {
            close()
        }

        if (pushOpen) {
            // Launches from a push carry the "push" extra and are logged once in onCreate.
            trackEvent(AnalyticsEvent.PUSH_OPEN.event("news", newsId))
        }

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this, BaseR.color.accent))
        // A pull-to-refresh clears isWebClosed, so the embed layout goes back to resizing on
        // scroll, then reloads the article.
        binding.swipeRefresh.setOnRefreshListener {
            isWebClosed = false
            trackEvent(AnalyticsEvent.PTR.event())
            newsViewModel.refresh(newsId)
        }

        binding.rvContent.layoutManager = layoutManager
        binding.rvContent.adapter = adapter
        // With no item animator, item changes and list replacements redraw without animation.
        binding.rvContent.itemAnimator = null

        // The text watcher below enables the button once the field holds non-blank text; "   "
        // keeps it disabled.
        binding.imgSend.isEnabled = false

        binding.imgSend.setOnClickListener {
            val text = binding.editComment.textString()

            // EDIT sends through editComment, which relies on the id and text that startEdit set
            // on the presenter.
            when (commentMode) {
                EditMode.WRITE -> commentsPresenter.sendComment(ObjectType.NEWS, newsId, text)
                EditMode.EDIT -> commentsPresenter.editComment(ObjectType.NEWS, newsId, text)
            }
        }

        val textChangeWatcher = TextChangeWatcher()
        textChangeWatcher.setOnTextChanged { text: String ->
            binding.imgSend.isEnabled = text.isNotBlank()
        }
        binding.editComment.addTextChangedListener(textChangeWatcher)

        // Feeds the last visible position to onItemScrolled for comment and author-ask analytics,
        // and removes itself once the comments count as fully scrolled.
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Skipped on an empty adapter; onItemScrolled also returns early on position -1.
                if (adapter.itemCount > 0) {
                    onItemScrolled(layoutManager.findLastVisibleItemPosition())
                }

                if (isCommentsFullyScrolled()) {
                    recyclerView.removeOnScrollListener(this)
                }
            }
        })
        // Shrinks the web embed to a corner box once the first visible row is past 0 and restores
        // it at the top; isAtTop makes each switch happen once per crossing, e.g. scrolling to row
        // 3 calls setFullScreen(false) once and returning to row 0 calls setFullScreen(true) once.
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            private var isAtTop = true

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val topPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                if (isWebClosed) {
                    binding.ltWeb.visibility = if (topPosition != 0) View.INVISIBLE else View.VISIBLE
                    binding.web.visibility = if (topPosition != 0) View.INVISIBLE else View.VISIBLE
                } else if (topPosition > 0 && isAtTop) {
                    isAtTop = false
                    setFullScreen(false)
                } else if (topPosition == 0 && !isAtTop) {
                    isAtTop = true
                    setFullScreen(true)
                }
            }
        })

        KeyboardVisibilityEvent.setEventListener(this) { isOpen -> onKeyboardVisibilityChanged(binding, isOpen) }

        // Retry reloads the article; the second callback logs the text from the zero state's
        // notify-us action.
        zeroViewHolder = ZeroStateViewHolder(
            binding.ltZeroState.root,
            { newsViewModel.refresh(newsId) },
            { text: String -> trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.event(text)) }
        )

        // Both observers are bound to this activity's lifecycle, so results are delivered only
        // while it is active.
        newsViewModel.newsState.observe(this) { resource -> handleNewsState(binding, resource) }
        newsViewModel.voteState.observe(this) { resource -> handleVoteResult(binding, resource) }

        setupWebView()
    }

    /**
     * Sets up the web view for the embedded player with JavaScript on and the platform's default
     * clients.
     */
    private fun setupWebView() {
        val binding = viewBinding
        val web = binding.web
        web.webChromeClient = WebChromeClient()
        web.webViewClient = WebViewClient()
        web.settings.javaScriptEnabled = true
        web.visibility = View.VISIBLE

        // Closing hides the embed and its layout, marks it closed and puts the layout back to
        // full-width parameters.
        binding.imgCross.setOnClickListener {
            binding.web.visibility = View.GONE
            binding.ltWeb.visibility = View.GONE

            isWebClosed = true

            setFullScreen(true)
        }

        // An empty listener still makes the layout clickable, so taps on the embed area are
        // consumed instead of reaching the list below.
        binding.ltWeb.setOnClickListener { }
    }

    /**
     * Shows the send button while the keyboard is open; when it closes with an empty field, the
     * button stays only if the article has no comments (for example, 5 comments and an empty field
     * hide it).
     */
    private fun onKeyboardVisibilityChanged(binding: ActivityNewsBinding, isOpen: Boolean) {
        if (!isOpen) {
            binding.editComment.clearFocus()
            if (binding.editComment.text.isEmpty()) {
                binding.imgSend.visibility = if (commentCount == 0) View.VISIBLE else View.GONE
            }
        } else {
            binding.imgSend.visibility = if (isOpen) View.VISIBLE else View.GONE
        }
    }

    /**
     * A null resource is ignored; otherwise the status decides between the spinner, error state
     * and rendered article.
     */
    private fun handleNewsState(binding: ActivityNewsBinding, resource: Resource<out Any>?) {
        if (resource != null) {
            when (resource.status) {
                Status.LOADING -> {
                    // During pull-to-refresh the swipe spinner already shows progress, so the
                    // separate progress layout is not shown.
                    if (!binding.swipeRefresh.isRefreshing) {
                        showProgress(true)
                        showErrorState(resource, false)
                    }
                }

                Status.ERROR -> {
                    showProgress(false)
                    binding.swipeRefresh.isRefreshing = false
                    // An error that still carries data renders that data and hides the error
                    // state; only an error without data shows the zero state.
                    if (resource.data != null) {
                        showErrorState(resource, false)
                        showNews(newsViewModel.mapNews(resource.data as NewsEntity))
                    } else {
                        showErrorState(resource, true)
                    }
                }

                Status.SUCCESS -> {
                    showProgress(false)
                    binding.swipeRefresh.isRefreshing = false
                    showErrorState(resource, false)
                    if (resource.data != null) {
                        showNews(newsViewModel.mapNews(resource.data as NewsEntity))
                        // Ads are requested after every successful render, refreshes included.
                        mediaPresenter.loadAds()
                        mediaPresenter.loadCustomAds()
                    }
                }

                else -> showProgress(false)
            }
        }
    }

    /**
     * Result of a poll vote started in handlePollVote.
     */
    private fun handleVoteResult(binding: ActivityNewsBinding, resource: Resource<VoteEntity>) {
        when (resource.status) {
            Status.ERROR -> {
                // On failure the poll view resets its selection, but only if its holder is
                // currently bound; an off-screen poll gets only the toast.
                val position = pollPosition().takeIf { it != -1 }
                if (position != null) {
                    val holder = binding.rvContent.findViewHolderForAdapterPosition(position)
                    if (holder != null && holder is NewsPollHolder) {
                        holder.itemView.findViewById<PollGroupView>(RCT.id.pollGroup)?.resetVote()
                    }
                }
                resource.error?.message?.let { makeToast(this, it, 0).show() }
            }

            Status.SUCCESS -> {
                // A success without data leaves the list unchanged.
                val entity = resource.data ?: return
                val result = newsViewModel.mapVote(entity)
                pollPosition().takeIf { it != -1 }?.let { position ->
                    val item = (adapter.items ?: emptyList())[position] as PollItem
                    item.voteInfo?.result = result
                    adapter.notifyItemChanged(position)
                }
                // Other EventBus subscribers get the new result keyed by newsId.
                EventBus.post(PollVotedEvent(newsId, result))
            }

            else -> {}
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Scrolling is off only during fullscreen video, where back leaves the player's fullscreen
        // and restores the toolbar instead of leaving the screen.
        if (layoutManager.isScrollEnabled) {
            super.onBackPressed()
        } else {
            youtubePlayer.exitFullScreen()
            showToolbarAndHideSystemUi()
        }
    }

    /**
     * The user is reloaded on every resume, so showUser refreshes the avatar and ban state, and
     * the timer starts again from zero.
     */
    override fun onResume() {
        super.onResume()
        userPresenter.loadUser()
        contentView?.resume()
        browser.bind()
        startTimer()
        trackScreen()
    }

    /**
     * The timer is stopped before its count is sent, so TIME_END reports the final count for this
     * visible period.
     */
    override fun onStop() {
        stopTimer()
        sendTimeEnd()
        sendParagraphEvent()
        contentView?.pause()
        browser.unbind()
        super.onStop()
    }

    /**
     * Every presenter is released and the web view destroyed before the base class tears the
     * activity down.
     */
    override fun onDestroy() {
        banPresenter.destroy()
        mediaPresenter.destroy()
        commentsPresenter.destroy()
        complaintPresenter.destroy()
        mlPresenter.destroy()
        notificationsPresenter.destroy()
        reactionPresenter.destroy()
        userPresenter.destroy()
        viewBinding.web.destroy()
        super.onDestroy()
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        val appId = getString(BaseR.string.app_id)
        val appName = getString(BaseR.string.app_name)
        // The lambda supplies the advertising id to the ads presenter and returns an empty string
        // when the lookup throws or gives no id.
        mediaPresenter.init(appName, appId) {
            var advertisingId = ""
            try {
                val id = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext).id
                if (id != null) {
                    advertisingId = id
                }
            } catch (e: Exception) {
                e.logError()
            }
            advertisingId
        }

        // The first load is posted 200 ms after the enter animation finishes rather than run in
        // onCreate.
        handler.postDelayed({ newsViewModel.load(newsId) }, 200L)
    }

    /**
     * Every event goes out together with this screen's route params, so all analytics carry the
     * news id.
     */
    override fun trackEvent(event: Map<String, Any>) {
        analytics().event(event, getScreenParams())
    }

    fun showProgress(isLoading: Boolean) {
        // Looked up by id each time; when the layout has no such view, the safe call leaves
        // nothing to change.
        val view = findViewById<View>(RCT.id.layoutProgress)
        view?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun setLoading(isLoading: Boolean) {
        showSendProgress(isLoading)
    }

    /**
     * While a comment request runs, a progress view takes the send button's place and the field is
     * locked.
     */
    private fun showSendProgress(isLoading: Boolean) {
        val binding = viewBinding
        binding.progressCreate.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.imgSend.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        binding.editComment.isEnabled = !isLoading
    }

    /**
     * A null text shows nothing; any other text shows a short toast.
     */
    fun showToast(isError: Boolean, text: String?) {
        if (text != null) {
            makeToast(this, text, 0).show()
        }
    }

    override fun showBanError(isBanned: Boolean, message: Int) {
        showToast(isBanned, getString(message))
    }

    /**
     * The stored user feeds isUserMessage, isModerator, the author-ask item and reply footers; a
     * ban locks the input and is recorded on banPresenter, which showNews checks before showing
     * the send button.
     */
    override fun showUser(user: UserAuthorizedModel?) {
        currentUser = user
        if (user != null) {
            viewBinding.imgAvatar.loadAvatar(user.avatar, user.name)
            val ban = user.ban
            if (ban != null) {
                showBanState(ban)
                banPresenter.setBanned(true)
            }
        } else {
            viewBinding.imgAvatar.loadImage(placeholder = BaseR.drawable.ic_avatar_placeholder)
        }
    }

    /**
     * Only permanent and temporary bans change the input bar; every child of layoutComment except
     * the ban label is hidden, along with the send button.
     */
    fun showBanState(ban: UserBan) {
        if (ban.type == BanType.PERMANENT || ban.type == BanType.TEMPORARY) {
            val binding = viewBinding
            if (ban.type == BanType.TEMPORARY) {
                // Only a temporary ban gets the end-date text, formatted from ban.time through
                // toLong().toDateString().
                binding.tvBan.text = getString(
                    CommentsR.string.banned_until,
                    ban.time?.value?.let { it.toLong().toDateString() }
                )
            }
            binding.layoutComment.children.forEach { view ->
                view.visibility = if (view.id == binding.tvBan.id) View.VISIBLE else View.GONE
            }
            binding.imgSend.visibility = View.GONE
        }
    }

    /**
     * Builds the rows in this order: photo label, header, reaction panel, top blocks, content,
     * content ad, related links, footer panel, author ask, banner, then the comment block. The
     * model is stored and the list cleared first, but nothing renders unless the lifecycle is at
     * least STARTED.
     */
    fun showNews(news: NewsModel?) {
        this.news = news
        itemsList.clear()
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        var isSendVisible = true
        // The view is reported only when the adapter holds at most one row, so a refresh of a
        // rendered article does not report it again.
        if (adapter.itemCount <= 1 && news != null) {
            mlPresenter.sendView(news.id, ObjectType.NEWS)
        }
        if (news != null) {
            // The server's id replaces the launch id for later calls.
            newsId = news.id
            setupNativeAd(news)
            val list = itemsList
            val photo = news.photo
            if (photo != null) {
                // The source label needs both the hasSource flag and a non-empty source title.
                val hasSource = news.hasSource && !news.sourceTitle.isNullOrEmpty()
                list.add(PhotoLabelModel(photo, LabelModel(news.isHot, news.isExclusive, hasSource, news.labelText)))
            }
            list.add(NewsHeaderModel(news.title, news.publishedAt))
            list.add(
                PostReactionPanelModel(
                    news.id, ObjectType.NEWS, news.rating, news.title, news.url, news.userReaction, news.commentsCount
                )
            )
            // Top blocks are left out when their first block is a poll.
            if (news.topBlocks.isNotEmpty() && !startsWithPoll(news)) {
                list.add(TopBlocksModel(news.topBlocks))
            }
            list.addAll(news.content)
            news.contentAd?.let { list.add(it) }
            if (news.relatedLinks.isNotEmpty()) {
                list.add(RelatedLinksModel(news.relatedLinks))
            }
            list.add(
                PostFooterPanelModel(
                    news.id, ObjectType.NEWS, news.rating, news.title, news.url, news.userReaction, news.commentsCount
                )
            )
            news.author?.let { list.add(AuthorAskItem(it, news, currentUser)) }
            list.appendBanner(news.url)

            val adPosition = RemoteConfig.getCommentsAdPosition()
            val comments = ArrayList<Any>()
            comments.addAll(news.comments)
            // The ad index may be 0 through comments.size inclusive; with 3 comments, index 3 puts
            // the ad after the last one, while 5 or -1 leaves it out.
            if (adPosition >= 0 && adPosition <= comments.size) {
                news.commentsAd?.let { comments.add(adPosition, it) }
            }
            if (comments.isNotEmpty()) {
                list.add(CommentPlaceholder())
                val commentList = comments.toList()
                // Only a last entry that is a comment loses its divider; a trailing ad is left
                // untouched.
                if (commentList.last() is CommentModel) {
                    (commentList.last() as CommentModel).showDivider = false
                }
                for (item in commentList) {
                    if (item is CommentModel) {
                        // A deleted comment is shown as a placeholder row, but its replies are
                        // still added below it.
                        if (item.isDeleted) {
                            list.add(DeletedComment())
                        } else {
                            list.add(item)
                        }
                        // One reply is shown inline with a reply footer; two or more get a header
                        // row showing the count, then the replies and footer; zero adds nothing.
                        when (item.repliesCount) {
                            0 -> {}
                            1 -> {
                                item.showDivider = true
                                addReplies(list, item)
                            }
                            else -> {
                                item.showDivider = false
                                addRepliesHeader(list, item)
                            }
                        }
                        continue
                    }
                    list.add(item)
                }
                // Comment rows are bracketed by a placeholder and a footer placeholder, and only
                // when there is at least one comment or ad.
                list.add(CommentFooterPlaceholder())
            }
            Ads.insertAd(itemsList, "post", 0, news.url)
            val embedHtml = mediaPresenter.embedHtml
            if (embedHtml != null) {
                // When the ads presenter has embed HTML, a placeholder takes row 0, shifting every
                // other row down by one, and the web view is loaded over it.
                itemsList.add(0, WebPlayerPlaceholder())
                showWebEmbed(embedHtml)
            }
            adapter.items = itemsList
            commentCount = news.commentsCount
            // Send visibility is left alone for banned users; otherwise, with 12 comments and an
            // empty field it is hidden, and with 0 comments it is shown.
            if (!banPresenter.isBanned()) {
                val imgSend = viewBinding.imgSend
                if (commentCount != 0) {
                    if (viewBinding.editComment.text.isEmpty()) {
                        isSendVisible = false
                    }
                }
                imgSend.visibility = if (!isSendVisible) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * The first AdBlock in the content picks the large or regular ad unit by its size; with no
     * AdBlock the inserter's unit is not changed.
     */
    private fun setupNativeAd(news: NewsModel) {
        if (contentView != null) {
            val adBlock = news.content.firstOrNull { it is AdBlock } as AdBlock?
            if (adBlock != null) {
                val adUnit = when {
                    adBlock.size == ImageSize.LARGE -> RemoteConfig.getLargeAdUnit()
                    else -> RemoteConfig.getAdUnit()
                }
                contentView?.setAdUnit(adUnit)
            }
        }
    }

    private fun showWebEmbed(html: String) {
        val binding = viewBinding
        binding.ltWeb.visibility = View.VISIBLE
        binding.web.visibility = View.VISIBLE
        // A fixed base URL is given so relative references inside the embed HTML resolve against
        // it.
        binding.web.loadDataWithBaseURL("https://embed.dugout.com/v3.1", html, "text/html", "UTF-8", null)
    }

    /**
     * Appends the replies and then a reply footer carrying the parent, or a DeletedComment with
     * the parent's id when the parent is deleted.
     */
    private fun addReplies(list: MutableList<Any>, model: CommentModel, position: Int = list.size) {
        list.addAll(model.replies)
        list.add(CommentReplyFooter(currentUser, if (model.isDeleted) DeletedComment(model.id) else model))
    }

    /**
     * Header for threads with two or more replies; the deleted-parent substitution matches
     * addReplies.
     */
    private fun addRepliesHeader(list: MutableList<Any>, model: CommentModel) {
        list.add(CommentRepliesHeader(if (model.isDeleted) DeletedComment(model.id) else model, model.repliesCount))
        addReplies(list, model)
    }

    /**
     * A server error and a network error each get their own state, and the third check takes any
     * error that matched neither; a null error shows nothing.
     */
    private fun showErrorState(resource: Resource<out Any>, isError: Boolean) {
        if (isError) {
            resource.error?.let { error -> if (error is ServerErrorException) { zeroViewHolder.showServerError(error) } }
            resource.error?.let { error -> if (ErrorChecks.isNetworkError(error)) { zeroViewHolder.showNetworkError(error) } }
            resource.error?.let { error -> if (error !is ServerErrorException && !ErrorChecks.isNetworkError(error)) { zeroViewHolder.showError(error) } }
        } else {
            zeroViewHolder.hide()
        }
    }

    /**
     * The analytics event depends on whether the text came from the author-ask block; then
     * handleError sends server, network and auth failures to the three callbacks.
     */
    override fun showSendError(isError: Boolean, error: Throwable?, text: String?, isReply: Boolean) {
        if (isError) {
            if (isAuthorAsking) {
                val reason = if (error is UnauthenticatedErrorException) {
                    "non_auth"
                } else {
                    error?.message ?: ""
                }
                trackEvent(AnalyticsEvent.NEWS_AUTHOR_ASK_SEND_COMMENT_TRY.event(reason))
            } else {
                trackEvent(AnalyticsEvent.MESSAGE_TRY.event(if (isReply) "reply" else "simple", errorReason(this, error)))
            }
            handleError(this, error,
                { message: String ->
                    trackEvent(AnalyticsEvent.ERROR_SERVER.event(message))
                    // The retry action sends the same text again through sendComment.
                    showRetrySnackbar(text, BaseR.string.error_common)
                },
                {
                    trackEvent(AnalyticsEvent.ERROR_NETWORK.event())
                    showRetrySnackbar(text, BaseR.string.error_network)
                },
                { showLoginRequired() }
            )
        }
    }

    fun showDeleteError(
        isError: Boolean,
        objectType: ObjectType,
        newsId: String,
        commentId: String,
        error: Throwable?
    ) {
        // Logged as a "delete" attempt; the retry snackbar is shown whatever kind of error it was.
        if (isError) {
            trackEvent(AnalyticsEvent.MESSAGE_TRY.event("delete", errorReason(this, error)))
            handleError(this, error,
                { text: String -> trackEvent(AnalyticsEvent.ERROR_SERVER.event(text)) },
                { trackEvent(AnalyticsEvent.ERROR_NETWORK.event()) },
                { showLoginRequired() }
            )
            showSnackbar(BaseR.string.error_common, BaseR.drawable.ic_error, BaseR.string.retry) {
                // Retry reopens the confirm dialog rather than deleting at once.
                confirmDeleteComment(objectType, newsId, commentId)
            }
        }
    }

    override fun showReaction(
        typeAction: ActionType,
        react: ReactModel,
        userReaction: ReactionType,
        type: ObjectType,
        count: Int
    ) {
        // Updates the matching row first; a RATE on the article itself may then prompt for news
        // notifications.
        handlePreviewClick(react, userReaction, count)
        if (typeAction == ActionType.RATE && type == ObjectType.NEWS) {
            notificationsPresenter.checkNotification(NotificationType.NEWS)
        }
        // Analytics labels comment reactions "comment" and all others "content".
        trackEvent(reactionEvent(typeAction, react, if (type == ObjectType.COMMENT) "comment" else "content"))
    }

    /**
     * Routes the new reaction to the comment row with that id, or to the article's reaction
     * panels.
     */
    private fun handlePreviewClick(react: ReactModel, userReaction: ReactionType, count: Int) {
        if (react.objectType == ObjectType.COMMENT) {
            adapter.setCommentReaction(userReaction, react.objectId, count)
        } else if (react.objectType == ObjectType.NEWS) {
            adapter.setNewsReaction(userReaction, count)
        }
    }

    /**
     * Shows a comment or content error message, undoes the reaction in the adapter, then lets
     * handleError route the failure.
     */
    fun showReactionError(messageId: String, userReaction: ReactionType, error: Throwable?, type: ObjectType) {
        if (type == ObjectType.COMMENT) {
            showCommentReactionError(this, userReaction, this, error)
        } else {
            showContentReactionError(this, userReaction, this, error)
        }

        clearReactionCache(type, messageId, userReaction)
        handleError(this, error,
            { text: String -> trackEvent(AnalyticsEvent.ERROR_SERVER.event(text)) },
            { trackEvent(AnalyticsEvent.ERROR_NETWORK.event()) },
            { showLoginRequired() }
        )
    }

    /**
     * Undoes the failed reaction in the adapter: for the article by reaction type, for a comment
     * by its id.
     */
    private fun clearReactionCache(type: ObjectType, id: String, userReaction: ReactionType) {
        if (type == ObjectType.NEWS) {
            adapter.revertNewsReaction(userReaction)
        } else if (type == ObjectType.COMMENT) {
            adapter.revertCommentReaction(userReaction, id)
        }
    }

    override fun showServerError(exception: ServerErrorException) {
        // Duplicate submissions get their own snackbar; any other server error falls back to the
        // base class handling.
        if (exception is AlreadyExistsErrorException) {
            viewBinding.ltRoot.showRoundSnackBar(BaseR.string.error_already_exists, BaseR.drawable.ic_error)
        } else {
            super.showServerError(exception)
        }
    }

    /**
     * Called after a successful delete; the row is swapped for a DeletedComment, and a comment no
     * longer in the adapter gets only the snackbar.
     */
    override fun showComment(model: CommentModel) {
        showSnackbar(CommentsR.string.comment_deleted, BaseR.drawable.ic_success)
        val item: Comment? = adapter.findComment(model.id)
        if (item != null) {
            adapter.replaceItem(DeletedComment(), item)
        }
    }

    /**
     * Clearing the field and passing the model to cancelEdit updates the edited row and returns
     * the bar to WRITE mode.
     */
    override fun showEditedComment(model: CommentModel) {
        viewBinding.editComment.text.clear()
        cancelEdit(model)
        trackEvent(AnalyticsEvent.MESSAGE_EDIT.event(model.id))
    }

    /**
     * A reply goes under the comment the adapter marks as replied to; any other new comment goes
     * at the end of the list.
     */
    override fun showAddedComment(model: CommentModel) {
        commentCount++
        showCommentSent()
        viewBinding.editComment.text.clear()
        notificationsPresenter.checkNotification(NotificationType.COMMENT)
        if (isAuthorAsking) {
            trackEvent(AnalyticsEvent.NEWS_AUTHOR_ASK_SEND_COMMENT.event(model.id))
            isAuthorAsking = false
        }
        val repliedComment = adapter.repliedComment
        if (repliedComment != null) {
            insertReply(model, repliedComment)
        } else {
            appendComment(model)
        }
        trackEvent(AnalyticsEvent.MESSAGE.event("simple"))
    }

    /**
     * The reply goes directly after its parent (parent at 10 means reply at 11), and the parent is
     * replaced with a copy whose thread count is one higher; the list then scrolls to its last
     * row.
     */
    private fun insertReply(model: CommentModel, repliedComment: CommentModel) {
        val list: MutableList<Any> = ArrayList()
        list.addAll(adapter.items ?: emptyList())
        val index = list.indexOf(repliedComment) + 1
        model.showDivider = false
        list.add(index, model)
        list[list.indexOf(repliedComment)] = repliedComment.copy(threadCommentsCount = repliedComment.threadCommentsCount + 1)
        adapter.items = list
        viewBinding.rvContent.scrollToPosition(list.lastIndex)
    }

    /**
     * The new comment is appended after every existing row in its own placeholder pair, without a
     * divider.
     */
    private fun appendComment(model: CommentModel) {
        val list = ArrayList<Any>()
        list.addAll(adapter.items ?: emptyList())
        list.add(CommentPlaceholder())
        model.showDivider = false
        list.add(model)
        list.add(CommentFooterPlaceholder())
        adapter.items = list
        viewBinding.rvContent.scrollToPosition(list.lastIndex)
    }

    /**
     * Ignored while the adapter holds an empty list; otherwise the ad is stored on the model and
     * the whole list is rebuilt by showNews.
     */
    fun showContentAd(ad: CustomAdModel, position: Int) {
        val list = adapter.items
        if (list != null && list.isEmpty()) {
            return
        }
        val current = news
        if (current != null) {
            current.contentAd = ad
            showNews(current)
        }
    }

    /**
     * Same pattern as showContentAd, storing the ad that showNews places among the comments.
     */
    fun showCommentsAd(ad: CustomAdModel) {
        val list = adapter.items
        if (list != null && list.isEmpty()) {
            return
        }
        val current = news
        if (current != null) {
            current.commentsAd = ad
            showNews(current)
        }
    }

    /**
     * After confirming the dialog, the matching notification type is enabled; other types show
     * nothing.
     */
    override fun onTypeSelected(type: NotificationType) {
        when (type) {
            NotificationType.NEWS -> {
                showNotificationDialog(this, this, AlertsR.drawable.img_notification_news, "news_like") {
                    notificationsPresenter.setNewsEnabled(true)
                }
            }

            NotificationType.COMMENT -> {
                showNotificationDialog(this, this, AlertsR.drawable.img_notification_comment, "comment") {
                    notificationsPresenter.setCommentsEnabled(true)
                }
            }

            else -> {}
        }
    }

    /**
     * The retry resends the complaint with the same type, ids and reason.
     */
    fun showComplaintError(type: ComplaintType, objectId: String, complaintId: String, reason: String) {
        showSnackbar(BaseR.string.error_common, BaseR.drawable.ic_error, BaseR.string.retry) {
            complaintPresenter.sendComplaint(type, objectId, complaintId, reason)
        }
    }

    fun showComplaintSent() {
        showSnackbar(ComplaintR.string.complaint_sent, BaseR.drawable.ic_success)
    }

    /**
     * Without actionText the snackbar shows just the text and icon, with an empty action.
     */
    private fun showSnackbar(text: Int, icon: Int, actionText: Int? = null, action: () -> Unit = {}) {
        viewBinding.ltContainer.showSnackBar(text, icon, actionText, action)
    }

    private fun showRetrySnackbar(text: String?, message: Int) {
        showSnackbar(message, BaseR.drawable.ic_error, BaseR.string.retry) {
            commentsPresenter.sendComment(ObjectType.NEWS, newsId, text)
        }
    }

    private fun showCommentSent() {
        makeToast(this, CommentsR.string.comment_sent, 0).show()
    }

    /**
     * The keyboard is hidden first so it does not cover the auth snackbar.
     */
    override fun showLoginRequired() {
        hideKeyboard()
        showAuthSnackbar(this, viewBinding.ltContainer, true)
    }

    /**
     * Goes through onBackPressed, so the same fullscreen check applies.
     */
    override fun close() {
        onBackPressed()
    }

    private fun openComments() {
        startActivity(intentFactory.commentsIntent(ObjectType.NEWS, newsId))
    }

    /**
     * Clears the presenter's editing id and text, hides the edit bar and keyboard and restores the
     * send icon; a model given after a successful save also updates its row.
     */
    private fun cancelEdit(model: CommentModel? = null) {
        val binding = viewBinding
        commentsPresenter.setEditingId("")
        commentsPresenter.setEditingText("")
        binding.ltEdit.root.visibility = View.GONE
        commentMode = EditMode.WRITE
        binding.editComment.text.clear()
        hideKeyboard()
        if (model != null) {
            adapter.updateComment(model)
        }
        val imgSend = binding.imgSend
        imgSend.setImageDrawable(ContextCompat.getDrawable(imgSend.context, BaseR.drawable.ic_send))
    }

    /**
     * Opens edit mode: the presenter gets the comment's id and text, the field is filled and
     * focused with the cursor at the end ("abc" puts it at 3), and the send icon becomes a check.
     */
    private fun startEdit(comment: Comment) {
        val binding = viewBinding
        commentsPresenter.setEditingId(comment.id)
        commentsPresenter.setEditingText(comment.text)
        binding.ltEdit.root.visibility = View.VISIBLE
        commentMode = EditMode.EDIT
        editPreview.bind(binding.ltEdit.root, comment)
        val editComment = binding.editComment
        editComment.setText(comment.text)
        editComment.showKeyboard()
        editComment.setSelection(editComment.length())
        val imgSend = binding.imgSend
        imgSend.setImageDrawable(ContextCompat.getDrawable(imgSend.context, BaseR.drawable.ic_check))
    }

    private fun copyComment(comment: Comment) {
        trackEvent(AnalyticsEvent.MESSAGE_COPY.event(comment.id))
        copyToClipboard(comment.text, viewBinding.ltContainer)
    }

    /**
     * Used by the delete retry, which has only ids; deleteComment below takes them from the
     * adapter's comment.
     */
    private fun confirmDeleteComment(type: ObjectType, objectId: String, commentId: String) {
        confirmCommentDelete(this, this, type, commentId) {
            commentsPresenter.deleteComment(type, objectId, commentId)
        }
    }

    private fun deleteComment(comment: Comment) {
        confirmCommentDelete(this, this, comment.objectType, comment.id) {
            commentsPresenter.deleteComment(comment.objectType, comment.objectId, comment.id)
        }
    }

    /**
     * true gives a full-width layout at the top with topMargin and no cross; false gives a
     * playerWidth by playerHeight box at the bottom end with topPadding and the cross shown (at
     * density 3.0 and 1080 px width: 48 px margin, or 1080x648 with 72 px padding).
     */
    private fun setFullScreen(isFullScreen: Boolean) {
        val width: Int
        val height: Int
        val marginTop: Int
        val paddingTop: Int
        val gravity: Int
        if (isFullScreen) {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            marginTop = topMargin
            paddingTop = 0
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        } else {
            width = playerWidth
            height = playerHeight
            paddingTop = topPadding
            marginTop = 0
            gravity = Gravity.BOTTOM or Gravity.END
        }

        // Scroll and click callbacks can still arrive during teardown, so views are not touched
        // once the activity is destroyed.
        if (isDestroyed) return

        val ltWeb = viewBinding.ltWeb
        ltWeb.setPadding(ltWeb.paddingLeft, paddingTop, ltWeb.paddingRight, ltWeb.paddingBottom)
        // The layout change below is animated within the parent.
        TransitionManager.beginDelayedTransition(ltWeb.parent as ViewGroup)
        val params = ltWeb.layoutParams as FrameLayout.LayoutParams
        params.width = width
        params.height = height
        params.setMargins(0, marginTop, 0, 0)
        params.gravity = gravity
        ltWeb.layoutParams = params

        viewBinding.imgCross.visibility = if (isFullScreen) View.GONE else View.VISIBLE
    }

    /**
     * Hides the toolbar, locks scrolling with the player row pinned to the top and enters
     * immersive mode; showToolbarAndHideSystemUi undoes each step.
     */
    private fun hideToolbarAndShowSystemUi(position: Int) {
        viewBinding.toolbar.visibility = View.GONE
        layoutManager.isScrollEnabled = false
        layoutManager.scrollToPositionWithOffset(position, 0)
        enterImmersive(this)
    }

    private fun showToolbarAndHideSystemUi() {
        viewBinding.toolbar.visibility = View.VISIBLE
        layoutManager.isScrollEnabled = true
        exitImmersive(this)
    }

    /**
     * Receives the last visible row. The first visible CommentModel sets "start", and once the
     * last visible row reaches the last CommentModel a later call sets "full"; with comments at
     * rows 20 to 30, row 22 gives "start", 25 changes nothing and 30 gives "full".
     */
    private fun onItemScrolled(position: Int) {
        var lastIndex = -1
        if (position == -1) {
            return
        }
        val items = adapter.items ?: emptyList()
        if (items[position] is CommentModel) {
            if (commentScrollPosition.isNotEmpty()) {
                lastIndex = items.indexOfLast { it is CommentModel }
                if (position >= lastIndex) {
                    commentScrollPosition = "full"
                }
                return
            }
            commentScrollPosition = "start"
        } else if (items[position] is AuthorAskItem && !isAuthorAskShown) {
            // The author-ask event fires once, when the last visible row reaches the last
            // AuthorAskItem.
            lastIndex = items.indexOfLast { it is AuthorAskItem }
            if (position >= lastIndex) {
                trackEvent(AnalyticsEvent.NEWS_AUTHOR_ASK.event("show"))
                isAuthorAskShown = true
            }
        }
    }

    private fun isCommentsFullyScrolled() = commentScrollPosition == "full"

    private fun sendTopComments(position: String) {
        trackEvent(AnalyticsEvent.TOP_COMMENTS.event(position))
    }

    /**
     * Index of the first PollItem in the adapter, or -1 when there is none.
     */
    private fun pollPosition(): Int = (adapter.items ?: emptyList()).indexOfFirst { it is PollItem }

    private fun startsWithPoll(news: NewsModel): Boolean = news.topBlocks.firstOrNull() is PollItem

    private fun isContentElement(item: Any?): Boolean = item is ContentItem

    private fun countContent(): Int = (adapter.items ?: emptyList()).count { isContentElement(it) }

    /**
     * Counts ContentItems in rows before adapter.clampedMaxPosition (end exclusive); with 10 there
     * and four ContentItems in rows 0 to 9, the result is 4.
     */
    private fun countVisibleContent(): Int =
        (adapter.items ?: emptyList()).subList(0, adapter.clampedMaxPosition).count { isContentElement(it) }

    /**
     * Reports how many content rows fell within clampedMaxPosition against the total content rows.
     */
    private fun sendParagraphEvent() {
        trackEvent(AnalyticsEvent.PARAGRAPH.event(countVisibleContent(), countContent()))
    }

    /**
     * Removing a pending tick first keeps two chains from running; running at once counts the
     * first second immediately, so stopping after 2.5 s reports 3.
     */
    private fun startTimer() {
        stopTimer()
        elapsedSeconds = 0
        timerRunnable.run()
    }

    private fun stopTimer() {
        handler.removeCallbacks(timerRunnable)
    }

    private fun sendTimeEnd() {
        trackEvent(AnalyticsEvent.TIME_END.event(elapsedSeconds))
    }

    // Counts the seconds spent on the screen while it is visible
    private fun tickTimer() {
        // The next tick is posted a second later on the main handler and keeps going until
        // stopTimer removes it.
        elapsedSeconds++
        handler.postDelayed(timerRunnable, 1000L)
    }

    private fun handleLinkClick(url: String) {
        trackEvent(AnalyticsEvent.LINK.event(url))
        openLink(this, url)
    }

    private fun handleTagClick(tagId: String, tagTitle: String, tagType: TagTypeEnum, tag: TagPayload?) {
        trackEvent(AnalyticsEvent.TAG_CLICK.event(tagType.analyticsName, tagId))
        // A link payload that opens by id goes to the tag screen by its link id; every other tag
        // opens by id, title and type.
        if (tag is TagLinkPayload && tag.opensById) {
            startActivity(intentFactory.tagByIdIntent(tag.linkId, true))
            return
        }
        startActivity(intentFactory.tagIntent(tagId, tagTitle, tagType))
    }

    /**
     * Keeps the player for onBackPressed, then switches to fullscreen with that row pinned at the
     * top.
     */
    private fun handlePlayerReady(position: Int, player: YouTubePlayerView) {
        youtubePlayer = player
        hideToolbarAndShowSystemUi(position)
    }

    /**
     * Opens the thread of a child comment, passing its parent and own ids.
     */
    private fun handleShowChildComment(child: ChildCommentModel) {
        startActivity(
            intentFactory.commentIntent(child.objectType, child.objectId, child.parentId, child.id, true, true)
        )
    }

    /**
     * hasFocus decides whether the comment screen opens with its input focused.
     */
    private fun handleCommentExpand(comment: Comment, hasFocus: Boolean) {
        startActivity(
            intentFactory.commentIntent(comment.objectType, comment.objectId, comment.id, hasFocusOnEditText = hasFocus)
        )
    }

    private fun handleCommentPathClick(commentPath: CommentPreviewType) {
        logCommentsOpen(this, commentPath)
        openComments()
    }

    private fun handleComplaintClick(type: ComplaintType, newsId: String, commentId: String) {
        // Logged-out users get the auth snackbar instead of the complaint dialog.
        if (!isAuthorized(preferences())) {
            showLoginRequired()
        } else {
            showComplaintDialog(this, this, type, commentId) { reason: String ->
                complaintPresenter.sendComplaint(type, newsId, commentId, reason)
            }
        }
    }

    private fun sendReactionAction(
        typeAction: ActionType,
        type: ObjectType,
        objectId: String,
        userReaction: ReactionType,
        count: Int
    ) {
        // The result comes back through showReaction or showError.
        reactionPresenter.react(typeAction, type, objectId, userReaction, count)
    }

    private fun handleVideoState(state: PlayerConstants.PlayerState) {
        // Only play, pause and end are logged; other player states are ignored.
        when (state) {
            PlayerConstants.PlayerState.PLAYING -> trackEvent(AnalyticsEvent.VIDEO.event("play"))
            PlayerConstants.PlayerState.PAUSED -> trackEvent(AnalyticsEvent.VIDEO.event("pause"))
            PlayerConstants.PlayerState.ENDED -> trackEvent(AnalyticsEvent.VIDEO.event("ended"))
            else -> {}
        }
    }

    /**
     * The vote result comes back through voteState to handleVoteResult.
     */
    private fun handlePollVote(pollId: String, optionId: String, optionName: String) {
        newsViewModel.vote(newsId, pollId, optionId)
        trackEvent(AnalyticsEvent.POLL_VOTE.event(pollId, optionName))
    }

    private fun handleShare(id: String, title: String?, link: String?) {
        trackEvent(AnalyticsEvent.SHARE_NEWS.event(id))
        shareText(this, title, link)
    }

    private fun handleTopicClick(id: String?) {
        // A null topic id is passed on as an empty string.
        startActivity(intentFactory.topicIntent(id ?: "", newsId))
    }

    private fun handleOwnerClick(userId: String) {
        startActivity(intentFactory.profileIntent(userId))
    }

    private fun handleImageClick(link: String?) {
        trackEvent(AnalyticsEvent.LINK_IMAGE.event(link))
        browser.open(link)
    }

    private fun handleUserClick(userId: String) {
        startActivity(intentFactory.userIntent(userId))
    }

    private fun handleMessageOpen(commentId: String) {
        trackEvent(AnalyticsEvent.MESSAGE_OPEN_POPUP.event(commentId))
    }

    private fun handleMessageCancel(commentId: String) {
        trackEvent(AnalyticsEvent.MESSAGE_CANCEL_POPUP.event(commentId))
    }

    /**
     * True when the message's user id equals the current user's id.
     */
    private fun isUserMessage(messageUserId: String?): Boolean = messageUserId == currentUser?.id

    /**
     * False with no user or no roles; true when any role's code matches the comment-moderator
     * code.
     */
    private fun isModerator(): Boolean =
        currentUser?.roles?.any { it.code == ModeratorRole.MODERATOR_COMMENT.code } == true

    private fun handleUrlClick(url: String) {
        browser.open(url)
    }

    private fun handleAuthorAskSend(text: String) {
        // The flag makes the send result handlers log author-ask events for this comment.
        isAuthorAsking = true
        commentsPresenter.sendComment(ObjectType.NEWS, newsId, text)
    }

    private fun handleCustomAdClick(customAd: CustomAdModel) {
        // Clickable-image ads log their label and other ads their URL; the URL is opened in either
        // case, as an empty string when it is null.
        if (customAd.type == AdType.CLICKABLE_IMAGE) {
            trackEvent(AnalyticsEvent.BETTING_CLICK.event("click_image", customAd.label ?: ""))
        } else {
            trackEvent(AnalyticsEvent.BETTING_CLICK.event("pinned_comment", customAd.url ?: ""))
        }
        browser.open(customAd.url ?: "")
    }

    private fun handleCustomAdShow(customAd: CustomAdModel) {
        // Clickable-image ads log their label on show; other ads log only the pinned-comment
        // marker.
        if (customAd.type == AdType.CLICKABLE_IMAGE) {
            trackEvent(AnalyticsEvent.BETTING_CLICKABLE_IMAGE_SHOW.event("click_image", customAd.label ?: ""))
        } else {
            trackEvent(AnalyticsEvent.BETTING_SHOW.event("pinned_comment"))
        }
    }

    // The views' callbacks under the names the presenters call them.

    override fun onDeleteCommentError(success: Boolean, type: ObjectType, id: String, commentId: String, error: Throwable?) =
        showDeleteError(success, type, id, commentId, error)

    /**
     * Forwards a reaction failure to showReactionError with the same arguments.
     */
    override fun showError(objectId: String, reactionType: ReactionType, error: Throwable, type: ObjectType) =
        showReactionError(objectId, reactionType, error, type)

    /**
     * The load flag is passed on; the text alone decides whether a toast appears.
     */
    override fun showErrorMessage(isLoadError: Boolean, message: String?) = showToast(isLoadError, message)

    /**
     * Forwards to showComplaintError, whose snackbar offers to resend the same complaint.
     */
    override fun submitComplaint(type: ComplaintType, objectId: String, complaintId: String, reason: String) =
        showComplaintError(type, objectId, complaintId, reason)

    /**
     * Forwards to showComplaintSent, which shows the success snackbar.
     */
    override fun dismiss() = showComplaintSent()

    /** The ad pinned among the comments. */
    override fun refreshAd(ad: CustomAdModel, position: Int) = showCommentsAd(ad)

    /** The clickable image ad in the article's body. */
    override fun showAd(ad: CustomAdModel) = showContentAd(ad, 0)
}
