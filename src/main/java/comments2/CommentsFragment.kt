/*
 * Shows one user's comments in a paginated list and routes taps on a comment or its parent post,
 * chat message, reaction or complaint to other screens or presenters. The user id comes from the
 * fragment arguments and is given to the list presenter, which calls back through CommentsView
 * (showComments, showLoading, showLoadingError, showEmptyState). Reaction, complaint and chat
 * presenters report back through their own view callbacks. Analytics events are tagged with this
 * screen's route and user id, and the presenters are detached in onDestroy.
 */
package comments2

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.chat.viewmodel.ChatView
import app.chat.viewmodel.ChatViewModel
import app.chat.viewmodel.getChatModule
import app.comments.di.getCommentDbModule
import app.comments.di.getCommentModule
import app.comments.di.getCommentRepositoryModule
import app.navigation.BaseFragment
import app.navigation.IntentFactory
import adapter2.CommentListAdapter
import analytics.AnalyticsEvent
import analytics.ScreenRoute
import adapter2.visitedCommentIds
import app.comment2.id
import app.comment2.text
import app.navigation.detach
import base.PropertyTracker
import links.setColor
import auth3.startAuthActivityFromFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import chatmodel.ChatMessageItem
import di.modules.getAppModule
import di.modules.getViewModule
import errorhandling.checkAuthError
import errorhandling.checkBlockError
import errorhandling.showError
import etalon.sports.ru.ObjectType
import etalon.sports.ru.base.MessageModel
import etalon.sports.ru.comment.model.BaseCommentModel
import etalon.sports.ru.comment.model.CommentModel
import app.complaint.ComplaintHandler
import app.complaint.ComplaintType
import app.complaint.ComplaintView
import etalon.sports.ru.extension.copyToClipboard
import etalon.sports.ru.extension.hideSoftKeyboard
import etalon.sports.ru.extension.showSnackbarIn
import etalon.sports.ru.extension.toUserMessage
import etalon.sports.ru.user.ui.R
import etalon.sports.ru.user.ui.databinding.FragmentCommentsBinding
import feedback.ActionType
import feedback.ReactionType
import links.LoadingIndicator
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import reaction.ReactionPresenter
import reaction.ReactionView
import reaction2.ReactModel
import reactions.reactionEvent as buildReactionEvent
import reactions.showReactionError
import report.showComplaint
import complaintdi.complaintModule
import zerostate.ZeroStateViewHolder
import androidx.core.content.ContextCompat.getColor as getContextColor
import etalon.sports.ru.base.R as BaseR
import etalon.sports.ru.chat.R as ChatR
import etalon.sports.ru.complaint.R as ComplaintR

class CommentsFragment : BaseFragment(), CommentsView, ComplaintHandler, ReactionView, ChatView, PropertyTracker {

    override fun getLayoutId(): Int
        = R.layout.fragment_comments

    private val viewBinding by viewBinding(FragmentCommentsBinding::bind)

    /**
     * The user id read here is null when the fragment was not built through newInstance, since
     * only newInstance fills the arguments.
     */
    private val listPresenter: ListPresenter by inject {
        parametersOf(
            this@CommentsFragment,
            arguments?.getString(KEY_USER_ID)
        )
    }
    private val presenter: ComplaintView by inject { parametersOf(this@CommentsFragment) }
    private val reactionPresenter: ReactionPresenter by inject { parametersOf(this@CommentsFragment) }
    private val chatRouter: ChatViewModel by inject { parametersOf(this@CommentsFragment) }
    private val navigator: IntentFactory by inject()

