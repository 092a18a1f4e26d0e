/*
 * Shows a list of comments for one object, picked by object type and news id, or a titled chat
 * thread when thread_title is non-empty. The list supports sort chips, paging in both directions,
 * posting, editing, deleting, reactions, complaints and bans. Row actions in CommentAdapter are
 * lambdas that call presenters injected through Koin with this fragment as their view. The
 * presenters answer through the view interface methods, which rewrite the adapter's list, toggle
 * progress or show snackbars. Arguments come lazily from the bundle that newInstance fills, and
 * onViewCreated sets up the views before it starts the first load. While resumed, a main-thread
 * timer counts seconds, and onPause reports that count; events sent through trackEvent carry
 * params derived from the checked sort chip.
 */
package app.comment

import analytics.AnalyticsEvent
import analytics.AnalyticsProperties
import analytics.describeError
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import auth3.isLoggedIn
import auth3.startAuthActivityFromFragment
import customtabs.CustomTabsHelper
import comments.CommentAdapter
import comments.Direction
import app.comment.di.commentScreenModule
import app.comments.di.getCommentDbModule
import app.comments.di.getCommentModule
import app.comments.CommentListPresenter
import app.comments.CommentSort
import app.comments.CommentsView
import app.complaint.ComplaintPresenter
import app.complaint.ComplaintType
import app.complaint.ComplaintHandler
import app.complaint.R as ComplaintR
import app.editing.EditMode
import errorutils.handleError
import android.widget.Toast
import errors.handle
import complaintdi.complaintModule
import app.moderation.BanUserPresenter
import app.moderation.BanUserView
import app.nativead.CustomAdModel
import app.navigation.BaseFragment
import app.navigation.IntentFactory
import app.ui.TextChangeWatcher
import app.chat.domain.di.ProfileModule
import app.di8.bettingModule
import injection.module as serviceModule
import app.user.presenter.UserAuthorizedPresenter
import app.user.presenter.UserAuthorizedView
import user.moderation.BanType
import user.moderation.ModeratorChecks
import app.zerostate.ZeroStateViewHolder
import base.PropertyTracker
import base.R as BaseR
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import comments.dialog.showDeleteDialog
import app.match.list.ErrorCallback
import etalon.sports.ru.ObjectType
import etalon.sports.ru.api.error.AlreadyExistsErrorException
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.comment.R
import etalon.sports.ru.comment.databinding.FragmentCommentThreadListBinding
import app.comment2.CommentModel2 as BaseCommentModel
import app.comment2.id
import app.comment2.newsId
import app.comment2.objectType
import app.comment2.rating
import app.comment2.text
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.comment.model.CommentModel
import app.comment2.Comment as DeletedCommentModel
import etalon.sports.ru.extension.cleanText
import etalon.sports.ru.extension.copyToClipboard
import etalon.sports.ru.extension.formatDate
import etalon.sports.ru.extension.hideKeyboard
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.extension.logAndReturn
import etalon.sports.ru.extension.setLocked
import etalon.sports.ru.extension.showErrorSnackbar
import etalon.sports.ru.extension.showKeyboard
import etalon.sports.ru.extension.showSnackbar
import etalon.sports.ru.extension.textValue
import etalon.sports.ru.other.CenterLayoutManager
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import etalon.sports.ru.user.domain.model.UserBan
import feedback.ActionType
import feedback.ReactionType
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import reaction.ReactionPresenter
import reaction.ReactionView
import di.modules.AppModules
import di.modules.ViewModules
import reactions.reactionEvent
import reactions.showReactionError
import reaction2.ReactModel
import report.showComplaint

