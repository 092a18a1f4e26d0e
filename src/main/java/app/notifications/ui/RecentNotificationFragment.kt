/*
 * Shows the user's recent notifications in a swipe-to-refresh list and sends each tap, reaction,
 * complaint and daily-bonus event from that list to injected controllers, other screens and
 * analytics. The presenter loads the data and calls back into the view methods here
 * (showRecentEvents, setLoading, showError, setEmptyVisible). The adapter gets callbacks built
 * from this fragment's private handlers. onViewCreated sets up the list and starts a load,
 * onResume passes the adapter's last notification id to markAsRead and resets the bonus flag,
 * onPause flushes scroll analytics, and onDestroy clears jobs on the four view-bound controllers.
 * Every analytics event goes out with the same screen parameters.
 */
package app.notifications.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import di.modules.AppModules
import di.modules.ViewModules
import etalon.sports.ru.ObjectType
import bd.BonusPage
import bd.BonusItem
import etalon.sports.ru.chat.domain.model.ChatMessageItem
import etalon.sports.ru.comment.model.CommentModel
import app.complaint.ComplaintHandler
import app.complaint.ComplaintType
import app.complaint.ComplaintView
import etalon.sports.ru.complaint.NewsType
import etalon.sports.ru.extension.showNotice
import etalon.sports.ru.extension.toCleanText
import etalon.sports.ru.user.ui.R
import etalon.sports.ru.user.ui.databinding.FragmentRecentNotificationBinding
import etalon.sports.ru.user.ui.domain.model.UserNotification
import app.navigation.BaseFragment
import app.navigation.IntentFactory
import app.chat.viewmodel.chatModule
import app.chat.viewmodel.ChatView
import app.chat.viewmodel.ChatViewModel
import app.comments2.ProgressCallback
import app.dailybonus.ui.DailyBonusPopupController
import customtabs.CustomTabsHelper
import app.errors.checkError
import app.errors.listener.ErrorListener
import app.errors.showErrorDialog
import app.host.ParentHost
import app.zerostate.ZeroStateViewHolder
import base.AppColor
import base.PropertyTracker
import base.RDrawable
import base.R2
import analytics.AnalyticsEvent
import analytics.ScreenRoute
import adapter2.CommentAdapter
import report.showComplaint
import feedback.ActionType
import feedback.ReactionType
import reaction.ReactionPresenter
import reaction.ReactionView
import reactions.reactionEvent
import reactions.showReactionError
import reaction2.ReactModel
import di3.NotificationsModule
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

/**
 * Implements several view interfaces so that each controller injected with parametersOf(this) can
 * call back into this fragment.
 */
class RecentNotificationFragment : BaseFragment(), RecentEventsView, ComplaintHandler, ReactionView, ChatView, PropertyTracker {

    private val viewBinding by viewBinding(FragmentRecentNotificationBinding::bind)

    /**
     * Stays null unless the attached context implements ProgressCallback.
     */
    private var host: ProgressCallback? = null

    /**
     * Stays null unless the parent fragment implements ParentHost; in that case a pull-to-refresh
     * starts without telling a parent.
     */
    private var parentHost: ParentHost? = null

    /**
     * Set to true by showItemDetails and reset to false on every resume; onBonusesScrolled
     * receives it, so the presenter knows whether bonus details were opened during this visit.
     */
    private var dailyPrizeShown: Boolean = false

    /**
     * Koin's inject is lazy, so each of these controllers is built on first use, with this
     * fragment passed in as its view.
     */
    private val likeController by inject<ChatViewModel> { parametersOf(this) }

    private val complaintController by inject<ComplaintView> { parametersOf(this) }

    private val router by inject<IntentFactory>()

    private val presenter by inject<RecentEventsPresenter> { parametersOf(this) }

    private val reactionsController by inject<ReactionPresenter> { parametersOf(this) }

    /**
     * Opens links in a custom tab tinted with the accent colour. It is lazy because
     * requireActivity needs an attached fragment, and it is bound in onResume and unbound in
     * onPause.
     */
    private val progressDialog by lazy {
        CustomTabsHelper(requireActivity()).apply {
            setToolbarColor(ContextCompat.getColor(requireContext(), AppColor.accent))
        }
    }