    /**
     * Built on each read from the current view binding, so it must only be read after onViewCreated.
     */
    private val snackbarHelper get() = run {
        ZeroStateViewHolder(
            viewBinding.layoutZeroState.root,
            { listPresenter.refresh() },
            { text: String ->
                trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.buildSingle(text))
            }
        )
    }
    /**
     * Lazy, so it is created once per fragment instance on first use and tinted with the accent
     * color. It needs an attached activity, so it must not be touched before then. Its bind and
     * unbind calls follow onResume and onPause.
     */
    private val loadingIndicator by lazy { LoadingIndicator(requireActivity()).apply { setColor(getContextColor(requireContext(), BaseR.color.accent)) } }

    /**
     * The adapter gets plain callbacks instead of references to the presenters. Paging goes to
     * listPresenter.nextPage. Reaction taps go to reactionPresenter, which answers through
     * showReaction or showError below. Links in comment text open through loadingIndicator.
     */
    private val adapter by lazy {
        CommentListAdapter(
            listPresenter::nextPage,
            ::openContentListener,
            ::openContentParentListener,
            ::onReportDialog,
            { typeAction: ActionType, type: ObjectType, objectId: String, userReaction: ReactionType, transition: Int ->
                reactionPresenter.sendReaction(typeAction, type, objectId, userReaction, transition)
            },
            ::copyComment,
            { commentId: String -> trackEvent(AnalyticsEvent.MESSAGE_OPEN_POPUP.buildSingle(commentId)) },
            { commentId: String -> trackEvent(AnalyticsEvent.MESSAGE_CANCEL_POPUP.buildSingle(commentId)) },
            { text: String -> trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.buildSingle(text)) },
            { url: String ->
                loadingIndicator.openUrl(url)
            }
        )
    }

    /**
     * Reading listPresenter.userId here resolves the injected presenter if it was not resolved
     * yet. Every trackEvent call passes these params, so each analytics event carries the profile
     * tab route and the user id.
     */
    override fun getScreenParams(): Map<String, Any>
        = ScreenRoute.PROFILE_USER_TAB.buildPair("comments", listPresenter.userId)

    companion object Factory {

        private const val KEY_USER_ID = "userId"

        // Stores the user id under KEY_USER_ID. listPresenter reads it back when it is first
        // injected.
        fun newInstance(userId: String) =
            CommentsFragment().apply {
                arguments = Bundle().apply { putString(KEY_USER_ID, userId) }
            }
    }

    /**
     * These Koin modules hold the definitions that the injected fields in this class are resolved
     * from.
     */
    override fun getModules(): List<Module>
        = listOf(
            getCommentModule(),
            getCommentDbModule(),
            getCommentRepositoryModule(),
            complaintModule,
            getViewModule(),
            getAppModule(),
            getChatModule()
        )


    private fun copyComment(comment: BaseCommentModel) {
        trackEvent(AnalyticsEvent.MESSAGE_COPY.buildSingle((comment.id)))
        requireContext().copyToClipboard(comment.text, viewBinding.layoutRoot)
    }

    /**
     * Sends every comment id the adapter recorded as visited in one SCROLL_VIEW event, then clears
     * the set, so the next pause reports only ids seen after this one. If nothing was visited, no
     * event is sent.
     */
    private fun clearScrollItems() {
        if (adapter.visitedCommentIds.isNotEmpty()) {
            trackEvent(AnalyticsEvent.SCROLL_VIEW.buildSingle(adapter.visitedCommentIds))
            adapter.visitedCommentIds.clear()
        }
    }

    /**
     * All four presenters are detached before super.onDestroy, while this fragment is still the
     * view they hold.
     */
    override fun onDestroy() {
        reactionPresenter.detach()
        presenter.detach()
        listPresenter.detach()
        chatRouter.detach()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        clearScrollItems()
        loadingIndicator.unbind()
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
        loadingIndicator.bind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            // Pull-to-refresh and the first load both go through listPresenter.refresh. The first
            // load starts once the adapter is attached, so the results have a list to land in.
            swipeRefresh.setOnRefreshListener { listPresenter.refresh() }
            swipeRefresh.setColorSchemeColors(getContextColor(requireContext(), BaseR.color.accent))
            recyclerComments.layoutManager = LinearLayoutManager(requireActivity())
            recyclerComments.adapter = adapter
            (recyclerComments.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        }
        listPresenter.refresh()
    }

    private fun openCommentProfile(
        temp: CommentModel,
        isFavorite: Boolean
    ) {
        // The isFavorite flag is passed to the comment intent in two argument positions.
        startActivity(
            navigator.getCommentIntent(
                temp.commentId,
                temp.postId,
                temp.postType,
                temp.id,
                isFavorite,
                isFavorite
            )
        )
    }

    /**
     * A chat message is sent to chatRouter.updateMessage, and a comment opens the comment screen.
     * For any other type the item id stays empty, but the click event is still tracked with that
     * empty id.
     */
    private fun openContentListener(content: MessageModel, isFavorites: Boolean) {
        val itemId = when (content) {
            is ChatMessageItem -> {
                chatRouter.updateMessage(content.chatId, content.id, isFavorites)
                content.id
            }

            is CommentModel -> {
                openCommentProfile(content, isFavorites)
                content.id
            }

            else -> ""
        }
        trackEvent(AnalyticsEvent.CLICK_COMMENTS_PROFILE.buildPair("comment", itemId))
    }

    /**
     * ChatView callback. The title is ignored, and only the chat id is used to open the chat
     * screen.
     */
    override fun setChatTitle(chatId: String, title: String) {
        startActivity(navigator.getChatIntent(chatId))
    }

    /**
     * Blog posts are opened for a result with request code 1. News opens directly. A chat goes
     * through chatRouter.setChatTitle with the default chat title string. Other object types are
     * only tracked.
     */
    private fun openContentParentListener(itemId: String, objectType: ObjectType) {
        trackEvent(AnalyticsEvent.CLICK_COMMENTS_PROFILE.buildPair("post", itemId))
        when (objectType) {
            ObjectType.BLOGPOST -> startActivityForResult(navigator.getProfileIntent(itemId), 1)
            ObjectType.NEWS -> startActivity(navigator.getNewsScreenIntent(itemId))
            ObjectType.CHAT -> chatRouter.setChatTitle(itemId, getString(ChatR.string.chat_title))
            else -> Unit
        }
    }

    /**
     * Null values are dropped so the map fits trackEvent's non-null value type. For example, {a=1,
     * b=null} is sent as {a=1}.
     */
    override fun trackProperties(properties: Map<String, Any?>) {
        trackEvent(properties.filterValues { it != null }.mapValues { it.value!! })
    }

    override fun trackEvent(event: Map<String, Any>) {
        analytics().event(event, getScreenParams())
    }

    override fun showComments(list: List<Any>) {
        adapter.updateItems(list)
        viewBinding.swipeRefresh.isRefreshing = false
    }

    /**
     * Called when a reaction request succeeds. The adapter updates the item whose id is
     * react.objectID, including its count, using the transition value it passed out with the
     * request.
     */
    override fun showReaction(
        typeAction: ActionType,
        react: ReactModel,
        userReaction: ReactionType,
        type: ObjectType,
        transition: Int
    ) {
        applyReaction(react, userReaction, transition)
        trackEvent(buildReactionEvent(typeAction, react, "comment"))
    }

    /**
     * ChatView callback. Opens a web view intent for the given chat message with the complaint
     * flag.
     */
    override fun updateMessage(chatId: String, messageId: String, complaint: Boolean) {
        startActivity(navigator.getWebViewIntent(chatId, messageId, complaint))
    }

    /**
     * Called when a reaction request fails. The given reaction type is sent back to the adapter
     * for that message, then the reaction-specific error is shown. The generic handler then shows
     * the error too and tracks server and network errors. An auth error goes to hideKeyboard,
     * which also opens the auth screen.
     */
    override fun showError(messageId: String, userReaction: ReactionType, error: Throwable, type: ObjectType) {
        updateReaction(messageId, userReaction)
        showReactionError(userReaction, requireContext(), error)
        requireContext().showError(
            error,
            onServerError = { text -> trackEvent(AnalyticsEvent.ERROR_SERVER.buildSingle(text)) },
            onNetworkError = { trackEvent(AnalyticsEvent.ERROR_NETWORK.buildNoArg()) },
            onAuthError = { hideKeyboard() }
        )
    }

    /**
     * ComplaintHandler callback after a complaint is sent, shown as a confirmation snackbar.
     */
    override fun dismiss() {
        showSnackbar(ComplaintR.string.complaint_sent, BaseR.drawable.ic_done)
    }

    /**
     * While pull-to-refresh is active, its own spinner is the only indicator. Otherwise, a list
     * that already has items shows a progress row at its end, posted so it runs outside the
     * current layout pass, and an empty list uses the full-screen progress view. When loading
     * ends, the refresh spinner is always stopped. For example, a swipe refresh over 20 items
     * shows no extra progress and ends with isRefreshing set to false.
     */
    override fun showLoading(isLoading: Boolean) {
        if (!viewBinding.swipeRefresh.isRefreshing) {
            val shouldSetProgressVisibility = !adapter.items.isNullOrEmpty()
            if (shouldSetProgressVisibility) {
                viewBinding.recyclerComments.post { adapter.setProgressVisible(isLoading) }
            } else {
                viewBinding.progress.isVisible = isLoading
            }
        }
        if (!isLoading) {
            viewBinding.swipeRefresh.isRefreshing = isLoading
        }
    }

    /**
     * The same branching as showLoading: the error shows in the list when it has items, and
     * full-screen otherwise. Nothing is shown while a swipe refresh is running.
     */
    override fun showLoadingError(show: Boolean, error: Throwable?) {
        if (!viewBinding.swipeRefresh.isRefreshing) {
            val shouldSetErrorState = !adapter.items.isNullOrEmpty()
            if (shouldSetErrorState) {
                showErrorInList(show, error)
            } else {
                showError(show, error)
            }
        }
    }

    /**
     * Called when sending a complaint fails. The snackbar's retry action sends the same complaint
     * again through the presenter.
     */
    override fun submitComplaint(
        type: ComplaintType,
        objectId: String,
        complaintId: String,
        reason: String
    ) {
        showSnackbar(BaseR.string.complaint_error, BaseR.drawable.ic_error, BaseR.string.retry) {
            presenter.onComplaintSent(type, objectId, complaintId, reason)
        }
    }

    override fun showEmptyState(show: Boolean) {
        viewBinding.txtEmptyTextComments.isVisible = show
    }

    private fun applyReaction(complaintType: ReactModel, userReaction: ReactionType, transition: Int) {
        adapter.applyReactionWithCount(userReaction, complaintType.objectID, transition)
    }

    private fun updateReaction(messageId: String, objectType: ReactionType) {
        adapter.applyReaction(objectType, messageId)
    }

    /**
     * With no action given, the snackbar has no button and runAction does nothing.
     */
    private fun showSnackbar(
        @StringRes message: Int,
        @DrawableRes iconRes: Int,
        @StringRes action: Int? = null,
        runAction: () -> Unit = {}
    ) {
        viewBinding.layoutRoot.showSnackbarIn(message, iconRes, action, runAction)
    }

    /**
     * When shown, the error is checked for an auth failure and for a block failure, and each match
     * switches the zero-state view to its state. Hiding always resets the zero-state view.
     */
    private fun showError(show: Boolean, error: Throwable?) {
        if (show) {
            error?.checkAuthError { snackbarHelper.showAuthState() }
            error?.checkBlockError {
                snackbarHelper.showErrorState(error)
            }
        } else {
            snackbarHelper.hide()
        }
    }

    private fun showErrorInList(show: Boolean, error: Throwable?) {
        viewBinding.recyclerComments.post {
            adapter.updateErrorState(
                show,
                error
            )
        }
    }

    /**
     * The dialog is opened for the complaint type and postId. The user's chosen message is
     * converted with toUserMessage before it is sent with both ids.
     */
    private fun onReportDialog(countryId: ComplaintType, complaintId: String, postId: String) {
        showComplaint(requireContext(), countryId, postId) { message ->
            presenter.onComplaintSent(countryId, complaintId, postId, message.toUserMessage())
        }
    }

    /**
     * Besides hiding the soft keyboard when an activity is attached, this also starts the auth
     * activity from the root layout.
     */
    private fun hideKeyboard() {
        activity?.let { hideSoftKeyboard(it) }
        startAuthActivityFromFragment(viewBinding.layoutRoot, true)
    }
}