class CommentThreadFragment : BaseFragment(), UserAuthorizedView, ReactionView, ComplaintHandler,
    CommentsView, BanUserView, PropertyTracker {

    /**
     * Set only by showUser, so it stays null until the user presenter answers; the adapter's
     * moderator and ownership checks read it at call time.
     */
    private var authorizedUser: UserAuthorizedModel? = null
    /**
     * Non-null only when the host context implements ChildListCallbacks; otherwise opening a reply
     * thread from a row does nothing.
     */
    private var callbacks: ChildListCallbacks? = null
    /**
     * Seconds counted by tickTimer since the last resetTimer, read by reportTimeSpent when the
     * screen pauses.
     */
    private var timerSeconds: Int = 0

    private val viewBinding by viewBinding(FragmentCommentThreadListBinding::bind)

    /**
     * Built on first access, which is setupRecyclerView or currentItems. The lambdas are passed by
     * position, so their order must match the CommentAdapter constructor. The reaction lambda
     * ignores the row's object type and sends COMMENT on the plain comment screen and CHAT when a
     * thread title is set.
     */
    private val adapter by lazy {
        CommentAdapter(
            ::loadNextData,
            ::loadPreviousData,
            { baseComment: BaseCommentModel, openKeyboard: Boolean ->
                callbacks?.openChildList(baseComment.id, expanded = openKeyboard, title = threadTitle)
            },
            { childComment: ChildCommentModel ->
                callbacks?.openChildList(childComment.parentId, childComment.id, true, true, threadTitle)
            },
            { type: ComplaintType, newsId: String, commentId: String ->
                openComplaint(type, newsId, commentId)
            },
            { typeAction: ActionType, _: ObjectType, objectId: String, userReaction: ReactionType, position: Int ->
                reactionPresenter.sendReaction(
                    typeAction,
                    if (threadTitle.isEmpty()) ObjectType.COMMENT else ObjectType.CHAT,
                    objectId,
                    userReaction,
                    position
                )
            },
            { text: String -> trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.withValue(text)) },
            { userId: String -> startActivity(router.userIntent(userId)) },
            { ModeratorChecks.isCommentModerator(authorizedUser) },
            { userId: String -> startActivity(router.profileIntent(userId)) },
            ::showEdit,
            ::deleteComment,
            ::copyComment,
            { commentId: String -> trackEvent(AnalyticsEvent.MESSAGE_OPEN_POPUP.withValue(commentId)) },
            { commentId: String -> trackEvent(AnalyticsEvent.MESSAGE_CANCEL_POPUP.withValue(commentId)) },
            { messageUserId: String -> ModeratorChecks.isCurrentUser(authorizedUser, messageUserId) },
            { ModeratorChecks.isNewsModerator(authorizedUser) },
            customTabs::openUrl,
            { customAd: CustomAdModel ->
                trackEvent(AnalyticsEvent.BETTING_CLICK.withValues("pinned_comment", customAd.url ?: ""))
                customTabs.openUrl(customAd.url ?: "")
            },
            { _: CustomAdModel -> trackEvent(AnalyticsEvent.BETTING_SHOW.withValue("pinned_comment")) }
        )
    }

    /**
     * A missing argument is logged and replaced by ObjectType.UNKNOWN instead of throwing;
     * requireArguments still throws if the fragment has no bundle at all.
     */
    private val objectType by lazy {
        requireArguments().getParcelable<ObjectType>("object_type")
            ?: logAndReturn("objectType must not be null", ObjectType.UNKNOWN)
    }
    /**
     * A missing news id is logged and falls back to an empty value, which is then passed into the
     * presenter and the analytics params.
     */
    private val newsId by lazy {
        requireArguments().getString("news_id") ?: logAndReturn("newsId must not be null", "")
    }
    /**
     * Falls back to empty when absent; onViewCreated tests the key itself with containsKey, so an
     * absent id never starts the jump-to-message load.
     */
    private val messageId by lazy {
        requireArguments().getString("message_id") ?: ""
    }
    /**
     * Bundle.getBoolean returns false when newInstance did not write the key, which it skips for
     * non-push opens.
     */
    private val isPush by lazy {
        requireArguments().getBoolean("push")
    }
    /**
     * Only read when isPush is true, because newInstance writes push_type only alongside push.
     */
    private val pushType by lazy {
        requireArguments().getString("push_type") ?: logAndReturn("pushType must not be null with push == true", "")
    }
    /**
     * Selects the mode: empty gives the comment screen (default title, oldest chip shown, comment
     * analytics), and non-empty gives the chat thread.
     */
    private val threadTitle by lazy {
        requireArguments().getString("thread_title") ?: ""
    }

    /**
     * Each presenter is resolved lazily on first use and receives this fragment as its view.
     */
    private val userPresenter: UserAuthorizedPresenter by inject { parametersOf(this) }
    private val reactionPresenter: ReactionPresenter by inject { parametersOf(this) }
    private val complaintPresenter: ComplaintPresenter by inject { parametersOf(this) }
    /**
     * The parameters are evaluated once, when presenter is first used, and onViewCreated reaches
     * that point before onResume asks for the current user; a later change to authorizedUser does
     * not reach this presenter.
     */
    private val presenter: CommentListPresenter by inject {
        parametersOf(this, objectType, newsId, authorizedUser)
    }
    private val banPresenter: BanUserPresenter by inject { parametersOf(this) }
    private val router: IntentFactory by inject()

    /**
     * WRITE makes the send button post a new comment and EDIT makes it save an edit. showEdit
     * switches the mode to EDIT and resetEdit switches it back.
     */
    private var editMode = EditMode.WRITE

    /**
     * Bound in onStart and unbound in onStop; links from rows and pinned ads open through it with
     * the primary toolbar color.
     */
    private val customTabs by lazy {
        val helper = CustomTabsHelper(requireContext())
        helper.setToolbarColor(ContextCompat.getColor(requireContext(), BaseR.color.primary))
        helper
    }
    /**
     * Closing the edit panel calls resetEdit with no model, so the field is cleared and the list
     * row is left as it was.
     */
    private val editPanel by lazy { PopupMenuBinder({ resetEdit() }) }
    /**
     * Assigned in onViewCreated; showError(Boolean, Throwable?) uses it, so that callback must not
     * arrive before the view exists.
     */
    private lateinit var zeroState: ZeroStateViewHolder
    /**
     * Assigned in setupRecyclerView and used by scrollToPosition to center a row.
     */
    private lateinit var centerLayoutManager: CenterLayoutManager

    // Counts the seconds spent on the screen while it is resumed
    private var timerTask: Runnable = Runnable { tickTimer() }
    /**
     * Runs on the main looper, so each tick runs on the UI thread and removeCallbacks in stopTimer
     * cancels the pending tick.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * The presenter is called only from the dialog's confirm callback, with the object type and
     * news id taken from the comment itself.
     */
    private fun deleteComment(comment: BaseCommentModel) {
        showDeleteDialog(requireContext(), comment.objectType, comment.id) {
            presenter.deleteComment(comment.objectType, comment.newsId, comment.id)
        }
    }

    /**
     * Chat threads only offer best and newest, so any other checked id is logged and sent as an
     * empty sort value.
     */
    private fun getChatParams() = AnalyticsProperties.CHAT.screenParams(
        when (viewBinding.sortGroup.checkedChipId) {
            R.id.chipBest -> "top"
            R.id.chipNewest -> "newest"
            else -> logAndReturn("Chip not checked or invalid checked id", "")
        },
        newsId
    )

    /**
     * Returns a new list on every call, so the list handed to adapter.setItems is never the
     * adapter's own, which setItems clears and refills before it diffs old against new.
     */
    private fun currentItems(): MutableList<Any> = (adapter.items ?: emptyList()).toMutableList()

    /**
     * Maps the checked chip to the sort label in the screen params; for example, chipOldest gives
     * "oldest".
     */
    private fun getCommentParams() = AnalyticsProperties.COMMENTS.screenParams(
        when (viewBinding.sortGroup.checkedChipId) {
            R.id.chipBest -> "top"
            R.id.chipNewest -> "newest"
            R.id.chipOldest -> "oldest"
            else -> logAndReturn("Chip not checked or invalid checked id", "")
        },
        newsId
    )

    /**
     * Turning off change animations makes in-place row updates, such as reaction counts or edited
     * text, redraw without a cross-fade.
     */
    private fun setupRecyclerView() {
        val recycler = viewBinding.rvComment
        centerLayoutManager = CenterLayoutManager(context, RecyclerView.VERTICAL, false)
        recycler.layoutManager = centerLayoutManager
        recycler.adapter = adapter
        (recycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Pull-to-refresh tracks the PTR event and then reloads from an empty list.
     */
    private fun setupRefresh() {
        viewBinding.swipeRefresh.setColorSchemeResources(BaseR.color.primary)
        viewBinding.swipeRefresh.setOnRefreshListener { onRefresh() }
    }

    private fun onRefresh() {
        trackEvent(AnalyticsEvent.PTR.asEvent())
        refreshData()
    }

    /**
     * Send starts disabled, and the watcher re-checks the length on every text change. Clearing
     * the field after a post or edit therefore disables send again.
     */
    private fun setupInput() = with(viewBinding) {
        imgSend.isEnabled = false
        imgSend.setOnClickListener { onSendClick(this) }
        val watcher = TextChangeWatcher()
        watcher.setOnTextChangedHandler { _, _, _, _ ->
            imgSend.isEnabled = editComment.length() > 0
        }
        editComment.addTextChangedListener(watcher)
    }

    /**
     * The target depends on editMode. In EDIT, showEdit has already given the presenter the
     * comment id through setReplyTo. Any other mode ignores the click.
     */
    private fun onSendClick(binding: FragmentCommentThreadListBinding) {
        when (editMode) {
            EditMode.WRITE ->
                presenter.postComment(objectType, newsId, binding.editComment.textValue())

            EditMode.EDIT ->
                presenter.editComment(objectType, newsId, binding.editComment.textValue())

            else -> Unit
        }
    }

    /**
     * When a message id is given, the newest chip is checked before the listener is attached, so
     * this check does not start a load; onViewCreated then loads around that message. The oldest
     * chip is hidden in chat threads.
     */
    private fun setupChips(hasMessageId: Boolean) {
        if (hasMessageId) {
            viewBinding.sortGroup.check(R.id.chipNewest)
        }
        viewBinding.chipOldest.isVisible = threadTitle.isEmpty()
        viewBinding.sortGroup.setOnCheckedChangeListener { _, checkedId -> onChipChanged(checkedId) }
    }

    /**
     * Every chip change re-tracks the screen with the new sort params and reloads from an empty
     * list; unknown ids do nothing.
     */
    private fun onChipChanged(checkedId: Int) {
        trackScreen()
        when (checkedId) {
            R.id.chipBest -> loadComments(CommentSort.BEST)
            R.id.chipNewest -> loadComments(CommentSort.NEWEST)
            R.id.chipOldest -> loadComments(CommentSort.OLDEST)
        }
    }

    private fun setupToolbar() = with(viewBinding.toolbar) {
        title = if (threadTitle.isEmpty()) getString(R.string.comments_title) else threadTitle
        setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    /**
     * The list is cleared first so rows from the old sort do not stay on screen. With an empty
     * list, showProgress shows the full-screen progress instead of a row loader.
     */
    private fun loadComments(sort: CommentSort) {
        clearList()
        presenter.changeSort(sort)
    }

    private fun loadCommentsAt(messageId: String) {
        presenter.loadNewestComments2(messageId)
    }

    /**
     * The adapter calls this with its edge comment, and the next page is requested from that
     * comment's time and rating.
     */
    private fun loadNextData(model: CommentModel) {
        presenter.loadNextPage(model.time, model.rating)
    }

    /**
     * A scrollState of 0 is RecyclerView.SCROLL_STATE_IDLE, so binding the edge row during a
     * layout with no user scroll requests no page.
     */
    private fun loadPreviousData(model: CommentModel) {
        // Newer comments are only requested while the user scrolls the "newest" list
        if (viewBinding.rvComment.scrollState != 0 && viewBinding.sortGroup.checkedChipId == R.id.chipNewest) {
            presenter.loadOlderComments(model.time)
        }
    }

    /**
     * The three lambdas handle the three outcomes: a server error is tracked with its text, a
     * network error is tracked, and an auth error opens login.
     */
    private fun showError(error: Throwable) {
        requireActivity().handle(
            error,
            { text: String -> trackEvent(AnalyticsEvent.ERROR_SERVER.withValue(text)) },
            { trackEvent(AnalyticsEvent.ERROR_NETWORK.asEvent()) },
            { showAuthRequired() }
        )
    }

    /**
     * A guest is sent to login. A logged-in user gets the complaint dialog, and the typed message
     * is passed through cleanText before it goes to the presenter.
     */
    private fun openComplaint(type: ComplaintType, objectId: String, commentId: String) {
        if (!isLoggedIn(preferences())) {
            showAuthRequired()
        } else {
            showComplaint(requireContext(), type, commentId) { message: String ->
                complaintPresenter.onComplaintSent(type, objectId, commentId, message.cleanText())
            }
        }
    }

    /**
     * The keyboard is hidden before the auth screen opens so it does not stay over that screen.
     */
    private fun showAuthRequired() {
        requireActivity().hideKeyboard()
        startAuthActivityFromFragment(viewBinding.ltRoot, true)
    }

    /**
     * Calling run directly counts the first second at once and schedules the next tick. For
     * example, a screen resumed for 2.5 seconds ticks at 0, 1 and 2 and reports 3.
     */
    private fun resetTimer() {
        timerSeconds = 0
        timerTask.run()
    }

    private fun stopTimer() {
        handler.removeCallbacks(timerTask)
    }

    /**
     * The value is read into a local before it is tracked; a count of zero is not sent.
     */
    private fun reportTimeSpent() {
        val timeSpent = timerSeconds
        if (timeSpent > 0) {
            trackEvent(AnalyticsEvent.TIME_END.withValue(timeSpent))
        }
    }

    private fun refreshData() {
        clearList()
        presenter.refreshComments()
    }

    /**
     * Each tick reposts itself one second later, so counting continues until stopTimer removes the
     * pending tick.
     */
    private fun tickTimer() {
        timerSeconds++
        handler.postDelayed(timerTask, 1000L)
    }

    /**
     * With replace the payload becomes the whole list; otherwise it is appended to a copy of the
     * current rows. For example, 20 rows plus a page of 20 gives 40.
     */
    private fun updateList(payload: List<Any>, replace: Boolean) {
        val list: MutableList<Any> = if (replace) ArrayList() else currentItems()
        list.addAll(payload)
        adapter.setItems(list)
    }

    /**
     * The presenter receives the comment id and its current text before the panel and field are
     * filled for editing.
     */
    private fun showEdit(comment: BaseCommentModel) {
        editMode = EditMode.EDIT
        presenter.setReplyTo(comment.id)
        presenter.setLastText(comment.text)
        applyEditState(comment, viewBinding.ltEdit.root, viewBinding.editComment, viewBinding.imgSend)
    }

    /**
     * The new comment goes at the first visible index that holds a CommentModel. If no row is
     * visible (index -1) or no visible row is a comment, it goes to index 0. For example, with
     * rows 3 to 9 visible and row 3 not a comment, it is inserted at 4, the old row 4 moves to 5,
     * and the list then scrolls to center row 4.
     */
    private fun insertComment(model: CommentModel?) {
        if (model != null) {
            val recycler = viewBinding.rvComment
            var position = 0
            val recyclerLayoutManager = recycler.layoutManager
            val recyclerAdapter = recycler.adapter
            if (recyclerLayoutManager is LinearLayoutManager && recyclerAdapter is AsyncListDifferDelegationAdapter<*>) {
                val firstVisible = recyclerLayoutManager.findFirstVisibleItemPosition()
                val lastVisible = recyclerLayoutManager.findLastVisibleItemPosition()
                val visibleItems = recyclerAdapter.items?.toList() ?: emptyList()
                // The new comment takes the place of the first visible comment
                for (index in firstVisible..lastVisible) {
                    if (index == -1) {
                        break
                    }
                    if (visibleItems[index] is CommentModel) {
                        position = index
                        break
                    }
                }
            }
            val items = adapter.items?.toMutableList()?.apply { add(position, model) }
            adapter.setItems(items ?: emptyList())
            scrollToPosition(position)
        }
    }

    /**
     * Fills the field with the comment's text, puts the caret at the end and swaps the send icon
     * for a done icon.
     */
    private fun applyEditState(comment: BaseCommentModel, editLayout: View, editText: EditText, indicatorView: ImageView) {
        editPanel.bind(editLayout, comment)
        editLayout.visibility = View.VISIBLE
        editText.setText(comment.text)
        editText.showKeyboard()
        editText.setSelection(editText.length())
        indicatorView.setImageDrawable(ContextCompat.getDrawable(viewBinding.imgSend.context, BaseR.drawable.ic_done))
    }

    private fun clearList() {
        adapter.setItems(emptyList())
    }

    private fun showSnackbar(message: Int, icon: Int, actionText: Int? = null, action: () -> Unit = {}) {
        viewBinding.ltRoot.showSnackbar(message, icon, actionText, action)
    }

    /**
     * Reverses applyEditState: hides the panel, empties the field, hides the keyboard and restores
     * the send icon.
     */
    private fun resetEditState(editLayout: View, editText: EditText, indicatorView: ImageView) {
        editLayout.visibility = View.GONE
        editText.text.clear()
        requireActivity().hideKeyboard()
        indicatorView.setImageDrawable(ContextCompat.getDrawable(viewBinding.imgSend.context, BaseR.drawable.ic_send))
    }

    /**
     * showEditedComment passes the saved model so its row is refreshed. The edit panel's close
     * action passes nothing, so no row changes.
     */
    private fun resetEdit(model: CommentModel? = null) {
        editMode = EditMode.WRITE
        presenter.setReplyTo("")
        presenter.setLastText("")
        if (model != null) {
            adapter.updateComment(model)
        }
        resetEditState(viewBinding.ltEdit.root, viewBinding.editComment, viewBinding.imgSend)
    }

    /**
     * Retry always calls postComment with the text that failed; with null text, retry does
     * nothing.
     */
    private fun showRetrySnackbar(text: String?, message: Int) {
        showSnackbar(message, BaseR.drawable.ic_error, BaseR.string.retry) {
            if (text != null) {
                presenter.postComment(objectType, newsId, text)
            }
        }
    }

    /**
     * The scroll is posted so it runs on a later main-loop pass instead of inside the caller's
     * list update.
     */
    private fun scrollToPosition(position: Int) {
        viewBinding.rvComment.post {
            centerLayoutManager.smoothScrollToCenter(viewBinding.rvComment, position) {}
        }
    }

    private fun copyComment(comment: BaseCommentModel) {
        trackEvent(AnalyticsEvent.MESSAGE_COPY.withValue(comment.id))
        requireContext().copyToClipboard(comment.text)
        showSnackbar(BaseR.string.copied, BaseR.drawable.ic_success)
    }

    /**
     * Used by the delete retry snackbar, so a retry asks for confirmation again before calling the
     * presenter.
     */
    private fun confirmObjectDelete(objectType: ObjectType, newsId: String, commentId: String) {
        showDeleteDialog(requireContext(), objectType, commentId) {
            presenter.deleteComment(objectType, newsId, commentId)
        }
    }

    /**
     * Resolves the string resource and hands it to showErrorMessage, which shows it as a toast.
     */
    override fun showBanError(needRetry: Boolean, stringId: Int) {
        showErrorMessage(needRetry, getString(stringId))
    }

    /**
     * While posting, a progress indicator takes the send button's place. isInvisible keeps the
     * button's space in the layout, and the input is locked.
     */
    override fun setLoading(loading: Boolean) {
        with(viewBinding) {
            progressCreate.isVisible = loading
            imgSend.isInvisible = loading
            editComment.setLocked(loading)
        }
    }

    /**
     * A full load replaces every row, while showMoreComments appends a page to the current rows.
     */
    override fun showComments(payload: List<Any>) {
        updateList(payload, true)
    }

    override fun showMoreComments(payload: List<Any>) {
        updateList(payload, false)
    }

    override fun getLayoutId(): Int = R.layout.fragment_comment_thread_list

    /**
     * After the rows are replaced, the list scrolls to the row whose id matches the message id
     * from the arguments.
     */
    override fun showChildComments(payload: List<Any>) {
        updateList(payload, true)
        scrollToPosition(adapter.indexOfComment(messageId))
    }

    /**
     * Updates the reaction and its count in the row at the given position, then tracks the
     * reaction as a comment event.
     */
    override fun showReaction(
        typeAction: ActionType,
        react: ReactModel,
        userReaction: ReactionType,
        type: ObjectType,
        position: Int
    ) {
        adapter.updateReactionWithCount(userReaction, react.objectID, position)
        trackEvent(reactionEvent(typeAction, react, "comment"))
    }

    /**
     * Shows the confirmation snackbar once a complaint has gone through.
     */
    override fun dismiss() {
        showSnackbar(ComplaintR.string.complaint_sent, BaseR.drawable.ic_success)
    }

    /**
     * The edit attempt is tracked even when error is null, and only a non-null error is routed to
     * showError.
     */
    override fun onEditCommentError(show: Boolean, error: Throwable?) {
        if (show) {
            trackEvent(AnalyticsEvent.MESSAGE_TRY.withValues("edit", requireContext().describeError(error)))
            if (error != null) {
                showError(error)
            }
        }
    }

    /**
     * The zero state only changes when the list is empty, so a failed page load leaves the loaded
     * rows in place. The first pass shows the network state and the second shows the server state;
     * unknown errors show nothing. show == false hides the zero state.
     */
    override fun showError(show: Boolean, error: Throwable?) {
        if (show) {
            if (currentItems().isEmpty()) {
                if (error != null) {
                    handleError(error, object : ErrorCallback {
                        override fun onNetworkError() {
                            zeroState.showNetworkError(error)
                        }

                        override fun onServerError() {
                            error.message
                        }

                        override fun onUnknownError() {}
                    })
                }
                if (error != null) {
                    handleError(error, object : ErrorCallback {
                        override fun onServerError() {
                            error.message
                            zeroState.showServerError(error)
                        }

                        override fun onUnknownError() {}

                        override fun onNetworkError() {}
                    })
                }
            }
        } else {
            zeroState.hide()
        }
    }

    /**
     * The attempt is tagged "reply" or "simple". Server and network errors each offer a retry
     * snackbar that reposts the same text, and an auth error opens login.
     */
    override fun showSendError(show: Boolean, error: Throwable?, text: String?, isReply: Boolean) {
        if (show) {
            trackEvent(
                AnalyticsEvent.MESSAGE_TRY.withValues(
                    if (isReply) "reply" else "simple",
                    requireContext().describeError(error)
                )
            )
            requireActivity().handle(
                error,
                { message: String ->
                    trackEvent(AnalyticsEvent.ERROR_SERVER.withValue(message))
                    showRetrySnackbar(text, BaseR.string.error_something_wrong)
                },
                {
                    trackEvent(AnalyticsEvent.ERROR_NETWORK.asEvent())
                    showRetrySnackbar(text, BaseR.string.error_network)
                },
                { showAuthRequired() }
            )
        }
    }

    /**
     * Screen params follow the mode: comment params when there is no thread title, chat params
     * otherwise.
     */
    override fun getScreenParams(): Map<String, Any> =
        if (threadTitle.isEmpty()) getCommentParams() else getChatParams()

    /** The dialogs' events go out with this screen's params, like the screen's own events. */
    override fun trackProperties(properties: Map<String, Any?>) {
        // Null values are dropped first, so every remaining value fits the non-null map type the
        // cast claims.
        @Suppress("UNCHECKED_CAST")
        trackEvent(properties.filterValues { it != null } as Map<String, Any>)
    }

    /**
     * Each event is sent with the current screen params, which depend on the checked sort chip at
     * the moment of the call.
     */
    override fun trackEvent(event: Map<String, Any>) {
        analytics().event(event, getScreenParams())
    }

    /**
     * Shows the reaction error, hands the reaction back to the adapter for that message, and then
     * routes the error the same way as showError(Throwable).
     */
    override fun showError(messageId: String, userReaction: ReactionType, error: Throwable, type: ObjectType) {
        showReactionError(userReaction, requireContext(), error)
        adapter.updateReaction(userReaction, messageId)
        requireActivity().handle(
            error,
            { text: String -> trackEvent(AnalyticsEvent.ERROR_SERVER.withValue(text)) },
            { trackEvent(AnalyticsEvent.ERROR_NETWORK.asEvent()) },
            { showAuthRequired() }
        )
    }

    /**
     * A duplicate comment gets its own snackbar; every other server error goes to the base
     * handling.
     */
    override fun showServerError(exception: ServerErrorException) {
        if (exception is AlreadyExistsErrorException) {
            viewBinding.ltRoot.showErrorSnackbar(BaseR.string.comment_already_exists, BaseR.drawable.ic_error)
        } else {
            super.showServerError(exception)
        }
    }

    /**
     * After a delete, the comment's row is swapped for a DeletedCommentModel with the same id. If
     * the row is not loaded, only the snackbar appears.
     */
    override fun showComment(model: CommentModel) {
        showSnackbar(R.string.comment_deleted, BaseR.drawable.ic_success)
        val comment = adapter.findComment(model.id)
        if (comment != null) {
            adapter.replaceComment(DeletedCommentModel(model.id), comment)
        }
    }

    /**
     * The field is cleared before resetEdit, and the saved model is passed on so its row shows the
     * new text.
     */
    override fun showEditedComment(model: CommentModel) {
        trackEvent(AnalyticsEvent.MESSAGE_EDIT.withValue(model.id))
        viewBinding.editComment.text.clear()
        resetEdit(model)
    }

    /**
     * Offers a retry that resends the same complaint, with the same type, ids and reason.
     */
    override fun submitComplaint(type: ComplaintType, objectId: String, complaintId: String, reason: String) {
        showSnackbar(BaseR.string.error_something_wrong, BaseR.drawable.ic_error, BaseR.string.retry) {
            complaintPresenter.onComplaintSent(type, objectId, complaintId, reason)
        }
    }

    /**
     * A safe cast leaves callbacks null for hosts that do not implement ChildListCallbacks.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        callbacks = context as? ChildListCallbacks
    }

    /**
     * Pending presenter jobs are cancelled and the user presenter is disposed before the base
     * class is destroyed.
     */
    override fun onDestroy() {
        presenter.clearJobs()
        complaintPresenter.clearJobs()
        reactionPresenter.clearJobs()
        userPresenter.dispose()
        super.onDestroy()
    }

    /**
     * The timer is stopped before the count is read, so no tick can change the value while it is
     * reported.
     */
    override fun onPause() {
        super.onPause()
        stopTimer()
        reportTimeSpent()
    }

    /**
     * Each resume tracks the screen, restarts the count from zero and reloads the current user, so
     * ban and moderator state refresh.
     */
    override fun onResume() {
        super.onResume()
        trackScreen()
        resetTimer()
        userPresenter.loadCurrentUser()
    }

    override fun onStart() {
        super.onStart()
        customTabs.bind()
    }

    override fun onStop() {
        customTabs.unbind()
        super.onStop()
    }

    /**
     * The zero state's retry reloads through refreshData. hasMessageId tests whether the key is
     * present, not its value, and newInstance writes the key only for a non-null id. The views are
     * set up before the first load so that the chips, adapter and input exist when results arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        zeroState = ZeroStateViewHolder(viewBinding.containerError.root, ::refreshData) { text: String ->
            trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.withValue(text))
        }
        val hasMessageId = requireArguments().containsKey("message_id")

        setupToolbar()
        setupChips(hasMessageId)
        setupRefresh()
        setupRecyclerView()
        setupInput()

        if (isPush) {
            trackEvent(
                AnalyticsEvent.PUSH_OPEN.withValues(
                    pushType,
                    messageId
                )
            )
        }

        if (hasMessageId) {
            loadCommentsAt(messageId)
        } else {
            loadComments(CommentSort.BEST)
        }
    }

    /**
     * Only permanent and temporary bans change the UI. A temporary ban fills in the end date,
     * while a permanent one keeps the layout's text. Every child of layoutComment except tvBan is
     * then hidden, which removes the input.
     */
    fun showUserBan(ban: UserBan) {
        if (ban.type == BanType.PERMANENT || ban.type == BanType.TEMPORARY) {
            if (ban.type == BanType.TEMPORARY) {
                viewBinding.tvBan.text = getString(
                    R.string.comment_ban_until,
                    ban.value?.until?.let { it.toLong().formatDate() }
                )
            }

            // Make all elements invisible, except ban element
            viewBinding.layoutComment.children.forEach { it.isVisible = it.id == viewBinding.tvBan.id }
        }
    }

    /**
     * Tracks the failed delete, routes a non-null error, and offers a retry that goes back through
     * the confirmation dialog.
     */
    override fun onDeleteCommentError(
        show: Boolean,
        objectType: ObjectType,
        newsId: String,
        commentId: String,
        error: Throwable?
    ) {
        if (show) {
            trackEvent(AnalyticsEvent.MESSAGE_TRY.withValues("delete", requireContext().describeError(error)))
            if (error != null) {
                showError(error)
            }
            showSnackbar(BaseR.string.error_something_wrong, BaseR.drawable.ic_error, BaseR.string.retry) {
                confirmObjectDelete(objectType, newsId, commentId)
            }
        }
    }

    /**
     * The 0 passed to makeText is Toast.LENGTH_SHORT. A null message, or a fragment with no
     * context, shows nothing.
     */
    override fun showErrorMessage(needRetry: Boolean, message: String?) {
        if (message != null) {
            context?.let { Toast.makeText(it, message, 0).show() }
        }
    }

    /**
     * The Koin modules this screen needs to resolve its injected presenters and router.
     */
    override fun getModules(): List<Module> = listOf(
        getCommentModule(),
        getCommentDbModule(),
        commentScreenModule,
        ProfileModule.getModule(),
        bettingModule,
        serviceModule,
        AppModules.getModule(),
        ViewModules.getModule(),
        complaintModule
    )

    /**
     * Stores the user for the adapter's checks and loads the avatar, with a placeholder when there
     * is no user. A banned user locks the input and the ban presenter is told.
     */
    override fun showUser(user: UserAuthorizedModel?) {
        authorizedUser = user
        viewBinding.imgAvatar.loadImage(
            user?.avatar,
            BaseR.drawable.ic_avatar_placeholder
        )
        user?.banned?.let {
            showUserBan(it)
            banPresenter.setBanned(true)
        }
    }

    /**
     * Clearing the field also disables send through the watcher, and then the new comment is
     * inserted near the top of the visible rows.
     */
    override fun showAddedComment(model: CommentModel) {
        trackEvent(AnalyticsEvent.MESSAGE.withValue("simple"))
        viewBinding.editComment.text.clear()
        context?.let { Toast.makeText(it, R.string.comment_added, 0).show() }
        insertComment(model)
    }

    /**
     * While pull-to-refresh is spinning, no other loader is shown. An empty list gets the
     * full-screen progress, and a non-empty list gets a loading row at the given direction. Hiding
     * clears all three indicators.
     */
    override fun showProgress(loading: Boolean, direction: Direction) {
        with(viewBinding) {
            if (loading) {
                if (!swipeRefresh.isRefreshing) {
                    if (currentItems().isEmpty()) {
                        progress.root.isVisible = true
                    } else {
                        // Posted: a page is asked for while the list binds a row, when the list may not change.
                        rvComment.post { adapter.updateLoadingItem(true, direction) }
                    }
                }
            } else {
                progress.root.isVisible = false
                swipeRefresh.isRefreshing = false
                adapter.updateLoadingItem(false, direction)
            }
        }
    }

    companion object {
        /**
         * Optional arguments are written only when present: message_id only for a non-null id, so
         * containsKey reflects it, and push with push_type only when push is true. A null thread
         * title reads back as empty.
         */
        fun newInstance(
            objectType: ObjectType,
            newsId: String,
            messageId: String?,
            push: Boolean,
            pushType: String?,
            threadTitle: String?
        ): CommentThreadFragment {
            val fragment = CommentThreadFragment()
            val args = Bundle()
            args.putParcelable("object_type", objectType)
            args.putString("news_id", newsId)
            if (messageId != null) {
                args.putString("message_id", messageId)
            }
            if (push) {
                args.putBoolean("push", push)
                args.putString("push_type", pushType)
            }
            args.putString("thread_title", threadTitle)
            fragment.arguments = args
            return fragment
        }
    }
}
