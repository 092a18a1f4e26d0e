/*
 * Runs the screen for one reply thread: it lists the child comments under a thread comment, posts
 * replies and edits, deletes, copies, reports and reacts to comments, and handles moderation bans.
 * Its settings come from the arguments `newInstance` writes, which the lazy fields below read.
 * User actions go out through the adapter callbacks, the editor and `onSendClick` to
 * `commentRepository` and the other injected presenters. Results come back through the view
 * interfaces (`show*`, `on*Error`), which rewrite the adapter list, panels, snackbars and the zero
 * state. The shared state is `editMode`, the `ltEdit` panel that reply and edit both use, `user`,
 * and the stay timer that runs from `onResume` to `onPause`.
 */
package app.comment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter as ItemListAdapter
import analytics.AnalyticsEvent
import app.comments.CommentsViewDefaults
import analytics.describeError
import auth3.isLoggedIn as isAuthorized
import auth3.startAuthActivityFromFragment
import app.moderation.BanUserPresenter
import app.moderation.BanUserView
import app.navigation.BaseFragment
import app.navigation.IntentFactory
import customtabs.CustomTabsHelper as BrowserLauncher
import by.kirich1409.viewbindingdelegate.viewBinding
import app.comments.list.CommentListAdapter
import commentmodules.commentDataModule
import commentmodules.commentDomainModule
import commentmodules.commentPresentationModule
import app.comments.CommentListPresenter
import app.comments.CommentsView
import comments.R as CommentR
import app.complaint.ComplaintPresenter
import app.complaint.ComplaintType
import app.complaint.ComplaintHandler
import complaint.R as ComplaintR
import report.showComplaint
import design.R as DesignR
import comments.dialog.showDeleteDialog
import app.editing.EditMode
import etalon.sports.ru.ObjectType
import etalon.sports.ru.api.error.AlreadyExistsErrorException
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.comment.databinding.FragmentCommentChildListBinding
import etalon.sports.ru.comment.model.BaseCommentModel
import app.comment2.id
import app.comment2.newsId
import app.comment2.objectType
import app.comment2.text
import app.comment.PopupMenuBinder as ReplyPanelBinder
import base.PropertyTracker
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.comment.model.DeletedCommentModel
import etalon.sports.ru.extension.copyToClipboard
import etalon.sports.ru.extension.formatBanDate
import etalon.sports.ru.extension.hideKeyboard
import etalon.sports.ru.extension.loadAvatar
import etalon.sports.ru.extension.normalized
import etalon.sports.ru.extension.reportMissing
import etalon.sports.ru.extension.setInputLocked
import etalon.sports.ru.extension.showErrorSnackbar
import etalon.sports.ru.extension.showKeyboard
import etalon.sports.ru.extension.showSnackbar
import etalon.sports.ru.extension.trimmedText
import etalon.sports.ru.other.CenterLayoutManager
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import etalon.sports.ru.user.domain.model.UserBan
import android.widget.Toast as AppToast
import errors.handle
import user.moderation.BanType
import user.moderation.ModeratorChecks
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import comments.Direction
import reaction.ReactionPresenter
import reaction.ReactionView
import reactions.reactionEvent
import reactions.showReactionError
import reactionmodules.reactionDataModule
import reactionmodules.reactionPresentationModule
import feedback.ActionType
import feedback.ReactionType
import reaction2.ReactModel
import app.ui.TextChangeWatcher
import usermodules.userDataModule
import usermodules.userDomainModule
import usermodules.userPresentationModule
import app.user.presenter.UserAuthorizedPresenter
import app.user.presenter.UserAuthorizedView
import zerostate.ZeroStateViewHolder

/**
 * Acts as the view for the comment list, current user, reaction, complaint and ban presenters, and
 * tracks analytics events together with this screen's parameters.
 */