    /**
     * The callbacks are matched by position, so their order must follow the CommentAdapter
     * constructor. The adapter is created once per fragment, so its items and scroll records
     * survive view recreation.
     */
    private val adapter: CommentAdapter by lazy {
        CommentAdapter(
            ::openComment,
            ::openChat,
            ::openBlogPost,
            ::openNews,
            ::onReportDialog,
            { typeAction, type, objectId, userReaction, position ->
                reactionsController.sendReaction(typeAction, type, objectId, userReaction, position)
            },
            ::openUser,
            {
                // Forwards whatever value the adapter reports with its "notify us" error action.
                trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.buildSingle(it))
            },
            ::onAnalyticsEventNotification,
            ::dailyPrizeClick,
            ::dailyBonusesScrollListener,
            ::dailyBonusesShowListener,
            {
                trackEvent(AnalyticsEvent.NOTIFICATION_SCROLL_VIEW.buildSingle(it))
            },
            { url ->
                progressDialog.openUrl(url)
            }
        )
    }

    /**
     * A getter, so every access wraps the current binding's state container in a new holder; its
     * retry action reloads through the presenter.
     */
    private val stateAdapter: ZeroStateViewHolder
        get() = ZeroStateViewHolder(
            viewBinding.stateContainer.root,
            { loadNotifications() },
            { trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.buildSingle(it)) }
        )

    /**
     * The footer only shows an empty message or hides, so its retry and notify actions do nothing.
     */
    private val footerAdapter: ZeroStateViewHolder
        get() = ZeroStateViewHolder(viewBinding.footerContainer.root, {}, {})

    private val dailyPrizeController by inject<DailyBonusPopupController>()

    override fun getLayoutId(): Int = R.layout.fragment_recent_notification

    override fun onAttach(context: Context) {
        super.onAttach(context)
        host = context as? ProgressCallback
        parentHost = parentFragment as? ParentHost
    }

    /**
     * Cancels each controller's pending jobs before the fragment is destroyed, so none of them
     * calls back into a dead view.
     */
    override fun onDestroy() {
        complaintController.clearJobs()
        presenter.clearJobs()
        likeController.clearJobs()
        reactionsController.clearJobs()
        super.onDestroy()
    }

    /**
     * Sends the rows scrolled past during this visit before the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        trackScrolledItems()
        progressDialog.unbind()
    }

    override fun onResume() {
        super.onResume()
        // On the first resume the adapter may have no last id yet, and then nothing is marked;
        // showRecentEvents calls reloadNotifications again once data arrives.
        reloadNotifications()
        dailyPrizeShown = false
        trackScreen()
        progressDialog.bind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            recycler.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@RecentNotificationFragment.adapter
                // With no item animator, updated rows such as a changed reaction are redrawn
                // without change animations.
                itemAnimator = null
            }
            swipeRefresh.setOnRefreshListener { onRefreshAction() }
            swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), AppColor.accent))
        }
        // Starts the first load as soon as the list exists, so the presenter's callbacks always
        // find a bound view.
        loadNotifications()
    }

    override fun getModules(): List<Module> {
        return listOf(ViewModules.getModule(), AppModules.getModule(), NotificationsModule.getModule(), chatModule)
    }

    private fun onRefreshAction() {
        // Tells the parent that a refresh started before the same load path that the retry button
        // uses runs.
        parentHost?.onRefreshStarted()
        loadNotifications()
    }

    private fun loadNotifications() {
        presenter.load()
    }

    private fun reloadNotifications() {
        // Returns early when the adapter has no last notification id, so markAsRead is never sent
        // without one.
        val lastId = adapter.lastNotificationId() ?: return
        presenter.markAsRead(lastId)
    }

    private fun onAnalyticsEventNotification(item: UserNotification, isReply: Boolean) {
        // For example, a reply on notification "42" is tracked as the pair ("reply", "42"), and
        // any other tap as ("click", "42").
        val action = if (isReply) "reply" else "click"
        trackEvent(AnalyticsEvent.NOTIFICATION.buildPair(action, item.id))
    }

    private fun onReportDialog(
        type: ComplaintType,
        objectId: String,
        complaintId: String
    ) {
        // The complaint text typed by the user is passed through toCleanText before it is sent.
        showComplaint(requireContext(), type, complaintId) { message ->
            complaintController.onComplaintSent(type, objectId, complaintId, message.toCleanText())
        }
    }

    private fun dailyBonusesScrollListener() {
        presenter.onBonusesScrolled(dailyPrizeShown)
    }

    private fun dailyBonusesShowListener() {
        presenter.onBonusesShown()
    }

    private fun dailyPrizeClick(dailyPrizeModel: BonusItem) {
        // Only the bonus day goes to the presenter, which answers through showItemSelected or
        // showPage.
        presenter.onDailyPrizeClick(dailyPrizeModel.day)
    }

    override fun showItemSelected(dailyPrizeModel: BonusItem) {
        dailyPrizeController.showCarousel(dailyPrizeModel, getScreenParams())
    }

    override fun showReaction(
        typeAction: ActionType,
        react: ReactModel,
        userReaction: ReactionType,
        type: ObjectType,
        position: Int
    ) {
        // Updates the row at the given position first, then tracks the reaction with the label
        // "comment" for every object type.
        reactToComment(react, userReaction, position)
        trackEvent(reactionEvent(typeAction, react, "comment"))
    }

    override fun showItemDetails(dailyPrizeModel: BonusItem) {
        dailyPrizeShown = true
        dailyPrizeController.trackSwitch("carousel", dailyPrizeModel, getScreenParams())
    }

    override fun showPage(bonuses: BonusPage, bonusPosition: Int) {
        dailyPrizeController.showBonuses(
            bonuses,
            bonusPosition,
            false,
            requireContext(),
            getScreenParams()
        )
    }

    override fun hideItem(dailyPrizeModel: BonusItem) {
        dailyPrizeController.trackCarouselClick(dailyPrizeModel, getScreenParams())
    }

    override fun showError(messageId: String, userReaction: ReactionType, error: Throwable, type: ObjectType) {
        // Rolls back the reaction already shown for messageId, then shows a reaction-specific
        // error and a general error dialog that reports server and network failures separately.
        updateReaction(messageId, userReaction)
        showReactionError(userReaction, requireContext(), error)
        requireContext().showErrorDialog(
            error,
            { trackEvent(AnalyticsEvent.ERROR_SERVER.buildSingle(it)) },
            { trackEvent(AnalyticsEvent.ERROR_NETWORK.buildNoArg()) }
        )
    }

    override fun openChatMessage(chatId: String, messageId: String, isOwn: Boolean) {
        startActivity(router.getWebViewIntent(chatId, messageId, isOwn))
    }

    override fun showComplaintDialog(
        type: ComplaintType,
        objectId: String,
        complaintId: String,
        reason: String
    ) {
        // The snackbar action sends the same complaint again with the reason it was given.
        showSnackbar(R2.complaintMessage, RDrawable.complaintIcon, R2.complaintAction) {
            complaintController.onComplaintSent(type, objectId, complaintId, reason)
        }
    }

    override fun dismiss() {
        showSnackbar(NewsType.complaintSent, RDrawable.successIcon)
    }

    private fun trackScrolledItems() {
        // Clears the recorded rows after sending them, so a later pause does not report them
        // twice.
        if (adapter.scrolledItems().isNotEmpty()) {
            trackEvent(AnalyticsEvent.SCROLL_VIEW.buildSingle(adapter.scrolledItems()))
            adapter.clearScrolledItems()
        }
    }

    /**
     * During a pull-to-refresh the central progress bar stays hidden. A finished load always stops
     * the refresh spinner, while a starting load leaves the spinner as it is.
     */
    override fun setLoading(isLoading: Boolean) {
        viewBinding.apply {
            if (!swipeRefresh.isRefreshing) {
                progress.isVisible = isLoading
            }
            if (!isLoading) {
                swipeRefresh.isRefreshing = isLoading
            }
        }
    }

    override fun showError(isEmpty: Boolean, throwable: Throwable?) {
        // Errors are ignored during a pull-to-refresh. If the list already has rows, the error is
        // shown inside the list; otherwise the full-screen state view shows it.
        if (viewBinding.swipeRefresh.isRefreshing.not()) {
            if (adapter.items()?.isNotEmpty() == true) {
                showListError(isEmpty, throwable)
            } else {
                showError2(isEmpty, throwable)
            }
        }
    }

    override fun showRecentEvents(notificationList: List<Any>) {
        when {
            // The empty footer appears only for an empty result. The items are still set, so an
            // empty result clears old rows before the last id is marked as read.
            notificationList.isEmpty() -> footerAdapter.showEmpty(getString(R.string.notifications_empty))
            else -> footerAdapter.hide()
        }
        adapter.setItems(notificationList)
        reloadNotifications()
    }

    override fun setEmptyVisible(isVisible: Boolean) {
        // Ignored while refreshing. The empty footer and the event with a count of 0 appear only
        // when the adapter list is empty or was never set.
        if (viewBinding.swipeRefresh.isRefreshing) return
        if (isVisible && adapter.items().isNullOrEmpty()) {
            trackEvent(AnalyticsEvent.NOTIFICATION_UNWATCHED.buildSingle(0))
            footerAdapter.showEmpty(getString(R.string.notifications_empty))
        } else {
            footerAdapter.hide()
        }
    }

    private fun showListError(isEmpty: Boolean, throwable: Throwable?) {
        adapter.showError(isEmpty, throwable)
    }

    private fun updateReaction(messageId: String, userReaction: ReactionType) {
        adapter.revertReaction(userReaction, messageId)
    }

    @Suppress("UNCHECKED_CAST")
    override fun trackProperties(properties: Map<String, Any?>) {
        // Drops entries whose value is null before tracking, so {a=1, b=null} is sent as {a=1}.
        trackEvent(properties.filterValues { it != null } as Map<String, Any>)
    }

    override fun getScreenParams(): Map<String, Any> {
        // Every event from this screen carries the same fixed route parameters.
        return ScreenRoute.PROFILE_NOTIFICATION.buildStatic()
    }

    override fun trackEvent(event: Map<String, Any>) {
        analytics().event(event, getScreenParams())
    }

    private fun showError2(isEmpty: Boolean, throwable: Throwable?) {
        // When isEmpty is true, the error is checked twice: the first listener acts only on
        // network errors and the second only on server errors, so each kind gets its own state
        // view and other errors change nothing. A null throwable leaves the state view as it is.
        if (isEmpty) {
            throwable?.checkError(object : ErrorListener {
                override fun onNetworkError() {
                    stateAdapter.showNetworkError(throwable)
                }

                override fun onServerError() {
                    throwable.message
                }

                override fun onOtherError() {}
            })
            throwable?.checkError(object : ErrorListener {
                override fun onServerError() {
                    throwable.message
                    stateAdapter.showServerError(throwable)
                }

                override fun onOtherError() {}

                override fun onNetworkError() {}
            })
        } else {
            stateAdapter.hide()
        }
    }

    private fun reactToComment(item: ReactModel, reaction: ReactionType, position: Int) {
        // Applies the reaction by object id and position, so the adapter can update that row in
        // place.
        adapter.setReaction(reaction, item.objectID, position)
    }

    private fun openComment(item: CommentModel, isReply: Boolean) {
        // Falls back to the comment id when the comment has no thread id, and passes isReply for
        // both reply flags of the intent.
        startActivity(router.getCommentMiddleScreenIntent(item.objectType, item.threadId ?: item.commentId, item.commentId, item.newsId, isReply, isReply))
    }

    private fun openBlogPost(postId: String) {
        // Starts the blog post for a result with request code 1, then tracks the opened post id.
        startActivityForResult(router.getBlogPostIntent(postId), 1)
        trackEvent(AnalyticsEvent.NOTIFICATION_OPEN_POST.buildSingle(postId))
    }

    private fun openNews(tagId: String) {
        startActivity(router.getNewsScreenIntent(tagId))
        trackEvent(AnalyticsEvent.NOTIFICATION_OPEN_NEWS.buildSingle(tagId))
    }

    private fun openUser(authorId: String) {
        startActivity(router.getTopicIntent(authorId))
    }

    private fun openChat(chat: ChatMessageItem, liked: Boolean) {
        // Sends the chat id, the message id and the liked flag to the chat controller instead of
        // opening a screen.
        likeController.updateMessage(chat.chatId, chat.messageId, liked)
    }

    /**
     * The message, icon and optional argument are resource ids, and the action defaults to doing
     * nothing.
     */
    private fun showSnackbar(message: Int, icon: Int, args: Int? = null, action: () -> Unit = {}) {
        viewBinding.ltRoot.showNotice(message, icon, args, action)
    }
}