class ChildCommentListFragment : BaseFragment(), CommentsView, UserAuthorizedView, ReactionView,
    ComplaintHandler, BanUserView, PropertyTracker {

    /**
     * These argument fields are lazy, so the arguments bundle is only read on first use, from
     * `onViewCreated` onward. A missing required key goes to `reportMissing` with the given
     * fallback value.
     */
    private val objectType by lazy {
        requireArguments().getParcelable<ObjectType>("object_type")
            ?: reportMissing("objectType must not be null", ObjectType.UNKNOWN)
    }

    private val newsId by lazy {
        requireArguments().getString("news_id") ?: reportMissing("newsId must not be null", "")
    }

    private val threadCommentId by lazy {
        requireArguments().getString("thread_comment_id") ?: reportMissing("threadCommentId must not be null", "")
    }

    /**
     * Stays empty when `newInstance` got no message id, because the key is only written for a
     * non-null id.
     */
    private val messageId by lazy {
        requireArguments().getString("message_id") ?: ""
    }

    /**
     * This is false unless `newInstance` was called with `isPush`, because the key is only written
     * in that case.
     */
    private val push by lazy {
        requireArguments().getBoolean("push")
    }

    /**
     * Only read inside `if (push)` in `onViewCreated`, so a screen that was not opened from a push
     * never reaches the fallback.
     */
    private val pushType by lazy {
        requireArguments().getString("push_type") ?: reportMissing("pushType must not be null with push == true", "")
    }

    /**
     * Holds an empty string when the title was null. Emptiness chooses comment mode over chat mode
     * for reactions and for the screen params.
     */
    private val threadTitle by lazy {
        requireArguments().getString("thread_title") ?: ""
    }

    /**
     * The injection parameters are captured on first access, and that first access is
     * `setThreadId` in `onViewCreated`. The presenter gets `user` as it stands at that moment, and
     * later `showUser` updates do not reach it.
     */
    private val commentRepository: CommentListPresenter by inject {
        parametersOf(this, objectType, newsId, user)
    }

    private val reactionsController: ReactionPresenter by inject { parametersOf(this) }

    private val complaintController: ComplaintPresenter by inject { parametersOf(this) }
    private val statusController: UserAuthorizedPresenter by inject { parametersOf(this) }
    private val banPresenter: BanUserPresenter by inject { parametersOf(this) }
    private val router: IntentFactory by inject()

    /**
     * The callbacks are positional and must match the order `CommentListAdapter` expects. The
     * moderator and current-user checks read `user` on every call, so they follow the latest
     * `showUser`.
     */
    private val adapter: CommentListAdapter by lazy {
        CommentListAdapter(
            ::loadNextData,
            { _: Long -> },
            { _: String ->
                closeReply()
                viewBinding.editComment.showKeyboard()
            },
            { childComment: ChildCommentModel ->
                showReply(childComment)
                viewBinding.editComment.showKeyboard()
            },
            { type: ComplaintType, newsId: String, commentId: String ->
                showComplaintDialog(type, newsId, commentId)
            },
            { typeAction: ActionType, _: ObjectType, objectId: String, userReaction: ReactionType, position: Int ->
                reactionsController.sendReaction(
                    typeAction,
                    if (threadTitle.isEmpty()) ObjectType.COMMENT else ObjectType.CHAT,
                    objectId,
                    userReaction,
                    position
                )
            },
            { text: String -> trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.withValue(text)) },
            { userId: String -> startActivity(router.userCommentsIntent(userId)) },
            { ModeratorChecks.isCommentModerator(user) },
            { userId: String -> startActivity(router.profileIntent(userId)) },
            ::showEdit,
            ::deleteComment,
            ::copyComment,
            { commentId: String -> trackEvent(AnalyticsEvent.MESSAGE_OPEN_POPUP.withValue(commentId)) },
            { commentId: String -> trackEvent(AnalyticsEvent.MESSAGE_CANCEL_POPUP.withValue(commentId)) },
            { messageUserId: String -> ModeratorChecks.isCurrentUser(user, messageUserId) },
            { ModeratorChecks.isNewsModerator(user) },
            counterView::openUrl
        )
    }

    private val layoutManager: CenterLayoutManager
        get() = viewBinding.rvComment.layoutManager as CenterLayoutManager

    /**
     * Builds a new holder on every access. Its retry calls `loadData` again.
     */
    private val zeroStateView: ZeroStateViewHolder
        get() = ZeroStateViewHolder(
            viewBinding.zeroState.root,
            ::loadData,
            { text: String -> trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.withValue(text)) }
        )

    /**
     * The reply panel and the edit panel below both bind the same `ltEdit` layout, so showing one
     * replaces the other.
     */
    private val replyPanel: ReplyPanelBinder by lazy {
        ReplyPanelBinder(::closeReply, ::smoothScrollToItem)
    }

    /**
     * Closing the edit panel drops the edit without an updated model, so the adapter row stays as
     * it was.
     */
    private val editPanel: ReplyPanelBinder by lazy {
        ReplyPanelBinder({ resetEditPanel(null) })
    }

    /**
     * Draws the custom tab toolbar in the primary design colour. It must be bound between
     * `onStart` and `onStop` to open URLs from comments.
     */
    private val counterView: BrowserLauncher by lazy {
        BrowserLauncher(requireContext()).apply {
            setToolbarColor(ContextCompat.getColor(requireContext(), DesignR.color.primary))
        }
    }

    private val viewBinding by viewBinding { fragment: Fragment ->
        FragmentCommentChildListBinding.bind(fragment.requireView())
    }

    /**
     * This is null until `showUser` delivers the current user.
     */
    private var user: UserAuthorizedModel? = null

    /**
     * Counts timer ticks since the last `onResume` and is reported as the stay time in `onPause`.
     */
    private var elapsedSeconds: Int = 0

    /**
     * Chooses what the send button does. `showEdit` switches it to `EDIT` and `resetEditPanel`
     * switches it back to `WRITE`.
     */
    private var editMode = EditMode.WRITE

    /**
     * Tick callbacks are posted on the main looper, so they run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val tickRunnable: Runnable = Runnable { tick() }

    override fun getLayoutId(): Int = CommentR.layout.fragment_comment_child_list

    private fun setupRecyclerView() {
        // Change animations are turned off, so a row updated for a reaction or an edit redraws in
        // place without a cross-fade.
        viewBinding.rvComment.run {
            layoutManager = CenterLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = this@ChildCommentListFragment.adapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    private fun setupRefresh() {
        viewBinding.swipeRefresh.run {
            setColorSchemeResources(DesignR.color.primary)
            setOnRefreshListener { onRefresh() }
        }
    }

    private fun onRefresh() {
        trackEvent(AnalyticsEvent.PTR.toEvent())
        loadData()
    }

    private fun setupEditor() {
        with(viewBinding) {
            // The send button starts disabled and is enabled while the field holds at least one
            // character, spaces included.
            imgSend.isEnabled = false
            imgSend.setOnClickListener { onSendClick(this, it) }
            val editText = editComment
            val watcher = TextChangeWatcher()
            watcher.setOnTextChangedHandler { _, _, _, _ -> imgSend.isEnabled = editComment.length() > 0 }
            editText.addTextChangedListener(watcher)
        }
    }

    private fun onSendClick(binding: FragmentCommentChildListBinding, view: View) {
        // The trimmed field text is sent as a new reply in `WRITE` mode or as the edited text in
        // `EDIT` mode. The presenter already holds the reply target or the edited id from
        // `replyComment`/`editComment(id)`.
        when (editMode) {
            EditMode.WRITE -> commentRepository.replyToComment(objectType, newsId, binding.editComment.trimmedText())
            EditMode.EDIT -> commentRepository.editComment(objectType, newsId, binding.editComment.trimmedText())
            else -> Unit
        }
    }

    private fun setupNavigation() {
        viewBinding.toolbar.setNavigationOnClickListener { onBackClick(it) }
    }

    private fun onBackClick(view: View) {
        requireActivity().hideKeyboard()
        // The keyboard is hidden before the back press, so it does not stay open over the previous
        // screen.
        requireActivity().onBackPressed()
    }

    /**
     * Loads the thread from the start, which the presenter delivers through `showNewComments`.
     */
    private fun loadData() {
        commentRepository.getChildCommentList(objectType, newsId, threadCommentId)
    }

    /**
     * Loads the part of the thread around one message, which is delivered through
     * `showMessageComments` along with the `isShowReply` flag.
     */
    private fun loadReplies(messageId: String, isShowReply: Boolean) {
        commentRepository.getMiddleChildCommentList(objectType, newsId, threadCommentId, messageId, isShowReply)
    }

    /**
     * The offset is not passed on. The presenter tracks paging for the thread itself.
     */
    private fun loadNextData(nextOffset: Long) {
        commentRepository.paginateNextChildCommentList(objectType, newsId, threadCommentId)
    }

    /**
     * The three handlers are used for a server error text, a network error, and the case that
     * leads to the auth screen.
     */
    private fun showError(throwable: Throwable) {
        requireActivity().handle(
            throwable,
            { text: String -> trackEvent(AnalyticsEvent.ERROR_SERVER.withValue(text)) },
            { trackEvent(AnalyticsEvent.ERROR_NETWORK.toEvent()) },
            { showNoNetwork() }
        )
    }

    /**
     * Hides the keyboard and starts the auth activity from this fragment.
     */
    private fun showNoNetwork() {
        requireActivity().hideKeyboard()
        startAuthActivityFromFragment(viewBinding.ltRoot, true)
    }

    /**
     * A user who is not logged in is sent to auth instead of the complaint form. The text they
     * enter is normalized before the presenter sends it.
     */
    private fun showComplaintDialog(type: ComplaintType, objectId: String, messageId: String) {
        if (!isAuthorized(preferences())) {
            showNoNetwork()
        } else {
            showComplaint(requireContext(), type, messageId) { message: String ->
                complaintController.onComplaintSent(type, objectId, messageId, message.normalized())
            }
        }
    }

    /**
     * Skips the event when no tick was counted.
     */
    private fun reportTimeEnd() {
        if (elapsedSeconds > 0) trackEvent(AnalyticsEvent.TIME_END.withValue(elapsedSeconds))
    }

    /**
     * The runnable runs at once, so the count starts at 1. After that it adds 1 every 1000 ms, so
     * pausing 2.5 s after resume reports 3.
     */
    private fun startTimer() {
        elapsedSeconds = 0
        tickRunnable.run()
    }

    private fun stopTimer() {
        handler.removeCallbacks(tickRunnable)
    }

    private fun tick() {
        elapsedSeconds++
        handler.postDelayed(tickRunnable, 1000L)
    }

    /**
     * A page of 10 appended to 20 shown items gives 30. With `replace`, only the new items are
     * kept.
     */
    private fun updateItems(items: List<Any>, replace: Boolean) {
        val currentItems: MutableList<Any> = if (replace) ArrayList() else currentItems
        currentItems.addAll(items)
        adapter.setComments(currentItems)
    }

    /**
     * Returns a fresh mutable copy of the adapter items each time, or an empty list when the
     * adapter has none.
     */
    private val currentItems: MutableList<Any>
        get() = (adapter.items ?: emptyList()).toMutableList()

    /**
     * Resets the reply target first, then tells the presenter which comment is being edited and
     * what its current text is, before the panel fills the field with that text.
     */
    private fun showEdit(model: BaseCommentModel) {
        closeReply()
        editMode = EditMode.EDIT
        commentRepository.editComment(model.id)
        commentRepository.setLastText(model.text)
        bindEditPanel(model, viewBinding.ltEdit.root, viewBinding.editComment, viewBinding.imgSend)
    }

    private fun bindEditPanel(model: BaseCommentModel, root: View, editText: EditText, button: ImageView) {
        editPanel.bind(root, model)
        root.visibility = View.VISIBLE
        editText.setText(model.text)
        editText.showKeyboard()
        // Puts the cursor after the last character, so typing goes on from the end of the comment.
        editText.setSelection(editText.length())
        button.setImageDrawable(ContextCompat.getDrawable(button.context, DesignR.drawable.ic_edit))
    }

    /**
     * Reverses `bindEditPanel`: it hides the panel, clears the field, hides the keyboard and
     * restores the send icon.
     */
    private fun clearEditPanel(root: View, editText: EditText, button: ImageView) {
        root.visibility = View.GONE
        editText.text.clear()
        requireActivity().hideKeyboard()
        button.setImageDrawable(ContextCompat.getDrawable(button.context, DesignR.drawable.ic_send))
    }

    /**
     * Hiding `ltEdit` also hides an open edit panel. Replies then go to the thread comment itself.
     */
    private fun closeReply() {
        viewBinding.ltEdit.root.visibility = View.GONE
        commentRepository.replyComment(threadCommentId)
    }

    private fun copyComment(model: BaseCommentModel) {
        trackEvent(AnalyticsEvent.MESSAGE_COPY.withValue(model.id))
        requireContext().copyToClipboard(model.text)
        showSnackbarWithAction(DesignR.string.copied, DesignR.drawable.ic_success)
    }

    /**
     * The comment is deleted only after the dialog is confirmed. The object type and news id are
     * taken from the model, not from this screen's arguments.
     */
    private fun deleteComment(model: BaseCommentModel) {
        showDeleteDialog(requireContext(), model.objectType, model.id) {
            commentRepository.deleteComment(model.objectType, model.newsId, model.id)
        }
    }

    /**
     * Reopens the confirmation dialog for a delete that failed, using the values the error
     * callback handed back.
     */
    private fun confirmDeleteComment(objectType: ObjectType, newsId: String, commentId: String) {
        showDeleteDialog(requireContext(), objectType, commentId) {
            commentRepository.deleteComment(objectType, newsId, commentId)
        }
    }

    /**
     * Posted, so the index lookup runs after the list update made just before it. A message that
     * cannot be found still gets whatever index `indexOfComment` returns.
     */
    private fun smoothScrollToItem(messageId: String) {
        viewBinding.rvComment.post { scrollToMessage(messageId) }
    }

    private fun scrollToMessage(messageId: String) {
        layoutManager.smoothScrollToCenter(viewBinding.rvComment, adapter.indexOfComment(messageId)) {}
    }

    /**
     * Posted for the same reason, after `setComments` in `insertReply`.
     */
    private fun scrollToPosition(position: Int) {
        viewBinding.rvComment.post { scrollRecyclerTo(position) }
    }

    private fun scrollRecyclerTo(position: Int) {
        layoutManager.smoothScrollToCenter(viewBinding.rvComment, position) {}
    }

    private fun showSnackbarWithAction(
        messageRes: Int,
        iconRes: Int,
        actionRes: Int? = null,
        invalidate: () -> Unit = {}
    ) = viewBinding.ltRoot.showSnackbar(messageRes, iconRes, actionRes, invalidate)

    /**
     * The retry always resends the failed text as a reply through `replyToComment`. When the text
     * is null, the retry does nothing.
     */
    private fun showSnackbarFor(text: String?, message: Int) {
        showSnackbarWithAction(message, DesignR.drawable.ic_error, DesignR.string.retry) {
            if (text != null) commentRepository.replyToComment(objectType, newsId, text)
        }
    }

    /**
     * Any ban type other than permanent or temporary leaves the screen unchanged. Only a temporary
     * ban fills in its end date, while a permanent ban keeps the text already in `tvBanText`.
     */
    fun showUserBan(ban: UserBan) {
        if (ban.type != BanType.PERMANENT && ban.type != BanType.TEMPORARY) return

        if (ban.type == BanType.TEMPORARY) {
            viewBinding.tvBanText.text = getString(
                CommentR.string.ban_until,
                ban.value?.until?.toLong()?.formatBanDate()
            )
        }

        // Every child of the comment bar is hidden except the ban text, which removes the editor
        // and the send button.
        viewBinding.layoutComment.children.forEach { view ->
            view.visibility = if (view.id == viewBinding.tvBanText.id) View.VISIBLE else View.GONE
        }
    }

    /**
     * Cancels the presenters' pending work before the fragment is torn down.
     */
    override fun onDestroy() {
        complaintController.clearJobs()
        reactionsController.clearJobs()
        statusController.dispose()
        commentRepository.clearJobs()
        super.onDestroy()
    }

    /**
     * The timer is stopped first, so no tick is added after the count is reported.
     */
    override fun onPause() {
        super.onPause()
        stopTimer()
        reportTimeEnd()
    }

    /**
     * Reloads the user on every resume, so a login or ban that changed while the screen was away
     * is applied.
     */
    override fun onResume() {
        super.onResume()
        statusController.loadCurrentUser()
        startTimer()
    }

    override fun onStart() {
        super.onStart()
        counterView.bind()
    }

    override fun onStop() {
        counterView.unbind()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presence of the key, not its value, chooses the mode. `newInstance` writes it only
        // when a message id was given.
        val isReplyToCommentThread = requireArguments().containsKey("message_id")

        setupNavigation()
        setupRefresh()
        setupRecyclerView()
        setupEditor()
        // Opens the keyboard at once when the caller asked for it.
        if (requireArguments().getBoolean("is_show_keyboard")) viewBinding.editComment.showKeyboard()
        if (push) trackEvent(
            AnalyticsEvent.PUSH_OPEN.withValues(
                pushType,
                messageId
            )
        )

        // The thread id is handed to the presenter before any load call uses it.
        commentRepository.setThreadId(threadCommentId)

        if (isReplyToCommentThread) {
            val isShowReply = requireArguments().getBoolean("is_show_reply")
            loadReplies(messageId, isShowReply)
        } else {
            loadData()
        }
    }

    /**
     * Uses the same empty-title test as the reaction callback to choose chat or comment
     * parameters.
     */
    override fun getScreenParams(): Map<String, Any> =
        if (threadTitle.isEmpty()) commentRepliesParams() else chatRepliesParams()

    /** The dialogs' events go out with this screen's params, like the screen's own events. */
    override fun trackProperties(properties: Map<String, Any?>) {
        // After null values are filtered out, the map holds only non-null values, so the cast
        // matches the contents.
        @Suppress("UNCHECKED_CAST")
        trackEvent(properties.filterValues { it != null } as Map<String, Any>)
    }

    override fun trackEvent(event: Map<String, Any>) {
        analytics().event(event, getScreenParams())
    }

    private fun chatRepliesParams() = CommentsViewDefaults.CHAT_REPLIES.toParams("newest", newsId, threadCommentId)

    private fun commentRepliesParams() =
        CommentsViewDefaults.COMMENTS_REPLIES.toParams("newest", newsId, threadCommentId)

    /**
     * A ban is applied to the screen and to the ban presenter when the user has one. A null user
     * only resets the avatar to the placeholder.
     */
    override fun showUser(item: UserAuthorizedModel?) {
        this.user = item
        viewBinding.imgAvatar.loadAvatar(item?.avatar, DesignR.drawable.ic_avatar_placeholder)
        item?.banned?.let { userBan ->
            showUserBan(userBan)
            banPresenter.setBanned(true)
        }
    }

    override fun showBanError(e: Boolean, msg: Int) {
        showErrorMessage(e, getString(msg))
    }

    override fun showErrorMessage(e: Boolean, msg: String?) {
        msg?.let { context?.let { AppToast.makeText(it, msg, Toast.LENGTH_SHORT).show() } }
    }

    /**
     * While a send is in progress the spinner replaces the send button and input is locked, so the
     * same text cannot be sent twice.
     */
    override fun setLoading(loading: Boolean) {
        with(viewBinding) {
            progressCreate.visibility = if (loading) View.VISIBLE else View.GONE
            imgSend.visibility = if (loading) View.INVISIBLE else View.VISIBLE
            editComment.setInputLocked(loading)
        }
    }

    /**
     * Left unchanged during pull-to-refresh. Otherwise it shows the error for a known exception, a
     * general error when there is none, or hides the zero state on success.
     */
    override fun showError(isError: Boolean, e: Throwable?) {
        if (!viewBinding.swipeRefresh.isRefreshing) {
            if (isError && e != null) {
                zeroStateView.showError(e)
            } else if (isError) {
                zeroStateView.showGeneralError()
            } else {
                zeroStateView.hide()
            }
        }
    }

    /**
     * A fresh load replaces the whole list.
     */
    override fun showNewComments(messages: List<Any>) {
        updateItems(messages, true)
    }

    /**
     * A further page is added after the items already shown.
     */
    override fun showCommentsPage(messages: List<Any>) {
        updateItems(messages, false)
    }

    /**
     * Replaces the list with the part of the thread around `messageId` and scrolls it to the
     * centre. When asked, it also opens the reply panel on that message if it is found.
     */
    override fun showMessageComments(messageId: String, messages: List<Any>, isShowReply: Boolean) {
        updateItems(messages, true)
        smoothScrollToItem(messageId)
        if (isShowReply) {
            adapter.findCommentById(messageId)?.let { model -> showReply(model) }
        }
    }

    /**
     * Records the new reply, resets the editor and the reply target, shows a "sent" toast and
     * places the comment in the list.
     */
    override fun showChildComment(comment: ChildCommentModel) {
        // A reply whose parent is the thread comment is counted as "simple", and a reply to a
        // child comment as "reply".
        trackEvent(
            AnalyticsEvent.MESSAGE.withValue(
                if (comment.parentId == threadCommentId) "simple" else "reply"
            )
        )
        closeReply()
        viewBinding.editComment.text.clear()
        context?.let { AppToast.makeText(it, CommentR.string.comment_sent, Toast.LENGTH_SHORT).show() }
        insertReply(comment)
    }

    /** The reply thread sends replies only (showChildComment); a top-level comment is not posted here. */
    override fun showAddedComment(comment: CommentModel) = Unit

    /**
     * A successful edit clears the field, returns to `WRITE` mode and refreshes that row.
     */
    override fun showEditedComment(model: CommentModel) {
        trackEvent(AnalyticsEvent.MESSAGE_EDIT.withValue(model.id))
        viewBinding.editComment.text.clear()
        resetEditPanel(model)
    }

    /**
     * Handles a successful delete: the row is swapped for a `DeletedCommentModel` at the same
     * place, so the rows after it do not move.
     */
    override fun showComment(comment: CommentModel) {
        showSnackbarWithAction(CommentR.string.comment_deleted, DesignR.drawable.ic_success)
        adapter.findCommentById(comment.id)?.let {
            adapter.replaceItem(DeletedCommentModel(comment.id), it)
        }
    }

    /**
     * During pull-to-refresh only the refresh spinner is used. Otherwise a non-empty list toggles
     * the loading row at its end, and an empty list uses the full-screen progress.
     */
    override fun showProgress(loading: Boolean, direction: Direction) {
        with(viewBinding) {
            if (!swipeRefresh.isRefreshing) {
                if (!adapter.items.isNullOrEmpty()) {
                    rvComment.post { applyLoading(loading) }
                } else {
                    progress.root.visibility = if (loading) View.VISIBLE else View.GONE
                }
            }
            // The refresh spinner is stopped whenever loading ends, and it is never started from
            // here.
            if (!loading) swipeRefresh.isRefreshing = loading
        }
    }

    /**
     * Records the failed edit with an error description and passes a known exception to the common
     * handler. The edit panel stays open.
     */
    override fun onEditCommentError(isError: Boolean, e: Throwable?) {
        if (isError) {
            trackEvent(
                AnalyticsEvent.MESSAGE_TRY.withValues(
                    "edit",
                    requireContext().describeError(e)
                )
            )
            e?.let { t -> showError(t) }
        }
    }

    override fun onDeleteCommentError(
        isError: Boolean,
        objectType: ObjectType,
        newsId: String,
        commentId: String,
        e: Throwable?
    ) {
        if (isError) {
            trackEvent(
                AnalyticsEvent.MESSAGE_TRY.withValues(
                    "delete",
                    requireContext().describeError(e)
                )
            )
            e?.let { t -> showError(t) }
            // The retry reopens the confirmation dialog rather than deleting at once.
            showSnackbarWithAction(
                messageRes = DesignR.string.error_common,
                iconRes = DesignR.drawable.ic_error,
                actionRes = DesignR.string.retry,
                invalidate = {
                    confirmDeleteComment(objectType, newsId, commentId)
                }
            )
        }
    }

    /**
     * Records the failure as "reply" or "simple", then shows a snackbar matched to the error kind.
     * Its retry resends the original text.
     */
    override fun showSendError(isError: Boolean, e: Throwable?, commentText: String?, isReply: Boolean) {
        if (isError) {
            val type = if (isReply) "reply" else "simple"
            trackEvent(AnalyticsEvent.MESSAGE_TRY.withValues(type, requireContext().describeError(e)))
            requireActivity().handle(
                e,
                { text: String ->
                    trackEvent(AnalyticsEvent.ERROR_SERVER.withValue(text))
                    showSnackbarFor(commentText, DesignR.string.error_common)
                },
                {
                    trackEvent(AnalyticsEvent.ERROR_NETWORK.toEvent())
                    showSnackbarFor(commentText, DesignR.string.error_network)
                },
                { showNoNetwork() }
            )
        }
    }

    /**
     * A comment that already exists gets its own message. Every other server error goes to the
     * base fragment.
     */
    override fun showServerError(exp: ServerErrorException) {
        if (exp is AlreadyExistsErrorException) {
            viewBinding.ltRoot.showErrorSnackbar(DesignR.string.error_already_exists, DesignR.drawable.ic_error)
            return
        }
        super.showServerError(exp)
    }

    /**
     * Shows a generic error with a retry that sends the same complaint again with the same reason.
     */
    override fun submitComplaint(type: ComplaintType, objectId: String, complaintId: String, reason: String) {
        showSnackbarWithAction(
            messageRes = DesignR.string.error_common,
            iconRes = DesignR.drawable.ic_error,
            actionRes = DesignR.string.retry,
            invalidate = {
                complaintController.onComplaintSent(type, objectId, complaintId, reason)
            }
        )
    }

    /**
     * Updates the reacted row, together with its score at `offset`, and then records the reaction
     * as a comment event.
     */
    override fun showReaction(
        action: ActionType,
        react: ReactModel,
        type: ReactionType,
        objectType: ObjectType,
        offset: Int
    ) {
        adapter.applyUserReactionWithScore(type, react.objectID, offset)
        trackEvent(
            reactionEvent(
                action,
                react,
                "comment"
            )
        )
    }

    /**
     * Shows the reaction error, passes `type` and the message to the adapter's
     * `applyUserReaction`, then runs the common error handling.
     */
    override fun showError(messageId: String, type: ReactionType, e: Throwable, objectType: ObjectType) {
        showReactionError(type, requireContext(), e)
        adapter.applyUserReaction(type, messageId)
        e?.let { throwable -> showError(throwable) }
    }

    /**
     * Confirms that the complaint was sent.
     */
    override fun dismiss() {
        showSnackbarWithAction(ComplaintR.string.complaint_sent, DesignR.drawable.ic_success)
    }

    /**
     * Lists the dependency modules the injected presenters above need.
     */
    override fun getModules(): List<Module> = listOf(
        commentPresentationModule,
        commentDomainModule,
        commentDataModule,
        userPresentationModule,
        userDomainModule,
        userDataModule,
        reactionPresentationModule,
        reactionDataModule
    )

    /**
     * Shows the shared panel in reply form for this comment and makes it the presenter's reply
     * target.
     */
    private fun showReply(model: BaseCommentModel) {
        val root = viewBinding.ltEdit.root
        root.visibility = View.VISIBLE
        replyPanel.bind(viewBinding.ltEdit.root, model, false)
        commentRepository.replyComment(model.id)
    }

    // Places the reply at the first visible child comment, or at position 1 if there is none.
    private fun insertReply(model: BaseCommentModel) {
        // Example: if the visible positions are 3 to 8, position 3 is not a child comment and
        // position 4 is, the reply goes in at 4. If no visible item is a child comment, it goes in
        // at 1.
        var position = 1
        val rv = viewBinding.rvComment
        val layoutManager = rv.layoutManager
        val adapter = rv.adapter
        // The type checks keep position 1 when the list has another layout manager or adapter
        // type.
        if (layoutManager is LinearLayoutManager && adapter is ItemListAdapter<*>) {
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            // A snapshot of the items taken before the insert, so the search reads stable indexes.
            val list = (adapter.items as List<*>?)?.toList() ?: emptyList()
            // When nothing is visible, the first index is `NO_POSITION` and the loop stops at
            // once.
            for (i in first..last) {
                if (i == RecyclerView.NO_POSITION) break
                if (list[i] is ChildCommentModel) {
                    position = i
                    break
                }
            }
        }
        // Inserts into a copy of the items and hands the whole list back to the adapter, then
        // scrolls to the new row.
        val comments = this.adapter.items?.toMutableList()?.apply { add(position, model) }
        this.adapter.setComments(comments ?: emptyList())
        scrollToPosition(position)
    }

    private fun applyLoading(loading: Boolean) {
        adapter.showLoadingItem(loading)
    }

    /**
     * Returns to `WRITE` mode and clears the presenter's edited id and saved text. The row is
     * refreshed only when an edited model is given.
     */
    private fun resetEditPanel(model: CommentModel?) {
        editMode = EditMode.WRITE
        commentRepository.editComment("")
        commentRepository.setLastText("")
        model?.let { adapter.updateComment(it) }
        clearEditPanel(viewBinding.ltEdit.root, viewBinding.editComment, viewBinding.imgSend)
    }

    companion object {
        /**
         * Builds the arguments the lazy fields read, using the same keys.
         */
        fun newInstance(
            objectType: ObjectType,
            newsId: String,
            threadCommentId: String,
            messageId: String?,
            isShowReply: Boolean,
            isShowKeyboard: Boolean,
            isPush: Boolean,
            pushType: String?,
            threadTitle: String?
        ): ChildCommentListFragment {
            val fragment = ChildCommentListFragment()
            val bundle = Bundle()
            bundle.putParcelable("object_type", objectType)
            bundle.putString("news_id", newsId)
            bundle.putString("thread_comment_id", threadCommentId)
            bundle.putBoolean("is_show_keyboard", isShowKeyboard)
            // The message id and the reply flag are written only for a non-null id, and that key's
            // presence is what makes `onViewCreated` load replies.
            if (messageId != null) {
                bundle.putString("message_id", messageId)
                bundle.putBoolean("is_show_reply", isShowReply)
            }
            // The push flag and type are written only for push opens, which keeps `pushType`
            // unread otherwise.
            if (isPush) {
                bundle.putBoolean("push", isPush)
                bundle.putString("push_type", pushType)
            }
            // The title is written even when null, and `threadTitle` turns a null into an empty
            // string.
            bundle.putString("thread_title", threadTitle)
            fragment.arguments = bundle
            return fragment
        }
    }
}
